/*
 * Shows a message with cancel and confirm buttons inside the VerifyDialog frame. newInstance
 * stores only the message in the arguments, while the button texts and isDangerous are plain
 * properties set on the instance before it is shown.
 */
package com.syletro.android.accupasspartner.widget.verifydialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.syletro.android.accupasspartner.R
import app.ticket.verify.ButtonListener
import app.ticket.verify.DismissClickListener
import app.ticket.verify.TicketClickHandler

class TwoButtonDialog : VerifyDialog() {

    private var messageView: TextView? = null

    private var cancelButton: TextView? = null

    private var confirmButton: TextView? = null

    var isDangerous: Boolean = false

    lateinit var listener: ButtonListener

    /**
     * Read once in setupContent; values assigned after the view exists are not shown, and they are
     * not kept across fragment recreation.
     */
    var cancelText: String = ""

    var confirmText: String = ""

    override fun getLayoutResId() = R.layout.content_dialog_two_button

    override fun bindViews(view: View) {
        messageView = view.findViewById(R.id.tv_message)
        val btnLayout = view.findViewById<View>(R.id.layout_btn)
        cancelButton = view.findViewById(R.id.verify_dialog_cancel)
        confirmButton = view.findViewById(R.id.verify_dialog_ok)
    }

    override fun setupContent() {
        val msg = arguments?.getString("Msg").orEmpty()
        messageView!!.text = msg
        cancelButton!!.text = cancelText
        cancelButton!!.setOnClickListener(
            DismissClickListener(this)
        )
        confirmButton!!.text = confirmText
        confirmButton!!.setOnClickListener(
            TicketClickHandler(
                this,
                0
            )
        )
        // When isDangerous is false the XML colours stay; when true, both buttons get fixed
        // colours from these hex strings.
        if (isDangerous) {
            confirmButton!!.setTextColor(Color.parseColor("#eb4242"))
            cancelButton!!.setTextColor(Color.parseColor("#6d7278"))
        }
    }

    companion object {
        fun newInstance(msg: String): TwoButtonDialog {
            return TwoButtonDialog().apply {
                val bundle = Bundle().apply {
                    putString("Msg", msg)
                }
                arguments = bundle
            }
        }
    }

}
