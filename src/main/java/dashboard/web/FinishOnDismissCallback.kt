/*
 * Dialog action that finishes the dashboard activity without dismissing the dialog first. The
 * bridge uses it for error code "0".
 */
package dashboard.web

import com.syletro.android.accupasspartner.page.dashboard.DashboardWebActivity
import com.syletro.android.accupasspartner.widget.dialog.OneActionDialog

class FinishOnDismissCallback(
    val activity: DashboardWebActivity
) : (OneActionDialog) -> Unit {

    override fun invoke(dialog: OneActionDialog) {
        activity.finish()
    }
}
