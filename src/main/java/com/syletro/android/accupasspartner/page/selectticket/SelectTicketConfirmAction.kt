/*
 * Handles the confirm action of a ticket-class selection dialog. When invoked, it reports either a
 * clear request or the currently selected tickets to the dialog's listener, then dismisses the
 * dialog.
 */
package com.syletro.android.accupasspartner.page.selectticket

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.syletro.android.accupasspartner.data.VerifyItemSectionData

class SelectTicketConfirmAction(
    private val selectedTickets: SnapshotStateMap<String, VerifyItemSectionData>,
    private val dialog: SelectTicketClassDialog,
    private val clearSelection: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val ticketsToList = ArrayList<VerifyItemSectionData>()
        // While clearing, the list stays empty, so the listener receives true with no tickets
        // instead of the map's contents.
        if (!clearSelection.value) {
            for (entry in selectedTickets) {
                ticketsToList.add(entry.value)
            }
        }
        dialog.listener?.onSelectionChanged(
            clearSelection.value,
            ticketsToList
        )
        dialog.dismiss()
    }
}
