/*
 * Sets the loading activity's state to 0 when invoked, ignoring the Boolean argument.
 */
package splash

import com.syletro.android.accupasspartner.page.splash.LoadingActivity

class LoadingHideAction(private val activity: LoadingActivity) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        LoadingActivity.updateState(activity, 0)
    }
}
