/*
 * Shows a successful verification: the user's name, each successfully verified item produced by
 * TicketResultMapper, and any per-target information messages. ticket and both listeners are
 * lateinit and are read in setupContent, so they must be assigned before the dialog's view is
 * created.
 */
package com.syletro.android.accupasspartner.widget.verifydialog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.data.VerifyTicketResponse
import app.common.setOnClick
import app.ticket.verify.ConfirmListener
import app.ticket.verify.TicketResultMapper
import verifyview.VerifyItemViewFactory

class ShowHasInfoMsgDialog : VerifyDialog() {

    private var headerView: View? = null

    private var userNameView: TextView? = null

    private var ticketContainer: LinearLayout? = null

    private var orderTargetContainer: LinearLayout? = null

    private var toTicketInfoButton: View? = null

    private var confirmButton: View? = null

    lateinit var ticket: VerifyTicketResponse

    lateinit var confirmListener: ConfirmListener

    lateinit var toTicketInfoListener: ConfirmListener

    private val verifyItemClassifier = TicketResultMapper()

    override fun getLayoutResId() = R.layout.content_dialog_one_button_info_msg

    override fun bindViews(view: View) {
        headerView = view.findViewById(R.id.layout_title)
        userNameView = view.findViewById(R.id.tv_user_name)
        ticketContainer = view.findViewById(R.id.layout_one_button_container)
        orderTargetContainer = view.findViewById(R.id.layout_order_target_container)
        toTicketInfoButton = view.findViewById(R.id.tv_cancel)
        confirmButton = view.findViewById(R.id.tv_ok)
    }

    override fun setupContent() {
        // The header is forced visible here, whatever its visibility in the XML.
        headerView!!.visibility = View.VISIBLE
        userNameView!!.text = ticket.userName
        iconView!!.setImageResource(R.drawable.success)
        val verifyResultVO = verifyItemClassifier.mapToTicketVO(
            ticket.inVerifyTicketList,
            ticket.inVerifyProductList
        )
        // Only successList is rendered here; the mapper's error lists are not shown in this
        // dialog.
        verifyResultVO.successList.forEach {
            VerifyItemViewFactory().addItemView(
                requireContext(),
                it.name,
                it.remark,
                ticketContainer,
                R.color.grey_303030
            )
        }
        // Messages come straight from the raw ticket list rather than the mapped result, with one
        // bullet line per order target.
        ticket.inVerifyTicketList.forEach {
            it.orderTargetList
                .forEach { target ->
                    val context = requireContext()
                    val informMsg = target.informMsg
                    // Messages of length 0 or 1 are skipped; for example "" and "x" add nothing,
                    // while "ok" becomes "• ok".
                    if (informMsg.length > 1) {
                        orderTargetContainer!!.addView(
                            VerifyItemViewFactory().createMessageView(
                                context,
                                "• $informMsg"
                            )
                        )
                    }
                }
        }
        // Unlike the confirm button, this one leaves the dialog open after calling its listener.
        toTicketInfoButton!!.setOnClick {
            toTicketInfoListener.onConfirm()
        }
        confirmButton!!.setOnClick {
            confirmListener.onConfirm()
            dismiss()
        }
    }

    companion object {

    }
}
