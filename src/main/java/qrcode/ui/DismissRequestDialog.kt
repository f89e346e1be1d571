/*
 * Dialog button handler whose sole effect is dismissing the given dialog.
 */
package qrcode.ui

import com.syletro.android.accupasspartner.widget.dialog.TwoActionDialog

object DismissRequestDialog : (TwoActionDialog) -> Unit {
    override fun invoke(dialog: TwoActionDialog) {
        dialog.dismiss()
    }
}
