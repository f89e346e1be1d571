/*
 * Shows a verification that needs the operator's decision. Successful, error and error-out items
 * are listed in different colours, and the set of buttons depends on whether the result is
 * partial. selectedItems collects the successful items and is handed to needConfirmListener on
 * submit. ticket and the three listeners are lateinit and must be assigned before the view is
 * created, since setupContent reads them.
 */
package com.syletro.android.accupasspartner.widget.verifydialog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.data.VerifyTicketResponse
import app.common.setGone
import app.common.setOnClick
import app.ticket.verify.ConfirmListener
import app.ticket.verify.TicketDetailVO as TicketDetail
import app.ticket.verify.TicketResultMapper
import app.ticket.verify.TicketVO
import app.ticket.verify.VerifyCallback
import verifyview.VerifyItemViewFactory

class ShowNeedConfirmDialog : VerifyDialog() {

    private var titleView: TextView? = null

    private var userNameView: TextView? = null

    private var itemContainer: LinearLayout? = null

    private var toTicketInfoButton: View? = null

    private var confirmButton: View? = null

    private var cancelButton: View? = null

    private var submitButton: View? = null

    private var ignoreButton: View? = null

    lateinit var ticket: VerifyTicketResponse

    lateinit var needConfirmListener: VerifyCallback

    lateinit var confirmListener: ConfirmListener

    lateinit var toTicketInfoListener: ConfirmListener

    private val verifyItemClassifier = TicketResultMapper()

    /**
     * Filled in setupContent; if setupContent ran again on the same instance, the items would be
     * appended a second time.
     */
    private val selectedItems by lazy {
        arrayListOf<TicketDetail>()
    }

    override fun getLayoutResId() = R.layout.content_dialog_show_confirm

    override fun bindViews(view: View) {
        titleView = view.findViewById(R.id.tv_status)
        userNameView = view.findViewById(R.id.tv_user_name)
        itemContainer = view.findViewById(R.id.layout_one_button_container)
        val orderTargetContainer = view.findViewById<LinearLayout>(R.id.layout_order_target_container)
        toTicketInfoButton = view.findViewById(R.id.tv_cancel)
        confirmButton = view.findViewById(R.id.tv_ok)
        cancelButton = view.findViewById(R.id.tv_fail_cancel)
        submitButton = view.findViewById(R.id.tv_fail_submit)
        ignoreButton = view.findViewById(R.id.tv_fail_continue)
    }

    override fun setupContent() {
        userNameView!!.text = ticket.userName
        iconView!!.setImageResource(R.drawable.img_dangerous)
        val verifyResultVO = verifyItemClassifier.mapToTicketVO(
            ticket.inVerifyTicketList,
            ticket.inVerifyProductList
        )
        // Only successful items are preselected; error and error-out items are never passed to
        // onItemsLoaded.
        selectedItems.addAll(verifyResultVO.successList)
        // Items are listed grouped by target type
        addItemViews(verifyResultVO, 1)
        // Each call walks all three lists, so the container shows success, error and error-out
        // rows for targetType 1, then the same for targetType 2; an item with any other targetType
        // is not shown at all.
        addItemViews(verifyResultVO, 2)
        // A partial result hides cancel and keeps submit and ignore; otherwise only cancel stays
        // of these three. The to-ticket-info and confirm buttons are wired in both cases.
        if (verifyResultVO.hasPartial) {
            cancelButton!!.setGone()
            titleView!!.text = getString(R.string.verify_partial_success)
        } else {
            titleView!!.text = getString(R.string.verify_warning)
            submitButton!!.setGone()
            ignoreButton!!.setGone()
        }
        // Cancel and submit both dismiss after notifying needConfirmListener; which of them is
        // visible was decided above.
        cancelButton!!.setOnClick {
            needConfirmListener.onLoadStart()
            dismiss()
        }
        submitButton!!.setOnClick {
            needConfirmListener.onItemsLoaded(selectedItems)
            dismiss()
        }
        // Calls onLoadEnd without dismissing, so the dialog stays on screen.
        ignoreButton!!.setOnClick {
            needConfirmListener.onLoadEnd()
        }
        toTicketInfoButton!!.setOnClick {
            toTicketInfoListener.onConfirm()
        }
        confirmButton!!.setOnClick {
            confirmListener.onConfirm()
            dismiss()
        }
    }

    /**
     * Adds one row per matching item through VerifyItemViewFactory; the three lists differ only in
     * text colour.
     */
    private fun addItemViews(verifyResultVO: TicketVO, type: Int) {
        verifyResultVO.successList
            .forEach {
                if (type == it.targetType) {
                    VerifyItemViewFactory().addItemView(
                        requireContext(),
                        it.name,
                        it.remark,
                        itemContainer,
                        R.color.grey_303030
                    )
                }
            }
        verifyResultVO.errorList
            .forEach {
                if (type == it.targetType) {
                    VerifyItemViewFactory().addItemView(
                        requireContext(),
                        it.name,
                        it.remark,
                        itemContainer,
                        R.color.purple_7C67D0
                    )
                }
            }
        verifyResultVO.errorOutList
            .forEach {
                if (type == it.targetType) {
                    VerifyItemViewFactory().addItemView(
                        requireContext(),
                        it.name,
                        it.remark,
                        itemContainer,
                        R.color.grey_9a9a9e
                    )
                }
            }
    }

    companion object {

    }
}
