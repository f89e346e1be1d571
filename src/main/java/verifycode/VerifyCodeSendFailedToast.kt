/*
 * Shows the send-failed message through the fragment's showErrorMessage helper, ignoring the
 * nullable flag.
 */
package verifycode

import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.login.resetpassword.VerifyCodeFragment

class VerifyCodeSendFailedToast(val fragment: VerifyCodeFragment) : (Boolean?) -> Unit {
    override fun invoke(flag: Boolean?) {
        VerifyCodeFragment.showErrorMessage(fragment, fragment.getString(R.string.vc_send_failed))
    }
}
