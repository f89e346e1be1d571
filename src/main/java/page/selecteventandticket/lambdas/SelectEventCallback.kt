/*
 * Event-picker listener that stores the picked event on the selection dialog. It then refreshes
 * the views with resetSelection true, unlike the ticket listener, which passes false.
 */
package page.selecteventandticket.lambdas

import com.syletro.android.accupasspartner.data.EventSimpleData
import com.syletro.android.accupasspartner.page.selectevent.SelectEventDialog
import com.syletro.android.accupasspartner.page.selecteventandticket.SelectEventAndTicketDialog

internal class SelectEventCallback(private val dialog: SelectEventAndTicketDialog) :
    SelectEventDialog.OnEventSelectedListener {
    override fun onEventSelected(event: EventSimpleData) {
        dialog.selectedEvent = event
        dialog.updateViews(resetSelection = true)
    }
}
