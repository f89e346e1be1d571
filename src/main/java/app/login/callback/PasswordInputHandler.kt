/*
 * Keeps the fragment's password in step with the field and refreshes the login button after each
 * change.
 */
package app.login.callback

import com.syletro.android.accupasspartner.page.login.EmailLoginFragment

// 密碼輸入處理器
class PasswordInputHandler(
    private val fragment: EmailLoginFragment
) : (String) -> Unit {
    override fun invoke(password: String) {
        fragment.password = password
        EmailLoginFragment.updateLoginButton(fragment)
    }
}
