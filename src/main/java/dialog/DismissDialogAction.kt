/*
 * Dismisses the OneActionDialog it receives; Java callers share the single INSTANCE through a
 * static field.
 */
package dialog

import com.syletro.android.accupasspartner.widget.dialog.OneActionDialog

class DismissDialogAction : Function1<OneActionDialog, Unit> {
    override fun invoke(dialog: OneActionDialog) {
        dialog.dismiss()
    }

    companion object {
        @JvmField
        val INSTANCE = DismissDialogAction()
    }

}
