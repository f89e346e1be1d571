/*
 * A composable entry point that passes the activity, event list and loading flag straight to
 * EventListScreen, adding no state or layout.
 */
package app.announcement.ui

import com.syletro.android.accupasspartner.page.announcement.EventListScreen
import androidx.compose.runtime.Composable

import com.syletro.android.accupasspartner.data.EventSimpleData
import com.syletro.android.accupasspartner.page.announcement.AllEventActivity

@Composable
fun EventListScreenComposable(activity: AllEventActivity, events: List<EventSimpleData>, flag: Boolean) {

    EventListScreen(activity, events, flag)

}
