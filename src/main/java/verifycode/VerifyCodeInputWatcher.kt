/*
 * Enables the next button only once the typed code reaches the input's maximum length.
 */
package verifycode

import app.common.ViewUtils
import com.syletro.android.accupasspartner.databinding.FragmentVerifyCodeBinding

class VerifyCodeInputWatcher(val binding: FragmentVerifyCodeBinding) : (String) -> Unit {
    override fun invoke(text: String) {
        // Shorter text also hides the error text. For example, with a max length of 6, "123"
        // disables next and "123456" enables it.
        if (text.length < binding.codeInput.maxLength) {
            ViewUtils.setGone(binding.errorText)
            binding.nextButton.setConfirmEnable(false)
        } else {
            binding.nextButton.setConfirmEnable(true)
        }
    }
}
