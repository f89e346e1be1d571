/*
 * Tells the user the code expired and a new one was sent, using a one-action dialog with an okay
 * button, tagged "OneBtnDialog".
 */
package verifycode

import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.login.resetpassword.VerifyCodeFragment
import com.syletro.android.accupasspartner.widget.dialog.OneActionDialog

class VerifyCodeResendDialog(val fragment: VerifyCodeFragment) : (Boolean?) -> Unit {
    override fun invoke(flag: Boolean?) {
        // All three texts come from the fragment's string resources, so this must run while the
        // fragment is attached.
        OneActionDialog.newInstance(
            fragment.getString(R.string.vc_verification_code_expired),
            fragment.getString(R.string.vc_new_code_has_sent),
            fragment.getString(R.string.vc_reset_pwd_okay),
            false
        ).show(fragment.childFragmentManager, "OneBtnDialog")
    }
}
