/*
 * Click handler for the confirm button of the event-and-ticket dialog. It first checks that an
 * event and at least one ticket (or all tickets) are chosen and that the network is available. It
 * then starts a background request that clears the server's verify-ticket cache for that event.
 * Without waiting for that request, it saves the selection, closes the settings info dialog and
 * opens the verify hint sheet.
 */
package page.selecteventandticket.lambdas

import com.syletro.android.accupasspartner.databinding.DialogSelectEventAndTicketBinding
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.data.RemoveVerifyTicketCacheRequest
import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.page.selecteventandticket.SelectEventAndTicketDialog
import com.syletro.android.accupasspartner.page.selecteventandticket.VerifyTicketHintDialogFragment
import com.syletro.android.accupasspartner.widget.dialog.StatusDialog
import kotlinx.coroutines.launch
import app.common.AppUtils
import verify.VerifyData

internal class ConfirmSelectionOnClick(
    private val dialog: SelectEventAndTicketDialog
) : (View) -> Unit {
    /**
     * Each return@with leaves the binding block, which holds the whole handler, so nothing after a
     * failed check runs.
     */
    override fun invoke(v: View) = with(dialog) {
        with(binding as DialogSelectEventAndTicketBinding) {
            when {
                selectedEvent == null -> {
                    confirmText.text = getString(R.string.msg_empty_event)
                    return@with
                }

                // With isAllTicketsSelected true, an empty ticket list still passes this check.
                !isAllTicketsSelected && selectedTickets.isEmpty() -> {
                    confirmText.text = getString(R.string.msg_empty_ticket)
                    return@with
                }

                else -> {}
            }

            // With no network, it shows a status dialog that cannot be cancelled and returns
            // before any request, save or navigation.
            if (!AppUtils.isNetworkAvailable(requireActivity())) {
                val context: Context = requireActivity()
                val bundle = Bundle()
                bundle.putString("description", context.getString(R.string.error_internet_connection))
                StatusDialog().apply {
                    arguments = bundle
                    isCancelable = false
                }.show(childFragmentManager, "StatusDialog")
                return@with
            }

            // A local copy lets the null check smart-cast, since the dialog's selectedEvent
            // property can be reassigned.
            val selectedEvent = selectedEvent
            if (selectedEvent != null) {
                // The event ID and the all-selected flag are read before launch, so the request
                // carries the values from the time of the click.
                val vm = viewModel
                val eventId = selectedEvent.ID
                val tickets = selectedTickets
                val isAllSelected = isAllTicketsSelected
                // Clear the cached verify-ticket data for the chosen event on the server
                vm.viewModelScope.launch {
                    vm.isLoading.value = true
                    val resource = vm.ticketRepository.execute(
                        RemoveVerifyTicketCacheRequest(eventId, isAllSelected, tickets)
                    )
                    vm.isLoading.value = false
                    // An error sets isEmpty and a success sets isTicketSelected. Any other result
                    // changes neither flag.
                    if (resource is Resource.Error) {
                        vm.isEmpty.value = true
                    } else if (resource is Resource.Success) {
                        vm.isTicketSelected.value = true
                    }
                }
            }
            // The search text is stored before saving, so both the saved selection and the hint
            // data carry the current keyword.
            previousKeyword = searchEdit.text.toString()

            val event = selectedEvent
            if (event != null) {
                settingStore.saveSelection(
                    event, selectedTickets, previousKeyword, isAllTicketsSelected
                )
            }
            (activity?.supportFragmentManager?.findFragmentByTag("EventSettingInfoDialog") as DialogFragment?)?.dismiss()

            // The hint sheet goes on the activity's fragment manager, not this dialog's child
            // manager. PREVIEW_DATA holds the event, tickets, all-selected flag and keyword.
            VerifyTicketHintDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "PREVIEW_DATA", VerifyData(
                            selectedEvent!!,
                            selectedTickets,
                            isAllTicketsSelected,
                            previousKeyword
                        )
                    )
                }
            }.show(requireActivity().supportFragmentManager, "VerifyTicketHintSheetDialogFragment")

        }
    }
}
