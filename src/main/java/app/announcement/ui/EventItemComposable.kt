/*
 * A thin composable wrapper that forwards the activity, click callback and event unchanged to
 * EventItem, adding no state or layout of its own.
 */
package app.announcement.ui

import com.syletro.android.accupasspartner.page.announcement.EventItem
import androidx.compose.runtime.Composable

import com.syletro.android.accupasspartner.data.EventSimpleData
import com.syletro.android.accupasspartner.page.announcement.AllEventActivity

@Composable
fun EventItemComposable(activity: AllEventActivity,
                        onClick: (EventSimpleData) -> Unit,
                        event: EventSimpleData,

) {
    EventItem(activity, onClick, event)
}
