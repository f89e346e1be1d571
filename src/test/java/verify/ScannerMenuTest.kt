/*
 * Drives the scanner's menu under Robolectric through one AppRun: it searches attendees and checks
 * a ticket in by hand, opens a scanned ticket's detail and shows the event setting. Each screen
 * the app starts is built by hand from the intent that run.nextActivity returns. Before any
 * assertion reads a view, run.settle is given the condition that the next step depends on.
 */
package verify

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.databinding.ActQrcodeScanningBinding
import com.syletro.android.accupasspartner.databinding.ActTicketDetailBinding
import com.syletro.android.accupasspartner.page.EventSettingInfoDialog
import com.syletro.android.accupasspartner.page.qrcodeticketdetail.QrCodeTicketDetailActivity
import com.syletro.android.accupasspartner.page.searchticket.SearchTicketActivity
import com.syletro.android.accupasspartner.page.searchticket.ticketdetail.SearchTicketDetailInfoActivity
import com.syletro.android.accupasspartner.widget.adapter.OrderTicketDetailAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.Scanning
import testing.Screen

/** Jobs 17, 18 and 19 from the scanner: ticket detail, attendee search with check-in, event setting. */
@RunWith(RobolectricTestRunner::class)
class ScannerMenuTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own AppRun.
     */
    private val run = AppRun()

    /**
     * Runs after every test, failing ones included, so each run is stopped before the next test
     * begins.
     */
    @After
    fun stop() = run.stop()

    /**
     * RecyclerView only binds rows that have been laid out, so the list is measured and laid out
     * at a fixed 1080 by 1800 pixels before getChildAt or findViewHolderForAdapterPosition is
     * used.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1800)
    }

    @Test
    fun searchFindsAnAttendeeWhoseTicketIsCheckedInByHand() {
        val scanner = Scanning.openScanner(run)
        Screen.clickIconOf(scanner.window.decorView, scanner.getString(R.string.search_ticket))
        // The icon click only asks for SearchTicketActivity, which is then built from the intent
        // taken from the scanner.
        val search = Robolectric.buildActivity(SearchTicketActivity::class.java, run.nextActivity(scanner)).setup().get()
        // A key that matches nobody must switch the content to child 1, the empty view with its
        // no-data text.
        search.binding.searchEditText.setText("nobody-here")
        search.binding.searchIcon.performClick()
        run.settle { search.binding.contentSwitcher.displayedChild == 1 }
        assertEquals(search.getString(R.string.msg_no_ticket_data), search.binding.emptyList.emptyText.text.toString())
        assertTrue(search.binding.emptyList.root.isShown && !search.binding.ticketList.isShown)

        // A key matching exactly one attendee must switch back to child 0 with a single row.
        search.binding.searchEditText.setText("0912345678")
        search.binding.searchIcon.performClick()
        run.settle { search.binding.contentSwitcher.displayedChild == 0 && search.binding.ticketList.adapter?.itemCount == 1 }
        assertTrue(search.binding.ticketList.isShown && !search.binding.emptyList.root.isShown)
        layOut(search.binding.ticketList)
        // Tapping the attendee's row opens that attendee's ticket detail.
        search.binding.ticketList.getChildAt(0).performClick()

        val detail = Robolectric.buildActivity(SearchTicketDetailInfoActivity::class.java, run.nextActivity(search)).setup().get()
        // The detail is expected to hold two entries for this attendee before it is laid out.
        run.settle { detail.viewAdapter.itemCount == 2 }
        val list = (detail.binding as ActTicketDetailBinding).ticketList
        layOut(list)
        // The first card starts with no check-in history.
        val card = list.findViewHolderForAdapterPosition(0) as OrderTicketDetailAdapter.ItemViewHolder
        assertTrue(Screen.texts(card.itemView).contains(detail.getString(R.string.order_ticket_detail_no_history)))
        card.binding.layoutAction.performClick()
        // The check-in is recorded and the attendee's tickets are read again to show it.
        run.settle { detail.viewAdapter.orderTickets.first().inVerifyTicketList.first().logList.isNotEmpty() }
        // Lays out again so the first row is rebound with the new log before its texts are read.
        layOut(list)
        assertFalse(Screen.texts(list.getChildAt(0)).contains(detail.getString(R.string.order_ticket_detail_no_history)))
    }

    @Test
    fun aScannedTicketsDetailAndTheEventSettingShow() {
        val scanner = Scanning.openScanner(run)
        // After this scan, the ticket's detail is expected to hold exactly one log entry.
        Scanning.scan(run, scanner, "1000000000000000000003")
        val b = scanner.binding as ActQrcodeScanningBinding
        run.settle { b.tvResultTitle.text.isNotEmpty() }
        // Tapping the result panel opens the detail of the ticket just scanned.
        b.layoutResult.performClick()
        val detail = Robolectric.buildActivity(QrCodeTicketDetailActivity::class.java, run.nextActivity(scanner)).setup().get()
        run.settle { detail.viewAdapter.itemCount == 1 }
        assertEquals("1000000000000000000003", detail.viewAdapter.orderTickets.single().orderTicketID)
        assertEquals(1, detail.viewAdapter.orderTickets.single().inVerifyTicketList.single().logList.size)

        // The event setting opens from the scanner's menu icon as a dialog, and its texts must
        // include the event name and the chosen class behind a bullet.
        Screen.clickIconOf(scanner.window.decorView, scanner.getString(R.string.event_setting))
        run.settle { Screen.dialogs(scanner).any { it is EventSettingInfoDialog } }
        val setting = Scanning.dialogTexts(scanner)
        // On failure, the assertion message prints every text the dialog showed.
        assertTrue(setting.toString(), setting.contains("台北音樂祭 2027") && setting.contains("• 全票"))
    }
}
