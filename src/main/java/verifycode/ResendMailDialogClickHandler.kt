/*
 * Click handler for the one-action dialog that forwards a resend-mail request as a fragment
 * result, but only once the stored mail expiry time lies in the past.
 */
package verifycode

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.syletro.android.accupasspartner.page.login.resetpassword.VerifyCodeFragment
import com.syletro.android.accupasspartner.widget.dialog.OneActionDialog

class ResendMailDialogClickHandler(private val fragment: VerifyCodeFragment) :
     (OneActionDialog) -> Unit {
    override fun invoke(dialog: OneActionDialog) {
        val viewModel = fragment.viewModel
        // A new mail may only be requested after the previous one has expired
        val time = fragment.preferences.verifyCodeMailSendExpireTime
        // While the expiry is still ahead, the click is ignored and the dialog stays open.
        if (time < System.currentTimeMillis()) {
            dialog.setFragmentResult("DIALOG_CLICK", bundleOf("BUNDLE_KEY" to "CLICK_RESEND_MAIL"))
            dialog.dismiss()
        }
    }
}
