/*
 * Confirm handler for a two-action prompt that calls resetState on the selection dialog, then
 * dismisses the prompt.
 */
package page.selecteventandticket.lambdas

import com.syletro.android.accupasspartner.page.selecteventandticket.SelectEventAndTicketDialog
import com.syletro.android.accupasspartner.widget.dialog.TwoActionDialog

internal class ResetTwoActionOnConfirm(private val dialog: SelectEventAndTicketDialog) : (TwoActionDialog) -> Unit {
    override fun invoke(confirmDialog: TwoActionDialog) {
        dialog.resetState()
        confirmDialog.dismiss()
    }
}
