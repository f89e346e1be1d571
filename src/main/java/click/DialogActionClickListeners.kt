package click

import android.view.View
import com.syletro.android.accupasspartner.widget.dialog.TwoActionDialog

/** Runs the dialog's first action; the action decides whether the dialog closes. */
class FirstActionClickListener(private val dialog: TwoActionDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.onFirstActionListener?.invoke(dialog)
        if (dialog.dismissOnAction) dialog.dismiss()
    }
}

/** Runs the dialog's second action. */
class SecondActionClickListener(private val dialog: TwoActionDialog, private val delayMillis: Long) : View.OnClickListener {
    override fun onClick(v: View) {
        v.postDelayed({
            dialog.onSecondActionListener?.invoke(dialog)
            if (dialog.dismissOnAction) dialog.dismiss()
        }, delayMillis)
    }
}

/** A tap outside the actions closes the dialog. */
class ThirdActionClickListener(private val dialog: TwoActionDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
