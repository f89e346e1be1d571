/*
 * Shows a message with a status icon and a single confirm button inside the VerifyDialog frame.
 * The companion show puts the message into the arguments, stores the listener on the instance and
 * displays the dialog.
 */
package com.syletro.android.accupasspartner.widget.verifydialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.syletro.android.accupasspartner.R
import app.ticket.verify.ConfirmListener
import app.ticket.verify.OneButtonClickListener

class OneButtonDialog : VerifyDialog() {

    private var confirmButton: View? = null

    private var messageView: TextView? = null

    /**
     * Set on the instance after construction rather than passed through arguments, so it is not
     * restored when the fragment is recreated.
     */
    var listener: ConfirmListener? = null

    private var iconId: Int = 0

    private var message: String = ""

    override fun getLayoutResId() = R.layout.content_dialog_one_button

    override fun bindViews(view: View) {
        val titleView = view.findViewById<TextView>(R.id.verify_dialog_title)
        messageView = view.findViewById(R.id.tv_message)
        confirmButton = view.findViewById(R.id.verify_dialog_confirm)
    }

    override fun setupContent() {
        message = arguments?.getString("Msg").orEmpty()
        // arguments!! throws if no bundle was set. The companion show never puts icon_id, so
        // getInt returns 0 there and the default img_dangerous icon is used; any nonzero resource
        // id replaces it.
        iconId = arguments!!.getInt("icon_id")
        messageView!!.text = message
        if (iconId != 0) {
            iconView!!.setImageResource(iconId)
        } else {
            iconView!!.setImageResource(R.drawable.img_dangerous)
        }
        confirmButton!!.setOnClickListener(
            OneButtonClickListener(this)
        )
    }

    companion object {
        fun show(msg: String, fragmentManager: FragmentManager, listener: ConfirmListener) {
            OneButtonDialog().apply {
                val bundle = Bundle().apply {
                    putString("Msg", msg)
                }
                arguments = bundle
                this.listener = listener
                show(fragmentManager, "OneButtonDialog")
            }
        }
    }
}
