/*
 * Click listener whose action depends on type: 0 confirms a TwoButtonDialog, and any other value
 * clears a SearchView's text.
 */
package app.ticket.verify

import android.view.View
import com.syletro.android.accupasspartner.widget.verifydialog.TwoButtonDialog
import com.google.android.material.search.SearchView

class TicketClickHandler(val dialog: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // The dialog is cast according to type, so a type that does not match the object's class
        // throws ClassCastException.
        when (type) {
            0 -> (dialog as TwoButtonDialog).apply {
                listener.onConfirm()
                // Dialogs flagged isDangerous stay open after confirming.
                if (!isDangerous) {
                    dismiss()
                }
            }

            else -> (dialog as SearchView).clearText()
        }
    }
}
