/*
 * Opens the dashboard page for the event in the dialog's previousVerifyData, passing that event's
 * ID; requireActivity throws if the dialog is not attached to an activity.
 */
package verify

import com.syletro.android.accupasspartner.page.EventSettingInfoDialog
import com.syletro.android.accupasspartner.page.dashboard.DashboardWebActivity

class OpenDashboardLambda(private val dialog: EventSettingInfoDialog) : () -> Unit {
    override fun invoke() {
        val activity = dialog.requireActivity()
        val event = dialog.previousVerifyData.event
        DashboardWebActivity.start(activity, event.ID)
    }
}
