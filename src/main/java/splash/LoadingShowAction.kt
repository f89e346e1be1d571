/*
 * Sets the loading activity's state to 1 when invoked, ignoring the Boolean argument.
 */
package splash

import com.syletro.android.accupasspartner.page.splash.LoadingActivity

class LoadingShowAction(private val activity: LoadingActivity) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        LoadingActivity.updateState(activity, 1)
    }
}
