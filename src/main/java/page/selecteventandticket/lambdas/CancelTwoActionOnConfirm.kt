/*
 * Confirm handler for a two-action prompt: reloads the selection dialog from its saved settings,
 * refreshes its views with false, then closes the prompt.
 */
package page.selecteventandticket.lambdas

import com.syletro.android.accupasspartner.page.selecteventandticket.SelectEventAndTicketDialog
import com.syletro.android.accupasspartner.widget.dialog.TwoActionDialog

internal class CancelTwoActionOnConfirm(private val dialog: SelectEventAndTicketDialog) : (TwoActionDialog) -> Unit {
    override fun invoke(confirmDialog: TwoActionDialog) {
        dialog.initializeFromSettings()
        dialog.updateViews(false)
        confirmDialog.dismiss()
    }
}
