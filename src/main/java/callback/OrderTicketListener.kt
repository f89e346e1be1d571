package callback

import com.syletro.android.accupasspartner.data.OrderTicketDetailResultModel

/** The check-in button of an order ticket card. */
interface OrderTicketListener {
    fun onCheckIn(ticket: OrderTicketDetailResultModel)
}
