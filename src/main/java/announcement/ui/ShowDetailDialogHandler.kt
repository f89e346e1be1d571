/*
 * Opens the detail dialog for one announcement and passes the announcement's ID to it under
 * NEWS_ID in the dialog's arguments.
 */
package announcement.ui

import android.os.Bundle
import com.syletro.android.accupasspartner.data.OrgAnnouncementListViewData
import com.syletro.android.accupasspartner.page.announcement.info.AnnouncementDetailDialog
import com.syletro.android.accupasspartner.page.announcement.list.AnnouncementFragment

class ShowDetailDialogHandler(val fragment: AnnouncementFragment, val item: OrgAnnouncementListViewData):
        (OrgAnnouncementListViewData) -> Unit {

    override fun invoke(data: OrgAnnouncementListViewData) {
        // The ID comes from the item given at construction. The data argument passed to invoke is
        // not read.
        val id = item.ID
        val dialog = AnnouncementDetailDialog()
        val bundle = Bundle()
        bundle.putString("NEWS_ID", id)
        dialog.arguments = bundle
        // requireFragmentManager throws if the fragment is not attached. The tag lets the dialog
        // be found again through the fragment manager.
        dialog.show(fragment.requireFragmentManager(), "showNewsInfoDialog")
    }
}
