/*
 * Robolectric tests of the announcement tab in MainActivity, the all-events screen and the
 * dashboard web screen, driven through the AppRun and Screen helpers. Each test starts Main with
 * an organizer, waits with run.settle until the screen reaches the expected state, and then checks
 * what is shown or which Intent starts next. The @After hook stops the run after every test.
 */
package announcement

import android.net.ConnectivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.CookieManager
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.databinding.ActWebDashboardBinding
import com.syletro.android.accupasspartner.main.MainActivity
import com.syletro.android.accupasspartner.page.announcement.AllEventActivity
import com.syletro.android.accupasspartner.page.announcement.info.AnnouncementDetailDialog
import com.syletro.android.accupasspartner.page.announcement.list.AnnouncementFragment
import com.syletro.android.accupasspartner.page.dashboard.DashboardWebActivity
import com.syletro.android.accupasspartner.widget.dialog.ForceLogoutDialog
import com.syletro.android.accupasspartner.widget.dialog.StatusDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import announcement.ui.ShowDetailDialogHandler
import app.startup.DateFormatter
import dashboard.web.DashboardJsBridge
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun
import testing.Screen

/** Jobs 8 to 11 from Main's first tab. */
@RunWith(RobolectricTestRunner::class)
class AnnouncementsTest {
    /**
     * JUnit creates a fresh test instance for every test method, so each test gets its own AppRun.
     */
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * Returns Main and its only AnnouncementFragment. single() fails the test if that fragment is
     * missing or duplicated.
     */
    private fun firstTab(): Pair<MainActivity, AnnouncementFragment> {
        val main = run.mainWithOrganizer()
        run.settle { "台北音樂祭 2027" in Screen.texts(main.window.decorView) }
        return main to main.supportFragmentManager.fragments.filterIsInstance<AnnouncementFragment>().single()
    }

    @Test
    fun theTabShowsHelpEventsAndAnnouncementsWhoseDetailOpens() {
        val (main, tab) = firstTab()
        val texts = Screen.texts(main.window.decorView)
        // The help title and both event titles must already show. On failure, the message prints
        // every text that was found.
        assertTrue(texts.toString(), texts.containsAll(listOf(main.getString(R.string.qa_title), "台北音樂祭 2027", "音樂祭線上場")))
        // The first page: three announcements, newest first.
        run.settle { tab.getViewModel().announcementsLive.value?.size == 3 }
        // Scrolling to the end of the list loads the next page, once the events row has loaded too.
        run.settle { tab.getViewModel().eventsLive.value?.size == 2 }
        // Finds the first semantics node that offers ScrollToIndex and scrolls it to its last row,
        // which is rowCount minus one.
        fun scrollToEnd() = Screen.nodes(main.window.decorView).first { SemanticsActions.ScrollToIndex in it.config }
            .config.let { it[SemanticsActions.ScrollToIndex].action!!.invoke(it[SemanticsProperties.CollectionInfo].rowCount - 1) }
        scrollToEnd()
        // The count goes from three to four, so one scroll to the end fetched exactly one more
        // announcement.
        run.settle { tab.getViewModel().announcementsLive.value?.size == 4 }
        // The last announcement's date shows in the list's time zone, as the detail dialog shows it.
        scrollToEnd()
        // Waits for the formatter's output with offset 8.0 and style 1. The next line checks that
        // the raw timestamp is not shown anywhere.
        run.settle { DateFormatter().formatDate("2026-12-06T09:00:00", 8.0, 1) in Screen.texts(main.window.decorView) }
        assertTrue("2026-12-06T09:00:00" !in Screen.texts(main.window.decorView))

        val item = tab.getViewModel().announcementsLive.value!!.first()
        // Invokes the handler directly with the first loaded item instead of tapping its row.
        ShowDetailDialogHandler(tab, item)(item)
        run.settle { Screen.dialogs(main).any { it is AnnouncementDetailDialog } && "驗票功能更新" in Screen.texts(Screen.dialogs(main).single().dialog!!.window!!.decorView) }
        // The body is the announcement's HTML, and a tapped link opens in a custom tab.
        val web = Screen.views<WebView>(Screen.dialogs(main).single().dialog!!.window!!.decorView).single()
        // The WebView was loaded with base64-encoded data, so the data is decoded before the link
        // is searched for.
        assertTrue(String(Base64.decode(shadowOf(web).lastLoadData.data, Base64.DEFAULT)).contains("https://help.example/1"))
        // A hand-built main-frame GET request with a gesture, pointing at the same link, is given
        // to the page's WebViewClient.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://help.example/1")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // True means the client took over the navigation itself. The Intent it started is then
        // read from Main.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        val opened = run.nextActivity(main)
        assertEquals(Intent.ACTION_VIEW to "https://help.example/1", opened.action to opened.dataString)
    }

