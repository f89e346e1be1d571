/*
 * When the network is up, starts Facebook login asking only for the public_profile read
 * permission, and otherwise shows the fragment's status dialog. The outcome comes back through the
 * fragment's callbackManager.
 */
package app.login.callback

import android.view.View
import app.common.AppUtils
import com.syletro.android.accupasspartner.page.login.EmailLoginFragment
import com.facebook.login.LoginManager

// Facebook登入點擊處理器
class FacebookLoginClick(
    private val fragment: EmailLoginFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!AppUtils.isNetworkAvailable(fragment.requireActivity())) {
            fragment.showStatusDialog()
        } else {
            LoginManager.getInstance()
                .logInWithReadPermissions(fragment, fragment.callbackManager, listOf("public_profile"))
        }
    }
}
