package orgselect

import android.content.DialogInterface
import android.view.KeyEvent
import com.syletro.android.accupasspartner.page.orgselect.SelectOrgDialog

/** Back closes the organizer picker; leaving it with no organizer chosen logs out. */
internal class OrgDialogKeyListener(private val dialog: SelectOrgDialog) : DialogInterface.OnKeyListener {
    override fun onKey(d: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP) return false
        dialog.dismiss()
        if (!dialog.helper.hasOrgInfo) DismissOrgDialogAction(dialog)()
        return true
    }
}
