/*
 * Leaves the loading screen after the session check: a non-empty stored web token opens the main
 * screen, otherwise the login screen opens.
 */
package splash

import android.content.Intent
import com.syletro.android.accupasspartner.main.MainActivity
import com.syletro.android.accupasspartner.page.login.LoginActivity
import com.syletro.android.accupasspartner.page.splash.LoadingActivity

class NavigateAfterSessionCheck(private val activity: LoadingActivity) : Function1<Boolean, Unit> {


    /**
     * The isLogin argument is never read; only the stored token decides the destination.
     */
    override fun invoke(isLogin: Boolean) {
        if (activity.accountStore.webToken.isNotEmpty()) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        } else {
            activity.startActivity(
                Intent(
                    activity,
                    LoginActivity::class.java
                )
            )
        }
        // The loading activity finishes on both paths, so back does not return to it.
        activity.finish()
    }

}
