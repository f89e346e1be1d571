/*
 * Enables the submit button only while the text matches Android's email address pattern, and
 * disables it otherwise.
 */
package verifycode

import android.util.Patterns
import com.syletro.android.accupasspartner.databinding.FragmentTypeEmailBinding

class EmailInputValidator(val binding: FragmentTypeEmailBinding) : (String) -> Unit {
    override fun invoke(email: String) {
        binding.submitButton.setConfirmEnable(Patterns.EMAIL_ADDRESS.matcher(email).matches())
    }
}
