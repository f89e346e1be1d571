/*
 * Handles a tap on an event row by opening the dashboard page for the event's ID when the activity
 * reports network access, and by showing the status dialog otherwise. As a function type, it fits
 * any (EventSimpleData) -> Unit callback slot.
 */
package app.announcement.ui

import app.common.isNetworkAvailable
import com.syletro.android.accupasspartner.data.EventSimpleData
import com.syletro.android.accupasspartner.page.announcement.AllEventActivity
import com.syletro.android.accupasspartner.page.dashboard.DashboardWebActivity
import com.syletro.android.accupasspartner.widget.dialog.StatusDialog

class EventClickHandler(private val activity: AllEventActivity) :
    (EventSimpleData) -> Unit {
    override fun invoke(data: EventSimpleData) {
        if (activity.isNetworkAvailable()) {
            // Only the event ID is passed on, so the dashboard must load the rest itself.
            DashboardWebActivity.start(activity, data.ID)
        } else {
            // Offline: show the status dialog instead of opening the dashboard
            StatusDialog.createDialog(activity).show(
                activity.supportFragmentManager,
                "StatusDialog"
            )
        }
    }
}
