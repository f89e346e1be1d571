package app.login.callback

import com.syletro.android.accupasspartner.page.login.EmailLoginFragment

// 密碼輸入處理器
class PasswordInputHandler(
    private val fragment: EmailLoginFragment
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Store first so updateLoginButton sees the latest text.
        fragment.password = p1
        EmailLoginFragment.updateLoginButton(fragment)
    }
}
