/*
 * Checks the confirm-password text against the new-password field on each change, and enables
 * submit only when both match and the new password passes the pattern.
 */
package verifycode

import app.common.ViewUtils
import com.syletro.android.accupasspartner.databinding.FragmentTypeNewPasswordBinding
import com.syletro.android.accupasspartner.page.login.resetpassword.ResetPwdFragment

class ConfirmPasswordValidator(
    val binding: FragmentTypeNewPasswordBinding,
    val fragment: ResetPwdFragment,
) : (String) -> Unit {
    override fun invoke(password: String) {
        // Below six characters, submit is turned off and no error is shown. For example, "abc12"
        // disables the button silently.
        if (password.length >= 6) {
            val newPwd = ViewUtils.getText(binding.newPasswordInput)
            // The pattern needs at least one digit and one letter, and 7 to 20 characters from
            // letters, digits and !@#$%^&*_?-. For example, "abc1234" passes and "abcdefg" fails.
            if (Regex("^(?=.*\\d)(?=.*[a-zA-Z])[\\dA-Za-z!@#\$%^&*_?\\-]{7,20}\$").matches(newPwd) && password == newPwd) {
                with(binding) {
                    confirmPasswordLayout.error = null
                    submitButton.setConfirmEnable(true)
                }
            } else {
                ResetPwdFragment.showPasswordError(fragment)
            }
        } else {
            binding.submitButton.setConfirmEnable(false)
        }
    }
}
