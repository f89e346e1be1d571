/*
 * Action for the forced-logout dialog: it closes the dialog and then restarts the app through
 * AppUtils.restartApp.
 */
package dashboard.web

import app.common.AppUtils

import com.syletro.android.accupasspartner.page.dashboard.DashboardWebActivity
import com.syletro.android.accupasspartner.widget.dialog.OneActionDialog

class DismissDialogCallback(
    val activity: DashboardWebActivity
) : (OneActionDialog) -> Unit {

    override fun invoke(dialog: OneActionDialog) {
        dialog.dismiss()
        AppUtils.restartApp(activity)
    }
}
