/*
 * Asks the fragment to show its status dialog, ignoring the possibly null flag.
 */
package verifycode

import com.syletro.android.accupasspartner.page.login.resetpassword.ResetPwdFragment

class ResetPwdRetryAction(val fragment: ResetPwdFragment) : (Boolean?) -> Unit {
    override fun invoke(flag: Boolean?) {
        fragment.showStatusDialog()
    }
}
