/*
 * Dialog action that only dismisses the dialog it is given.
 */
package qrcode.ui

import com.syletro.android.accupasspartner.widget.dialog.TwoActionDialog

object DismissInfoDialog : (TwoActionDialog) -> Unit {
    override fun invoke(dialog: TwoActionDialog) {
        dialog.dismiss()
    }
}
