/*
 * Ticket-info listener of the result-code 1 need-confirm dialog: it hands the response's
 * orderTicketID to onVerifyMessage and clears isErrorShown only after that call returns.
 */
package verify

import androidx.viewbinding.ViewBinding
import app.ticket.verify.ConfirmListener
import com.syletro.android.accupasspartner.data.VerifyTicketResponse
import com.syletro.android.accupasspartner.page.BaseVerifyActivity

class RetryNeedConfirmCallback(
    private val activity: BaseVerifyActivity<ViewBinding>,
    private val response: VerifyTicketResponse
) : ConfirmListener {

    override fun onConfirm() {
        activity.onVerifyMessage(response.orderTicketID)
        activity.isErrorShown = false
    }
}