    @Test
    fun allEventsOpenTheDashboardOrSayOffline() {
        val (main, tab) = firstTab()
        Screen.click(main.window.decorView, main.getString(R.string.announcement_more))
        // AllEventActivity is built from the Intent that Main started, so it receives the same
        // extras.
        val all = Robolectric.buildActivity(AllEventActivity::class.java, run.nextActivity(main)).setup().get()
        run.settle { "音樂祭線上場" in Screen.texts(all.window.decorView) }
        // Each event once, here and still in Main's row.
        assertEquals(1, Screen.texts(all.window.decorView).count { it == "台北音樂祭 2027" })
        assertEquals(2, tab.getViewModel().eventsLive.value?.size)
        Screen.click(all.window.decorView, "台北音樂祭 2027")
        val dashboard = run.nextActivity(all)
        assertEquals(DashboardWebActivity::class.java.name, dashboard.component?.className)
        // The dashboard receives the tapped event's ID under KEY_EID.
        assertEquals("event-1", dashboard.getStringExtra("KEY_EID"))

        val cm = all.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no default network and no active network info, tapping the second event must raise
        // a StatusDialog.
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
        Screen.click(all.window.decorView, "音樂祭線上場")
        run.settle { Screen.dialogs(all).any { it is StatusDialog } }
    }

    @Test
    fun dashboardSendsTheSessionCookiesPollsAndShowsTheExpiredDialog() {
        val (main, _) = firstTab()
        // The dashboard is built directly with KEY_EID while Main stays alive, so the test can
        // later check that Main is not finishing.
        val dashboard = Robolectric.buildActivity(DashboardWebActivity::class.java,
            android.content.Intent().putExtra("KEY_EID", "event-1")).setup().get()
        // The page's first request carries the auth token and language cookies, and the chart is
        // refreshed with the token every ten minutes.
        val web = (dashboard.binding as ActWebDashboardBinding).webView
        // The cookies are looked up for the last URL the shadow WebView loaded.
        val cookie = CookieManager.getInstance().getCookie(shadowOf(web).lastLoadedUrl).orEmpty()
        assertTrue(cookie, Regex("app_auth_token=[^;]+").containsMatchIn(cookie) && "lang=zh-TW" in cookie)
        // Advances the main looper by ten minutes so the periodic refresh has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertTrue(shadowOf(web).lastEvaluatedJavascript.orEmpty().startsWith("javascript:refreshChartData('"))
        // Calls the bridge with the error string "112". This must show a ForceLogoutDialog that
        // cannot be cancelled.
        DashboardJsBridge(dashboard).errorCode("112")
        run.settle { Screen.dialogs(dashboard).any { it is ForceLogoutDialog } }
        assertTrue(Screen.dialogs(dashboard).single().isCancelable.not())
        assertTrue(main.isFinishing.not())
        // The session ends when the dialog's button is tapped, not when the dialog shows.
        assertTrue(dashboard.authStore.orgInfo != null)
        // testing.Scanning.root gives the dialog's view tree, which is searched for the one
        // TextView with the expired-button label.
        val expired = testing.Scanning.root(Screen.dialogs(dashboard).single())
        Screen.views<android.widget.TextView>(expired).single { it.text == dashboard.getString(R.string.session_expired_btn) }.performClick()
        assertTrue(dashboard.authStore.orgInfo == null)
    }
}
