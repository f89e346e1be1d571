/*
 * Shows the default one-action dialog, tagged "OneBtnDialog", in the fragment's child fragment
 * manager. The Boolean value is not read.
 */
package verifycode

import com.syletro.android.accupasspartner.page.login.resetpassword.ResetPwdFragment
import com.syletro.android.accupasspartner.widget.dialog.OneActionDialog

class ResetPwdOneButtonDialog(val fragment: ResetPwdFragment) : (Boolean) -> Unit {
    override fun invoke(unit: Boolean) {
        OneActionDialog.newDefaultInstance(fragment.requireActivity()).show(fragment.childFragmentManager,
            "OneBtnDialog")
    }
}
