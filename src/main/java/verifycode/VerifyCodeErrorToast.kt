/*
 * Shows a toast at the top saying the code failed to validate, ignoring the flag.
 */
package verifycode

import app.common.AppUtils
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.login.resetpassword.VerifyCodeFragment

class VerifyCodeErrorToast(val fragment: VerifyCodeFragment) : (Boolean?) -> Unit {
    override fun invoke(flag: Boolean?) {
        // With no activity attached, nothing is shown instead of throwing.
        fragment.activity?.let {
            AppUtils.showToastAtTop(
                it,
                fragment.getString(R.string.vc_failed_to_validate_code)
            )
        }
    }
}
