package detailhandlers

import android.view.View
import com.syletro.android.accupasspartner.data.GetOrderTicketDetaiRequest
import com.syletro.android.accupasspartner.data.OrderTicketDetailResultModel
import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.page.qrcodeticketdetail.QrCodeTicketDetailActivity
import com.syletro.android.accupasspartner.page.qrcodeticketdetail.QrcodeTicketDetailVM
import com.syletro.android.accupasspartner.widget.dialog.AuthInvalidDialog

/** Fetches the scanned ticket's order detail. */
class FetchOrderTicketDetailBlock(
    private val vm: QrcodeTicketDetailVM,
    private val request: GetOrderTicketDetaiRequest
) {
    suspend operator fun invoke() {
        vm.loading.value = true
        val result = vm.repository(request)
        vm.loading.value = false
        when (result) {
            is Resource.Success -> result.data?.let { vm.ticketDetail.value = it } ?: run { vm.showEmpty.value = true }
            is Resource.Error -> if (result.errorMsg == "112") vm.authInvalid.value = true else vm.showEmpty.value = true
            else -> Unit
        }
    }
}

/** Shows the one order ticket as the gallery's only card. */
class TicketDetailObserver(private val activity: QrCodeTicketDetailActivity) : (OrderTicketDetailResultModel) -> Unit {
    override fun invoke(ticket: OrderTicketDetailResultModel) {
        activity.viewAdapter.orderTickets = mutableListOf(ticket)
        activity.viewAdapter.notifyDataSetChanged()
    }
}

/** An expired staff authorization: its dialog's dismissal sends the device back to the scanner. */
class AuthInvalidObserver(private val activity: QrCodeTicketDetailActivity) : (Boolean) -> Unit {
    override fun invoke(invalid: Boolean) {
        if (invalid) AuthInvalidDialog.createDialog(activity).show(activity.supportFragmentManager, "AuthInvalidDialog")
    }
}

/** The dimmed cover around the card closes the screen. */
class CoverClickListener(private val activity: QrCodeTicketDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.finish()
}

/** Nothing more to draw while the detail loads. */
object LoadingObserver : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) = Unit
}

/** A ticket that could not be read keeps the empty card list. */
object EmptyStateObserver : (Boolean) -> Unit {
    override fun invoke(isEmpty: Boolean) = Unit
}
