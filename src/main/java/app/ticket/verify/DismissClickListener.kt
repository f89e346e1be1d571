/*
 * Click listener that reports cancellation to the dialog's listener first and only then dismisses
 * the dialog.
 */
package app.ticket.verify

import android.view.View
import com.syletro.android.accupasspartner.widget.verifydialog.TwoButtonDialog

class DismissClickListener(private val dialog: TwoButtonDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.listener.onCancel()
        dialog.dismiss()
    }
}
