/*
 * Listener for VerifyResultHandler's result-code 6 dialog: cancel only clears isErrorShown, while
 * confirm first passes the response's orderTicketID to onVerifyMessage; the handler copied that ID
 * from the request.
 */
package verify

import androidx.viewbinding.ViewBinding
import app.ticket.verify.ButtonListener
import com.syletro.android.accupasspartner.data.VerifyTicketResponse
import com.syletro.android.accupasspartner.page.BaseVerifyActivity

class RetryResponseCallback(
    private val activity: BaseVerifyActivity<ViewBinding>,
    private val response: VerifyTicketResponse
) : ButtonListener {

    override fun onCancel() {
        activity.isErrorShown = false
    }

    override fun onConfirm() {
        activity.onVerifyMessage(response.orderTicketID)
        activity.isErrorShown = false
    }
}
