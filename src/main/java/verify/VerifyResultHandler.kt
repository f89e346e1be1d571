/*
 * Turns a finished ticket verification into UI. Every result first resets the activity's verify
 * state and marks an error as shown; then the response's resultCode picks one dialog, whose
 * listener later clears that flag. Codes -1, 3, 4 and 5 get a one-button message, 2 and 6 get a
 * cancel-or-retry dialog, 1 gets the need-confirm dialog kept in confirmDialog, and 0 publishes
 * the ticket ID and may show an information dialog. Any other code shows nothing and leaves
 * isErrorShown true.
 */
package verify

import androidx.viewbinding.ViewBinding
import app.domain.usecase.VerifyTicketUseCase.Result
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.BaseVerifyActivity
import com.syletro.android.accupasspartner.widget.verifydialog.OneButtonDialog
import com.syletro.android.accupasspartner.widget.verifydialog.ShowHasInfoMsgDialog
import com.syletro.android.accupasspartner.widget.verifydialog.ShowNeedConfirmDialog
import com.syletro.android.accupasspartner.widget.verifydialog.TwoButtonDialog

class VerifyResultHandler(private val activity: BaseVerifyActivity<ViewBinding>) :
    (Result) -> Unit {

    override fun invoke(result: Result) {
        val request = result.request
        val response = result.response
        // This call runs for every code before the branch; code 0 then calls it again with true
        // and the response.
        activity.onVerifyResponse(false, null)
        // Set before any dialog opens; the confirm and cancel listeners attached below set it back
        // to false when pressed.
        activity.isErrorShown = true
        when (response.resultCode) {
            -1 -> {
                OneButtonDialog.show(
                    msg = activity.getString(R.string.ticket_verify_cancel),
                    fragmentManager = activity.supportFragmentManager,
                    listener = CancelCallback(activity)
                )
            }

            0 -> {
                // LiveData's setValue must run on the main thread and notifies active observers
                // right away, so they see the ID before the success call that follows.
                activity.viewModel.extraLiveData.also {
                    it.value = response.orderTicketID
                }
                activity.onVerifyResponse(true, response)
                activity.isProcessing.let { isProcessing ->
                    if (response.hasInformMsg || isProcessing.not()) {
                        ShowHasInfoMsgDialog().also {
                            it.ticket = response
                            it.toTicketInfoListener = ShowInfoCallback(activity, response)
                            it.confirmListener = CloseInfoCallback(activity)
                        }.apply {
                            // Inside apply, a bare activity would resolve to the dialog fragment's
                            // own activity property, so the handler's field is named explicitly.
                            show(this@VerifyResultHandler.activity.supportFragmentManager, "ShowHasInfoMsgDialog")
                        }
                    } else {
                        // No dialog opens on this path, so the error flag is cleared at once.
                        activity.isErrorShown = false
                    }
                }
            }

            1 -> {
                ShowNeedConfirmDialog().also {
                    it.ticket = response
                    // This listener gets the request, not the response, so its re-verification
                    // uses the request's ticket ID and verifyEventAllTicket.
                    it.needConfirmListener = VerifyOptionsListener(activity, request)
                    it.toTicketInfoListener = RetryNeedConfirmCallback(activity, response)
                    it.confirmListener = DismissCallback(activity)
                }.let {
                    // Stored so that TicketDialogCallback can dismiss this dialog after the
                    // check-in prompt is answered.
                    activity.confirmDialog = it
                    it.show(activity.supportFragmentManager, "ShowNeedConfirmDialog")
                }
            }

            2 -> {
                TwoButtonDialog.newInstance(activity.getString(R.string.ticket_verify_failed_message))
                    .let { dialog ->
                        dialog.cancelText = activity.getString(R.string.cancel)
                        dialog.confirmText = activity.getString(R.string.retry)
                        // Code 2 retries with the request's ID, while code 6 below uses the
                        // response after that ID has been copied into it.
                        dialog.listener = RetryTicketCallback(activity, request)
                        dialog.show(activity.supportFragmentManager, "TwoButtonDialog")
                    }
            }

            3 -> {
                OneButtonDialog.show(
                    msg = activity.getString(R.string.ticket_verify_failed_message_3),
                    fragmentManager = activity.supportFragmentManager,
                    listener = ExitCallback(activity)
                )
            }

            4 -> {
                OneButtonDialog.show(
                    msg = activity.getString(R.string.ticket_verify_failed_message_4),
                    fragmentManager = activity.supportFragmentManager,
                    listener = ReturnCallback(activity)
                )
            }

            5 -> {
                OneButtonDialog.show(
                    msg = activity.getString(R.string.ticket_verify_failed_message_5),
                    fragmentManager = activity.supportFragmentManager,
                    listener = ReloadCallback(activity)
                )
            }

            6 -> {
                // Overwrites the response's orderTicketID with the request's, so
                // RetryResponseCallback, which reads only the response, calls onVerifyMessage with
                // the ID that was sent.
                response.orderTicketID = request.orderTicketID
                TwoButtonDialog.newInstance(
                    activity.getString(R.string.ticket_verify_failed_message_6)
                ).let { dialog ->
                    dialog.cancelText = activity.getString(R.string.cancel)
                    dialog.confirmText = activity.getString(R.string.retry)
                    dialog.listener = RetryResponseCallback(activity, response)
                    dialog.show(activity.supportFragmentManager, "TwoButtonDialog")
                }
            }
        }
    }
}
