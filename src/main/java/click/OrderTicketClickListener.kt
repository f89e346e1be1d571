/*
 * Function-type click handler that forwards one card's ticket to the adapter's listener; with no
 * listener set, the tap does nothing.
 */
package click

import android.view.View
import com.syletro.android.accupasspartner.data.OrderTicketDetailResultModel
import com.syletro.android.accupasspartner.widget.adapter.OrderTicketDetailAdapter

/** Hands a card's check-in tap to the adapter's listener. */
class OrderTicketClickListener(
    private val adapter: OrderTicketDetailAdapter,
    private val ticket: OrderTicketDetailResultModel
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.listener?.onCheckIn(ticket)
    }
}
