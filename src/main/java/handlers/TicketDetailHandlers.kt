package handlers

import android.view.View
import callback.OrderTicketListener
import com.syletro.android.accupasspartner.data.GetRegUserOrderTicketDetailsRequest
import com.syletro.android.accupasspartner.data.OrderTicketDetailResultModel
import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.page.searchticket.ticketdetail.SearchTicketDetailInfoActivity
import com.syletro.android.accupasspartner.page.searchticket.ticketdetail.SearchTicketDetailVM

/** Fetches one page of the attendee's order tickets and appends it. */
class FetchRegUserTicketsBlock(
    private val vm: SearchTicketDetailVM,
    private val request: GetRegUserOrderTicketDetailsRequest
) {
    suspend operator fun invoke() {
        vm.isLoading.value = true
        vm.isInitialized = true
        val result = vm.repository(request)
        vm.isInitialized = false
        vm.isLoading.value = false
        when (result) {
            is Resource.Success -> result.data?.let { page ->
                vm.hasMorePages = page.hasMore
                if (page.dataList.isNotEmpty()) vm.requestToken = page.dataList.last().orderTicketID
                vm.ticketDetails.addAll(page.dataList)
                vm.pageIndex++
                vm.isEmpty.value = vm.ticketDetails.isEmpty()
                vm.ticketDetailsLiveData.value = vm.ticketDetails
            }
            is Resource.Error -> if (result.errorMsg == "112") vm.authInvalid.value = true else vm.isEmpty.value = vm.ticketDetails.isEmpty()
            else -> Unit
        }
    }
}

/** The cards show the tickets as the view model holds them. */
class TicketDetailsObserver(private val activity: SearchTicketDetailInfoActivity) : (List<OrderTicketDetailResultModel>) -> Unit {
    override fun invoke(tickets: List<OrderTicketDetailResultModel>) {
        activity.viewAdapter.orderTickets = tickets.toMutableList()
        activity.viewAdapter.notifyDataSetChanged()
    }
}

/** A check-in result: the attendee's tickets are read again to show it. */
class VerifyDataObserver(private val activity: SearchTicketDetailInfoActivity) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        activity.ticketViewModel.ticketDetails.clear()
        activity.ticketViewModel.requestToken = ""
        activity.loadTicketDetails()
    }
}

/** A card's check-in button verifies that ticket with the screen's event setting. */
class OrderTicketDetailListener(private val activity: SearchTicketDetailInfoActivity) : OrderTicketListener {
    override fun onCheckIn(ticket: OrderTicketDetailResultModel) {
        activity.verifyTicket(ticket.orderTicketID, activity.previousVerifyData.isSelectAllTicketClass, false, false)
    }
}

class AuthInvalidObserver(private val activity: SearchTicketDetailInfoActivity) : (Boolean) -> Unit {
    override fun invoke(invalid: Boolean) {
        if (invalid) activity.initViews()
    }
}

/** The dimmed cover around the cards closes the screen. */
class CoverClickListener(private val activity: SearchTicketDetailInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.finish()
}

/** The verify dialogs already show progress; nothing more to draw here. */
object LoadingStateObserver : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) = Unit
}

/** An attendee with no tickets keeps the empty card list. */
object EmptyStateObserver : (Boolean) -> Unit {
    override fun invoke(isEmpty: Boolean) = Unit
}
