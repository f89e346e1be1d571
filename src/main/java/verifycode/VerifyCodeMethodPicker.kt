/*
 * Click handler that opens a verification-failed dialog offering to resend the code. It reads the
 * title, description and action text from string resources and passes them to a dialog it builds
 * and shows.
 */
package verifycode

import android.content.Context
import android.os.Bundle
import android.view.View
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.login.resetpassword.VerifyCodeFragment
import com.syletro.android.accupasspartner.page.login.resetpassword.VerifyCodeMethodDialog

class VerifyCodeMethodPicker(val fragment: VerifyCodeFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        val context: Context = fragment.requireActivity()
        showVerifyCodeMethodDialog(
            context.getString(R.string.verification_failed),
            context.getString(R.string.invalid_or_incorrect_email_verification_code),
            context.getString(R.string.reset_pwd_resend_verification_code))
    }

    /**
     * The texts go into the dialog's arguments under "title", "description" and "action". Fragment
     * arguments survive recreation, unlike constructor values.
     */
    private fun showVerifyCodeMethodDialog(
        title: String?,
        description: String?,
        action: String?
    ) {
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("description", description)
        bundle.putString("action", action)
        val dialog = VerifyCodeMethodDialog()
        dialog.arguments = bundle
        // Turns on the second button and sends clicks to a ResendMailDialogClickHandler bound to
        // this fragment, before the dialog is shown under tag "VerifyCodeMethodDialog".
        dialog.isShowSecondButton = true
        dialog.actionListener = ResendMailDialogClickHandler(fragment)
        dialog.show(fragment.childFragmentManager, "VerifyCodeMethodDialog")
    }
}
