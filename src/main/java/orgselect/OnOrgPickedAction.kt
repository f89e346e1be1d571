/*
 * Handles a picked organizer: records it on the dialog's helper and under ORG_INFO in the
 * spInfoProvider store, then commits. It switches the main screen to its home tab, and resets and
 * reloads each attached AnnouncementFragment before dismissing the dialog.
 */
package orgselect

import com.syletro.android.accupasspartner.data.OrganizerSectionData
import com.syletro.android.accupasspartner.databinding.ActivityMainBinding
import com.syletro.android.accupasspartner.main.MainActivity
import com.syletro.android.accupasspartner.page.announcement.list.AnnouncementFragment
import com.syletro.android.accupasspartner.page.orgselect.SelectOrgDialog

/**
 * Stores the picked organizer, switches the main screen back and resets the
 * paging state of every announcement list before closing the dialog.
 */
internal class OnOrgPickedAction(private val dialog: SelectOrgDialog) : (OrganizerSectionData) -> Unit {
    override fun invoke(data: OrganizerSectionData) {
        val helper = dialog.helper

        helper.orgInfo = data
        helper.spInfoProvider.store.put("ORG_INFO", data)
        helper.spInfoProvider.setSelectingOrg(false)
        helper.spInfoProvider.commit()

        ((dialog.activity as MainActivity).binding as ActivityMainBinding).tabHome.performClick()

        // The casts assume a MainActivity host; any other host throws here, after the organizer is
        // already stored.
        for (f in (dialog.activity as MainActivity).supportFragmentManager.fragments) {
            if (f is AnnouncementFragment) {
                val vm = f.getViewModel()
                // These are cleared first so that the reload starts without the previous
                // organizer's events or cursor.
                vm.hasMore = false
                vm.lastCursor = ""
                vm.events.clear()
                f.getViewModel().loadAnnouncements()
            }
        }

        dialog.dismiss()
    }
}
