package action

import android.view.View
import com.syletro.android.accupasspartner.widget.dialog.OneActionDialog

/** The action button runs the dialog's action, or closes the dialog when it has none. */
class OneActionPrimaryListener(private val dialog: OneActionDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.actionListener?.invoke(dialog) ?: dialog.dismiss()
    }
}

/** A tap elsewhere on the dialog closes it. */
class OneActionSecondListener(private val dialog: OneActionDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
