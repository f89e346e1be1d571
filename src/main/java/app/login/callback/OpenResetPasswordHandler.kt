/*
 * Hides the keyboard, then pushes the email entry step of password reset onto the login activity.
 */
package app.login.callback

import app.common.ViewUtils
import android.view.View
import com.syletro.android.accupasspartner.page.login.EmailLoginFragment
import com.syletro.android.accupasspartner.page.login.OrgLoginActivity
import com.syletro.android.accupasspartner.page.login.resetpassword.TypeEmailFragment

// 打開重設密碼處理器
class OpenResetPasswordHandler(
    private val fragment: EmailLoginFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        ViewUtils.hideKeyboard(view)
        fragment.activity?.let {
            // Only an OrgLoginActivity can host the step. Under any other activity, or none, the
            // tap just closes the keyboard.
            if (it is OrgLoginActivity) {
                it.addFragment(TypeEmailFragment(), "TypeEmailFragment")
            }
        }
    }
}
