/*
 * Hides the soft keyboard from the code input each time it is invoked; the passed code string is
 * not read.
 */
package verifycode

import app.common.ViewUtils
import com.syletro.android.accupasspartner.databinding.FragmentVerifyCodeBinding

class ClearCodeAction(val binding: FragmentVerifyCodeBinding) : (String) -> Unit {
    override fun invoke(code: String) {
        ViewUtils.hideKeyboard(binding.codeInput)
    }
}
