/*
 * Shows the loading dialog in the fragment's child fragment manager on true and dismisses it on
 * false. The dialog therefore stays until a false arrives.
 */
package verifycode

import app.common.LoadingDialogUtils
import com.syletro.android.accupasspartner.page.login.resetpassword.VerifyCodeFragment

class VerifyCodeLoadingObserver(val fragment: VerifyCodeFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading) {
            LoadingDialogUtils.showLoadingDialog(fragment.childFragmentManager)
        } else {
            LoadingDialogUtils.dismissLoadingDialog(fragment.childFragmentManager)
        }
    }
}
