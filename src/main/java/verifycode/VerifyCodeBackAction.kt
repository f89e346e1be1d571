/*
 * Shows the verify-code fragment's status dialog whenever invoked; the nullable flag is not read.
 */
package verifycode

import com.syletro.android.accupasspartner.page.login.resetpassword.VerifyCodeFragment

class VerifyCodeBackAction(val fragment: VerifyCodeFragment) : (Boolean?) -> Unit {
    override fun invoke(flag: Boolean?) {
        fragment.showStatusDialog()
    }
}
