/*
 * Click handler that clears the confirmation message and opens the event picker as a child of the
 * selection dialog. The picked event comes back through SelectEventCallback.
 */
package page.selecteventandticket.lambdas

import com.syletro.android.accupasspartner.databinding.DialogSelectEventAndTicketBinding
import android.view.View
import com.syletro.android.accupasspartner.page.selectevent.SelectEventDialog
import com.syletro.android.accupasspartner.page.selecteventandticket.SelectEventAndTicketDialog

internal class OpenSelectEventOnClick(private val dialog: SelectEventAndTicketDialog) :
    (View) -> Unit {
    override fun invoke(v: View) {
        with(dialog) {
            (binding as DialogSelectEventAndTicketBinding).confirmText.text = ""
            val selectEventDialog = SelectEventDialog().apply {
                // This uses the outer selection dialog, because inside apply, this refers to the
                // new SelectEventDialog.
                listener = SelectEventCallback(this@OpenSelectEventOnClick.dialog)
            }
            selectEventDialog.show(
                childFragmentManager, "SelectEventDialog"
            )
        }
    }
}
