/*
 * Renders each order ticket detail as one card in a RecyclerView list, showing the registrant, a
 * position counter, verify item rows, inform messages, history entries and an action button.
 * onBindViewHolder first empties three containers that the holder reuses. It then walks the ticket
 * and product verify lists in a fixed order, filling those containers through
 * VerifyItemViewFactory and the three private add helpers. Fallback lines are added only after
 * every list has been walked, so they appear just when a container is still empty. The caller sets
 * totalCount and listener, and both are read on every bind.
 */
package com.syletro.android.accupasspartner.widget.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callback.OrderTicketListener
import click.OrderTicketClickListener
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BindingViewHolder
import com.syletro.android.accupasspartner.data.OrderTicketDetailResultModel
import com.syletro.android.accupasspartner.databinding.ItemTicketDetailBinding
import app.common.ViewUtils
import app.startup.DateFormatter
import verifyview.VerifyItemViewFactory

class OrderTicketDetailAdapter(var orderTickets: MutableList<OrderTicketDetailResultModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When zero, the counter text is blank; otherwise it reads position+1 over this value, e.g.
     * position 2 with totalCount 5 shows "3/5". It is not tied to orderTickets.size.
     */
    var totalCount = 0
    /**
     * A null listener hides the action layout on every bind. A non-null listener makes the bind
     * style the action area and wire its click for each ticket.
     */
    var listener: OrderTicketListener? = null

    /**
     * This is the only holder type; the adapter never checks viewType.
     */
    inner class ItemViewHolder(val binding: ItemTicketDetailBinding) : BindingViewHolder(binding)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemTicketDetailBinding =
            ItemTicketDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return orderTickets.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
        val itemHolder = holder as ItemViewHolder
        val orderTicket: OrderTicketDetailResultModel = orderTickets[position]
        itemHolder.binding.tvTicketName.text = orderTicket.ticketName
        itemHolder.binding.tvName.text = orderTicket.regUser.name
        itemHolder.binding.tvPhone.text = orderTicket.regUser.phone
        itemHolder.binding.tvEmail.text = orderTicket.regUser.email
        itemHolder.binding.tvOrderTicketId.text = orderTicket.orderTicketID
        if (totalCount == 0) {
            itemHolder.binding.tvCount.text = ""
        } else {
            itemHolder.binding.tvCount.text = "${position + 1}/$totalCount"
        }

        // 名稱最多顯示17個字
        if (orderTicket.regUser.name.length > 17) {
            itemHolder.binding.tvTitle.text = orderTicket.regUser.name.substring(0, 17) + "..."
        } else {
            itemHolder.binding.tvTitle.text = orderTicket.regUser.name
        }

        // Holders are recycled, so without clearing, rows from a previously bound ticket would
        // pile up under the new one.
        itemHolder.binding.layoutVerifyItems.removeAllViews()
        itemHolder.binding.layoutHistory.removeAllViews()
        itemHolder.binding.layoutMessage.removeAllViews()

        // The in-ticket, out-ticket, in-product and out-product lists all append to the same
        // verify and message containers, so rows appear in that list order.
        orderTicket.inVerifyTicketList.forEach { verifyInVerifyTicketRow ->
            VerifyItemViewFactory().addTicketLog(itemHolder.itemView.context, verifyInVerifyTicketRow, itemHolder.binding.layoutVerifyItems)
            verifyInVerifyTicketRow.orderTargetList.forEach { orderTarget ->
                addMessage(itemHolder.itemView.context, itemHolder.binding.layoutMessage, orderTarget.informMsg)
            }
            // An in-ticket row with logs gets a bulleted title followed by one entry per log.
            if (verifyInVerifyTicketRow.logList.isNotEmpty()) {
                addHistoryTitle(itemHolder.itemView.context, itemHolder.binding.layoutHistory, "\u2022 ${verifyInVerifyTicketRow.name}")
                verifyInVerifyTicketRow.logList.forEach {
                    // Each entry is the verify time formatted in the ticket's own time zone with
                    // format code 2, then a newline and the remark.
                    addHistory(
                        itemHolder.itemView.context,
                        itemHolder.binding.layoutHistory,
                        DateFormatter().formatDate(
                            it.verifyTime,
                            orderTicket.timeZone,
                            2
                        ) + "\n" + it.remark
                    )
                }
            } else {
                // Each in-ticket row without logs adds its own "no history" line, so two such rows
                // show it twice.
                addHistory(itemHolder.itemView.context, itemHolder.binding.layoutHistory, itemHolder.itemView.context.getString(R.string.order_ticket_detail_no_history))
            }
        }

        orderTicket.outVerifyTicketList.forEach { verifyOutVerifyTicketRow ->
            VerifyItemViewFactory().addTicketLog(itemHolder.itemView.context,verifyOutVerifyTicketRow, itemHolder.binding.layoutVerifyItems)
            verifyOutVerifyTicketRow.orderTargetList.forEach { orderTarget ->
                addMessage(itemHolder.itemView.context, itemHolder.binding.layoutMessage, orderTarget.informMsg)
            }
            // Unlike the in-ticket branch, an out-ticket row with no logs adds nothing. Only the
            // check at the end of this method can then fill the history container.
            if (verifyOutVerifyTicketRow.logList.isNotEmpty()) {
                addHistoryTitle(itemHolder.itemView.context, itemHolder.binding.layoutHistory, "\u2022 ${verifyOutVerifyTicketRow.name}")
                verifyOutVerifyTicketRow.logList.forEach {
                    addHistory(
                        itemHolder.itemView.context,
                        itemHolder.binding.layoutHistory,
                        DateFormatter().formatDate(
                            it.verifyTime,
                            orderTicket.timeZone,
                            2
                        ) + "\n" + it.remark
                    )
                }
            }
        }

        // Product rows add a verify item and messages but never any history lines.
        orderTicket.inVerifyProductList.forEach { verifyInVerifyProductRow ->
            VerifyItemViewFactory().addProductLog(itemHolder.itemView.context,verifyInVerifyProductRow, itemHolder.binding.layoutVerifyItems)
            verifyInVerifyProductRow.orderTargetList.forEach { orderTarget ->
                addMessage(itemHolder.itemView.context, itemHolder.binding.layoutMessage, orderTarget.informMsg)
            }
        }

        orderTicket.outVerifyProductList.forEach { verifyOutVerifyProductRow ->
            VerifyItemViewFactory().addProductLog(itemHolder.itemView.context,verifyOutVerifyProductRow, itemHolder.binding.layoutVerifyItems)
            verifyOutVerifyProductRow.orderTargetList.forEach { orderTarget ->
                addMessage(itemHolder.itemView.context, itemHolder.binding.layoutMessage, orderTarget.informMsg)
            }
        }

        // Falls back to the "no message" line only when no target added a message. Empty lists
        // and messages of one character or less both leave the container empty.
        if (itemHolder.binding.layoutMessage.childCount < 1) {
            addMessage(itemHolder.itemView.context, itemHolder.binding.layoutMessage, itemHolder.itemView.context.getString(R.string.order_ticket_detail_not_verify_message))
        }


        if (listener == null) {
            ViewUtils.setGone(itemHolder.binding.layoutAction)
        } else {
            // A disabled ticket drops its click handler explicitly, because a recycled view may
            // still hold one from an enabled ticket bound earlier.
            if(orderTicket.isCancelOrRefund || orderTicket.notHaveAnyMatchTicket){
                itemHolder.binding.layoutAction.setBackgroundResource(R.drawable.signin_button_disable)
                itemHolder.binding.layoutAction.setOnClickListener(null)
                itemHolder.binding.layoutStatus.setBackgroundResource(R.drawable.btn_gray)
            }else{
                itemHolder.binding.layoutStatus.setBackgroundResource(R.drawable.btn_pink)
                itemHolder.binding.layoutAction.setBackgroundResource(R.drawable.signin_button)
                ViewUtils.setOnClick(itemHolder.binding.layoutAction,OrderTicketClickListener(this, orderTicket))
            }

            // When a ticket is both cancelled or refunded and without a matching ticket, the
            // cancel-and-refund text wins.
            val actionUIText = if(orderTicket.isCancelOrRefund){
                itemHolder.binding.tvAction.context.getString(R.string.cancel_and_refund)
            }else if(orderTicket.notHaveAnyMatchTicket){
                itemHolder.binding.tvAction.context.getString(R.string.signin_disable_not_match_ticket)
            }else{
                itemHolder.binding.tvAction.context.getString(R.string.action_verify)
            }
            itemHolder.binding.tvAction.text = actionUIText
        }

        // This fires when nothing reached the history container, e.g. a ticket with no in-ticket
        // rows whose out-ticket rows all lack logs. It uses the title style, 15dp and dark, not
        // the history style.
        if (itemHolder.binding.layoutHistory.childCount == 0) {
            addHistoryTitle(itemHolder.itemView.context, itemHolder.binding.layoutHistory, itemHolder.itemView.context.getString(R.string.order_ticket_detail_no_history))
        }
    }

    /**
     * Messages of length 1 or less, such as "" or "A", are dropped. Longer ones get a bullet, 15dp
     * text and a 10dp top margin converted to pixels by density, e.g. density 2.0 gives 20px.
     */
    private fun addMessage(context: Context, layout: ViewGroup, message: String) {
        if(message.length > 1) {
            var displayMessage = "\u2022 $message"
            val textView = TextView(context)
            textView.text = displayMessage
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val pixelsTop = (10 * context.resources.displayMetrics.density).toInt()
            lp.setMargins(0, pixelsTop, 0, 0)
            textView.layoutParams = lp
            textView.setTextColor(context.resources.getColor(R.color.dark))
            layout.addView(textView)
        }
    }

    /**
     * Styled like addMessage, but with no length filter and no bullet of its own; callers pass any
     * bullet in the title.
     */
    private fun addHistoryTitle(context: Context, layout: ViewGroup, title: String) {
        val textView = TextView(context)
        textView.text = title
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val pixelsTop = (10 * context.resources.displayMetrics.density).toInt()
        lp.setMargins(0, pixelsTop, 0, 0)
        textView.layoutParams = lp
        textView.setTextColor(context.resources.getColor(R.color.dark))
        layout.addView(textView)
    }

    /**
     * Uses smaller 13dp grey text and a 5dp top margin, e.g. density 3.0 gives 15px, so entries
     * sit tighter under their titles.
     */
    private fun addHistory(context: Context, layout: ViewGroup, message: String) {
        val textView = TextView(context)
        textView.text = message
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F)
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val pixelsTop = (5 * context.resources.displayMetrics.density).toInt()
        lp.setMargins(0, pixelsTop, 0, 0)
        textView.layoutParams = lp
        textView.setTextColor(context.resources.getColor(R.color.GREY))
        layout.addView(textView)
    }
}
