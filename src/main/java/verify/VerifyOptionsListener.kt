/*
 * Handles the verification options of the need-confirm dialog that VerifyResultHandler opens for
 * result code 1, always for one fixed request. onLoadStart re-verifies the request's ticket with
 * its own verifyEventAllTicket setting, onLoadEnd opens a check-in-or-retry prompt, and
 * onItemsLoaded verifies only the selected ticket details.
 */
package verify

import androidx.viewbinding.ViewBinding
import app.ticket.verify.VerifyCallback
import app.ticket.verify.TicketDetailVO as TicketDetail
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.data.VerifyTicketRequest
import com.syletro.android.accupasspartner.page.BaseVerifyActivity
import com.syletro.android.accupasspartner.widget.verifydialog.TwoButtonDialog

class VerifyOptionsListener(
    private val activity: BaseVerifyActivity<ViewBinding>,
    private val request: VerifyTicketRequest
) : VerifyCallback {

    override fun onLoadStart() {
        // Both trailing flags are true here, the same call TicketDialogCallback.onCancel makes.
        activity.verifyTicket(request.orderTicketID, request.verifyEventAllTicket, true, true)
    }

    override fun onLoadEnd() {
        TwoButtonDialog.newInstance(activity.getString(R.string.confirm_to_check_in_message)).let { dialog ->
            val cancel = activity.getString(R.string.check_in)
            val retry = activity.getString(R.string.retry)
            // The cancel slot holds the check_in text and the confirm slot holds retry, so
            // TicketDialogCallback.onCancel is the path that sends the verification again.
            dialog.cancelText = cancel
            dialog.confirmText = retry
            dialog.isDangerous = true
            dialog.listener = TicketDialogCallback(activity, request)
            dialog.show(activity.supportFragmentManager, "TwoButtonDialog")
        }
    }

    override fun onItemsLoaded(selected: List<TicketDetail>) {
        // Here every flag is false, including the all-ticket flag, and the selected details go in
        // as the fifth argument.
        activity.verifyTicket(request.orderTicketID, false, false, false, selected)
    }
}
