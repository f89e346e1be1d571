/*
 * Draws one announcement row through the fragment's AnnouncementItem, passing the click callback
 * and the item through unchanged.
 */
package announcement.ui

import androidx.compose.runtime.Composable
import com.syletro.android.accupasspartner.data.OrgAnnouncementListViewData
import com.syletro.android.accupasspartner.page.announcement.list.AnnouncementFragment

@Composable
fun ItemContent(fragment: AnnouncementFragment, onClick: (OrgAnnouncementListViewData) -> Unit, item: OrgAnnouncementListViewData) {
    fragment.AnnouncementItem(onClick, item)
}
