/*
 * Reruns the loading activity's app status check when invoked, ignoring the Boolean argument.
 */
package splash

import com.syletro.android.accupasspartner.page.splash.LoadingActivity

class LoadingRetryAction(private val activity: LoadingActivity) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        LoadingActivity.checkAppStatus(activity)
    }
}
