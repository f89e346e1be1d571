package app.ticket.verify

import android.view.View
import com.syletro.android.accupasspartner.widget.verifydialog.OneButtonDialog

/** The one button confirms, then the dialog closes. */
class OneButtonClickListener(private val dialog: OneButtonDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.listener?.onConfirm()
        dialog.dismiss()
    }
}
