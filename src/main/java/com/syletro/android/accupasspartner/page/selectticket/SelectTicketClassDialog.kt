/*
 * Shows a dialog that lists an event's ticket classes as checkboxes, with one extra row for all of
 * them, and hands the choice to a confirm action. bindViews reads the event from the arguments,
 * starts load on the lifecycle scope, and draws Compose content that observes the view model's
 * sections and loading state. load pages through the event's verify items and publishes the
 * gathered list, a success flag and the end of loading to the view model.
 */
package com.syletro.android.accupasspartner.page.selectticket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.compose.CircularLoadingView
import app.compose.clickableSingle
import app.domain.usecase.EventVerifyItemListUseCase
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseDialogFragment
import com.syletro.android.accupasspartner.data.EventSimpleData
import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.data.VerifyItemSectionData
import com.syletro.android.accupasspartner.databinding.DialogSelectTicketClassBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/** Picks the ticket classes to verify for the event in the "SELECTED_EVENT" argument, or all of them. */
class SelectTicketClassDialog : BaseDialogFragment<DialogSelectTicketClassBinding>() {

    interface SelectionListener {
        fun onSelectionChanged(isAllSelected: Boolean, tickets: ArrayList<VerifyItemSectionData>)
    }

    var listener: SelectionListener? = null
    private val viewModel: SelectTicketVM by inject()

    override fun screenId() = "SelectTicketClassDialog"

    override fun screenName() = "SelectTicketClassDialog"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogSelectTicketClassBinding.inflate(inflater, container, false)

    override fun bindViews(binding: DialogSelectTicketClassBinding) {
        // The event argument must be present; a missing one throws here before anything is loaded.
        val event = requireArguments().getParcelable<EventSimpleData>("SELECTED_EVENT")!!
        lifecycleScope.launch { load(event.ID) }
        binding.composeView.setContent {
            val sections by viewModel.sections.observeAsState()
            val loading by viewModel.loadingState.observeAsState(false)
            // Picks are kept by ticket ID across recompositions; the all flag does not clear them,
            // it only shows every box as checked while it is set.
            val selected = remember { mutableStateMapOf<String, VerifyItemSectionData>() }
            val all = remember { mutableStateOf(false) }
            Column(modifier = Modifier.padding(16.dp)) {
                Row(modifier = Modifier.fillMaxWidth().clickableSingle { all.value = !all.value }) {
                    Checkbox(checked = all.value, onCheckedChange = { all.value = it })
                    Text(stringResource(R.string.selectEventAndTicketTypeAll), modifier = Modifier.padding(12.dp))
                }
                CircularLoadingView(loading)
                // A weight without fill lets the list shrink to its content yet never push the
                // confirm text off the dialog.
                LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
                    items(sections.orEmpty()) { ticket ->
                        Row(modifier = Modifier.fillMaxWidth().clickableSingle(ToggleTicketSelection(selected, ticket))) {
                            Checkbox(checked = all.value || selected.containsKey(ticket.ID),
                                onCheckedChange = { ToggleTicketSelection(selected, ticket)() })
                            Text(ticket.name, modifier = Modifier.padding(12.dp))
                        }
                    }
                }
                Text(stringResource(R.string.confirm), modifier = Modifier.fillMaxWidth().padding(12.dp)
                    .clickableSingle(SelectTicketConfirmAction(selected, this@SelectTicketClassDialog, all)))
            }
        }
    }

    /** Pages through the event's verify items; each page's last ID is the next cursor. */
    private suspend fun load(eventId: String) {
        viewModel.loadingState.value = true
        val all = ArrayList<VerifyItemSectionData>()
        // An empty cursor asks for the first page.
        var cursor = ""
        var ok = true
        do {
            val result = viewModel.ticketRepository.execute(EventVerifyItemListUseCase.Parameters(eventId, cursor))
            val page = (result as? Resource.Success)?.data
            // A failed result or one without data stops paging and marks the load unsuccessful,
            // while the items from earlier pages are still published below.
            if (page == null) {
                ok = false
                break
            }
            all.addAll(page.dataList)
            // The last ID of a non-empty page becomes the next cursor, and the loop ends on an
            // empty page even if hasMore is set, since the cursor would not move. Example: a page
            // [a, b, c] with hasMore, then [d] without, gives cursors empty then c, and four
            // sections.
            if (page.dataList.isNotEmpty()) cursor = page.dataList.last().ID
        } while (page.hasMore && page.dataList.isNotEmpty())
        // The success flag is set before the sections, and loading ends last.
        viewModel.successState.value = ok
        viewModel.sections.value = all
        viewModel.loadingState.value = false
    }
}
