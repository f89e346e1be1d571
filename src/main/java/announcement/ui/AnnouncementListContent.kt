/*
 * Renders the whole announcement screen by passing the loading flag and items to the fragment's
 * AllView.
 */
package announcement.ui

import androidx.compose.runtime.Composable
import com.syletro.android.accupasspartner.data.OrgAnnouncementListViewData
import com.syletro.android.accupasspartner.page.announcement.list.AnnouncementFragment

@Composable
fun AnnouncementListContent(fragment: AnnouncementFragment, showEmpty: Boolean, items: List<OrgAnnouncementListViewData>?) {
    fragment.AllView(showEmpty, items)
}
