package orgselect

import app.common.AppUtils
import com.syletro.android.accupasspartner.main.MainActivity
import com.syletro.android.accupasspartner.page.orgselect.SelectOrgDialog

/**
 * Logs out and restarts the app when the dialog is hosted by MainActivity.
 */
internal class DismissOrgDialogAction(private val dialog: SelectOrgDialog) : () -> Unit {
    override fun invoke() {
        // Outside MainActivity this does nothing. Logout always runs before the restart is
        // requested.
        if (dialog.activity is MainActivity) {
            (dialog.activity as MainActivity).logout()
            dialog.activity?.let { AppUtils.restartApp(it) }
        }
    }
}
