/*
 * Click handler that closes the given selection dialog and ignores which view was clicked.
 */
package page.selecteventandticket.lambdas

import android.view.View
import com.syletro.android.accupasspartner.page.selecteventandticket.SelectEventAndTicketDialog

internal class DismissDialogOnClick(private val dialog: SelectEventAndTicketDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
    }
}
