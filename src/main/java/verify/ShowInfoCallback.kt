/*
 * Ticket-info listener of the result-code 0 information dialog; it passes the response's
 * orderTicketID to onVerifyMessage and, unlike its sibling listeners, leaves isErrorShown
 * unchanged.
 */
package verify

import androidx.viewbinding.ViewBinding
import app.ticket.verify.ConfirmListener
import com.syletro.android.accupasspartner.data.VerifyTicketResponse
import com.syletro.android.accupasspartner.page.BaseVerifyActivity

class ShowInfoCallback(
    private val activity: BaseVerifyActivity<ViewBinding>,
    private val response: VerifyTicketResponse
) : ConfirmListener {

    override fun onConfirm() {
        activity.onVerifyMessage(response.orderTicketID)
    }
}
