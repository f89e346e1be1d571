/*
 * Flips one ticket's membership in the shared selection map, which is keyed by ticket ID: a
 * present ID is removed, and an absent one is added with the ticket as its value.
 */
package com.syletro.android.accupasspartner.page.selectticket

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.syletro.android.accupasspartner.data.VerifyItemSectionData

class ToggleTicketSelection(
    private val selectedTickets: SnapshotStateMap<String, VerifyItemSectionData>,
    private val ticket: VerifyItemSectionData
) : () -> Unit {
    override fun invoke() {
        if (selectedTickets.containsKey(ticket.ID)) {
            selectedTickets.remove(ticket.ID)
        } else {
            selectedTickets[ticket.ID] = ticket
        }
    }
}
