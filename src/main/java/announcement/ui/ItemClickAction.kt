/*
 * Binds one announcement to a click callback so it can be passed as a parameterless action.
 * Invoking it calls onClick with that item.
 */
package announcement.ui

import com.syletro.android.accupasspartner.data.OrgAnnouncementListViewData

class ItemClickAction(private val onClick: (OrgAnnouncementListViewData) -> Unit,
                      private val item: OrgAnnouncementListViewData): () -> Unit {

    override fun invoke() {
        this@ItemClickAction.onClick(this@ItemClickAction.item)
    }
}
