package callback

import android.view.KeyEvent
import android.view.View
import com.syletro.android.accupasspartner.databinding.FragmentEmailLoginBinding
import com.syletro.android.accupasspartner.page.login.EmailLoginFragment

/** Re-checks the login button when the email field loses focus. */
class EmailFocusChangeListener(
    private val binding: FragmentEmailLoginBinding,
    private val fragment: EmailLoginFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.email = binding.emailInput.text.toString()
            EmailLoginFragment.updateLoginButton(fragment)
        }
    }
}

/** Enter in the email field moves on to the password field. */
class EmailKeyListener(private val fragment: EmailLoginFragment) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_ENTER || event.action != KeyEvent.ACTION_UP) return false
        (fragment.binding as FragmentEmailLoginBinding).passwordInput.requestFocus()
        return true
    }
}
