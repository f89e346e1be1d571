/*
 * Validates the new password on each change. It shows or clears an inline error on the
 * new-password layout and, when a confirmation is typed, compares the two to decide the submit
 * button.
 */
package verifycode

import app.common.ViewUtils
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.databinding.FragmentTypeNewPasswordBinding
import com.syletro.android.accupasspartner.page.login.resetpassword.ResetPwdFragment

class NewPasswordValidator(
    val fragment: ResetPwdFragment,
    val binding: FragmentTypeNewPasswordBinding
) : (String) -> Unit {
    override fun invoke(password: String) {
        // The password needs at least one digit and one letter, and 7 to 20 allowed characters.
        // For example, "pass1234" passes and "password" fails.
        if (Regex("^(?=.*\\d)(?=.*[a-zA-Z])[\\dA-Za-z!@#\$%^&*_?\\-]{7,20}\$").matches(password)) {
            val confirmPwd = ViewUtils.getText(binding.confirmPasswordInput)
            // A blank confirm field leaves the submit button as it is, so only a typed
            // confirmation can enable it.
            if (!confirmPwd.isBlank()) {
                if(password != confirmPwd){
                    ResetPwdFragment.showPasswordError(fragment)
                } else {
                    with(binding) {
                        confirmPasswordLayout.error = null
                        submitButton.setConfirmEnable(true)
                    }
                }
            }
            binding.tilNewPassword.isErrorEnabled = false
            binding.tilNewPassword.error = null
        } else {
            // An invalid password shows the failure text without an error icon and disables
            // submit, whatever the confirm field holds.
            binding.tilNewPassword.isErrorEnabled = true
            binding.tilNewPassword.errorIconDrawable = null
            binding.tilNewPassword.error = fragment.getString(R.string.password_validation_fail)
            binding.submitButton.setConfirmEnable(false)
        }
    }
}
