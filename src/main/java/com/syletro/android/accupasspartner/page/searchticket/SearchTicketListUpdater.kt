/*
 * Applies a freshly loaded list of registered users to the search screen: an empty list switches
 * the content switcher to its empty-state child with a no-ticket message, otherwise child 0 shows
 * the list.
 */
package com.syletro.android.accupasspartner.page.searchticket

import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.data.RegUserData

class SearchTicketListUpdater(private val activity: SearchTicketActivity) :
    Function1<List<RegUserData>, Unit> {
    override fun invoke(data: List<RegUserData>) {
        activity.binding.apply {
            if (data.isEmpty()) {
                emptyList.emptyIcon.setImageResource(R.drawable.ic_neg_facing_smile)
                emptyList.emptyText.text = activity.getString(R.string.msg_no_ticket_data)
                contentSwitcher.displayedChild = 1
            } else {
                contentSwitcher.displayedChild = 0
            }
            // The cast is guarded, so a different adapter type leaves the list untouched, though
            // the switcher still changes.
            if (ticketList.adapter is SearchTicketActivity.ItemAdapter) {
                (ticketList.adapter as SearchTicketActivity.ItemAdapter).apply {
                    items = data
                    notifyDataSetChanged()
                }
            }
        }
    }
}
