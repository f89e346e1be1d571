/*
 * Listener for VerifyResultHandler's result-code 2 dialog: cancel only clears isErrorShown, while
 * confirm first passes the request's orderTicketID to onVerifyMessage and then clears the flag.
 */
package verify

import androidx.viewbinding.ViewBinding
import app.ticket.verify.ButtonListener
import com.syletro.android.accupasspartner.data.VerifyTicketRequest
import com.syletro.android.accupasspartner.page.BaseVerifyActivity

class RetryTicketCallback(
    private val activity: BaseVerifyActivity<ViewBinding>,
    private val request: VerifyTicketRequest
) : ButtonListener {

    override fun onCancel() {
        activity.isErrorShown = false
    }

    override fun onConfirm() {
        activity.onVerifyMessage(request.orderTicketID)
        activity.isErrorShown = false
    }
}
