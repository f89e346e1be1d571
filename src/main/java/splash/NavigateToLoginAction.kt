/*
 * Opens the login screen from the loading activity when invoked, ignoring the Boolean argument.
 */
package splash

import android.app.Activity
import android.content.Intent
import com.syletro.android.accupasspartner.page.login.LoginActivity
import com.syletro.android.accupasspartner.page.splash.LoadingActivity

class NavigateToLoginAction(private val activity: LoadingActivity) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        activity.goLogin()
    }

    /**
     * No finish call follows, so the loading activity stays on the back stack under login.
     */
    private fun Activity.goLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

}
