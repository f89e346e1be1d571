/*
 * Shows the default one-action dialog tagged "OneBtnDialog" in the child fragment manager.
 * requireActivity means it must run while the fragment is attached.
 */
package verifycode

import com.syletro.android.accupasspartner.page.login.resetpassword.VerifyCodeFragment
import com.syletro.android.accupasspartner.widget.dialog.OneActionDialog

class VerifyCodeOneButtonDialog(val fragment: VerifyCodeFragment) : (Boolean?) -> Unit {
    override fun invoke(unit: Boolean?) {
        OneActionDialog.newDefaultInstance(fragment.requireActivity()).show(fragment.childFragmentManager,
            "OneBtnDialog")
    }
}
