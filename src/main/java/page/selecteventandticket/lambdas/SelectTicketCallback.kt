/*
 * Ticket-picker listener that copies the all-selected flag and the ticket list onto the selection
 * dialog. It assigns both before calling updateViews with false, so the refresh runs after both
 * fields hold the new choice.
 */
package page.selecteventandticket.lambdas

import com.syletro.android.accupasspartner.data.VerifyItemSectionData
import com.syletro.android.accupasspartner.page.selecteventandticket.SelectEventAndTicketDialog
import com.syletro.android.accupasspartner.page.selectticket.SelectTicketClassDialog

internal class SelectTicketCallback(private val dialog: SelectEventAndTicketDialog) :
    SelectTicketClassDialog.SelectionListener {
    override fun onSelectionChanged(isAllSelected: Boolean, tickets: ArrayList<VerifyItemSectionData>) {
        dialog.isAllTicketsSelected = isAllSelected
        dialog.selectedTickets = tickets
        dialog.updateViews(false)
    }
}
