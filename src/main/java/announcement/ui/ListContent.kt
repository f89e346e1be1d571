/*
 * Renders the event list through the fragment's EventListView. onEventClick receives the tapped
 * event, and onMore handles the request to see more events.
 */
package announcement.ui

import androidx.compose.runtime.Composable
import com.syletro.android.accupasspartner.data.EventSimpleData
import com.syletro.android.accupasspartner.page.announcement.list.AnnouncementFragment
import com.syletro.android.accupasspartner.page.announcement.list.AnnouncementListVM

@Composable
fun ListContent(fragment: AnnouncementFragment, viewModel: AnnouncementListVM, onEventClick: (EventSimpleData) -> Unit, onMore: () -> Unit) {
    fragment.EventListView(viewModel, onEventClick, onMore)
}
