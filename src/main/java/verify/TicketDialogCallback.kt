/*
 * Listens to the two-button dialog that VerifyOptionsListener opens, where the cancel button
 * carries the check_in label. Cancel re-runs verifyTicket for the request's ticket with both
 * trailing flags true. Both buttons then clear isErrorShown and dismiss the need-confirm dialog
 * stored in confirmDialog.
 */
package verify

import androidx.viewbinding.ViewBinding
import app.ticket.verify.ButtonListener
import com.syletro.android.accupasspartner.data.VerifyTicketRequest
import com.syletro.android.accupasspartner.page.BaseVerifyActivity

class TicketDialogCallback(
    private val activity: BaseVerifyActivity<ViewBinding>,
    private val request: VerifyTicketRequest
) : ButtonListener {

    override fun onCancel() {
        activity.verifyTicket(request.orderTicketID, request.verifyEventAllTicket, true, true)
        activity.isErrorShown = false
        activity.confirmDialog?.dismiss()
    }

    override fun onConfirm() {
        activity.isErrorShown = false
        activity.confirmDialog?.dismiss()
    }
}
