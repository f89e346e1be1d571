/*
 * Stores each edited email on the fragment, then has the fragment refresh its login button.
 */
package app.login.callback

import com.syletro.android.accupasspartner.page.login.EmailLoginFragment

// 郵箱輸入處理器
class EmailInputHandler(
    private val fragment: EmailLoginFragment
) : (String) -> Unit {
    override fun invoke(email: String) {
        fragment.email = email
        // Runs after the store so the button check sees the new email.
        EmailLoginFragment.updateLoginButton(fragment)
    }
}
