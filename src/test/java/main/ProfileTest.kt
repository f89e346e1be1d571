/*
 * Drives Main's profile tab under Robolectric against the backend that AppRun starts. Each test
 * gets a logged-in Main through profile, clicks one profile entry, and follows the dialog or the
 * started intent that click produces. profile opens the tab and waits until the organizer name
 * shows, so later clicks find rendered entries. run.settle and run.nextActivity are the waits
 * between steps, and nextActivity consumes the intent it returns. The @After stop shuts down the
 * backend and Koin after every test.
 */
package main

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.databinding.ActivityFeedbackBinding
import com.syletro.android.accupasspartner.databinding.ActivityMainBinding
import com.syletro.android.accupasspartner.main.MainActivity
import com.syletro.android.accupasspartner.page.feedback.FeedbackActivity
import com.syletro.android.accupasspartner.page.qrcode.staffauthorized.AuthorizedStaffActivity
import com.syletro.android.accupasspartner.page.splash.LoadingActivity
import com.syletro.android.accupasspartner.widget.dialog.CanNotDeleteAccountNeedContactCsDialog
import com.syletro.android.accupasspartner.widget.dialog.StaffAuthorizationExpirationReminderDialog
import app.data.SessionInfo
import app.data.SpInfoProvider
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import testing.AppRun
import testing.Scanning
import testing.Screen

/** Jobs 12, 13 and 14 from Main's profile tab. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own AppRun, with its
     * own copy of the backend data and its own port.
     */
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * By default main is a freshly logged-in Main with the organizer already picked. A test that
     * needs other state builds its own Main first and passes it in.
     */
    private fun profile(main: MainActivity = run.mainWithOrganizer()): MainActivity {
        (main.binding as ActivityMainBinding).tabProfile.performClick()
        // The organizer name showing marks the tab as rendered. Without this wait, Screen.click
        // could fail with an error because the text it looks for is not on screen yet.
        run.settle { "台北音樂祭" in Screen.texts(main.window.decorView) }
        return main
    }

    @Test
    fun deleteAccountLeadsToSupportWhereFeedbackIsSent() {
        val main = profile()
        // The entry with the text R.string.agree_agreement_4 is the one this test treats as
        // deleting the account. The app answers with CanNotDeleteAccountNeedContactCsDialog
        // instead of deleting.
        Screen.click(main.window.decorView, main.getString(R.string.agree_agreement_4))
        run.settle { Screen.dialogs(main).any { it is CanNotDeleteAccountNeedContactCsDialog } }
        // single() also asserts that no other dialog is showing at this point.
        val dialog = Screen.dialogs(main).single()
        // The support link is a ClickableSpan inside the dialog's text, not a view of its own. The
        // test therefore finds the TextView holding the link text and calls the span's onClick
        // directly. single() fails unless exactly one such view and span exist.
        val link = Screen.views<TextView>(dialog.dialog!!.window!!.decorView).single { it.text.contains(main.getString(R.string.desc_error_account_cannot_be_removed_link)) }
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        // The intent that the span started is used to build a real FeedbackActivity, so the form
        // opens as the link would open it.
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, run.nextActivity(main)).setup().get()
        val b = feedback.binding as ActivityFeedbackBinding
        // The text is whitespace only. The assertion after the click shows that nothing reached
        // the backend, so blank text is rejected before sending.
        b.feedbackInput.setText("   ")
        b.nextButton.binding.tvNext.performClick()
        assertTrue(run.stub.feedback.isEmpty())
        b.feedbackInput.setText("掃描後畫面沒有反應")
        b.nextButton.binding.tvNext.performClick()
        // The status layout becoming visible marks the end of the send's round trip to the
        // backend.
        run.settle { feedback.pageFeedbackBinding.statusLayout.visibility == View.VISIBLE }
        assertEquals(feedback.getString(R.string.feedbackSuccess), feedback.pageFeedbackBinding.statusText.text.toString())
        // The backend records each posted feedback as a map. Description holds the text as typed.
        // Email was never entered on the form, so its value comes from the organizer login.
        assertEquals("掃描後畫面沒有反應", run.stub.feedback.single()["Description"])
        assertEquals("organizer@example.com", run.stub.feedback.single()["Email"])
    }

    @Test
    fun logoutClearsTheSessionAndRestartsTheApp() {
        val main = profile()
        Screen.click(main.window.decorView, main.getString(R.string.logout))
        // Logout asks for confirmation in a platform AlertDialog, not a DialogFragment. It is
        // found through ShadowDialog because Screen.dialogs only lists DialogFragments.
        run.settle { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(LoadingActivity::class.java.name, run.nextActivity(main).component?.className)
        // Reading the stored user info back returns the default, which shows the login was removed
        // from preferences. Both this check and the next one read the app's global Koin objects.
        assertEquals("", get<SpInfoProvider>(SpInfoProvider::class.java).store.getString(SpInfoProvider.KEY_USER_INFO, ""))
        assertEquals(null, get<SessionInfo>(SessionInfo::class.java).orgInfo)
    }

    @Test
    fun logoutWithinADayOfAuthorizingStaffShowsTheReminderFirst() {
        // Opening the scanner and then building AuthorizedStaffActivity with its verify data
        // records a staff authorization on this device. That makes the following logout fall
        // within a day of authorizing.
        val scanner = Scanning.openScanner(run)
        Robolectric.buildActivity(AuthorizedStaffActivity::class.java,
            Intent().putExtra("PREVIOUS_VERIFY_DATA", scanner.previousVerifyData)).setup()
        // This Main is built with no intent and passed to profile, so the default login is not
        // repeated.
        val main = profile(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        Screen.click(main.window.decorView, main.getString(R.string.logout))
        run.settle { Screen.dialogs(main).any { it is StaffAuthorizationExpirationReminderDialog } }
        // The reminder's first two texts are its title and its question. take(2) leaves out the
        // button texts that follow them.
        val reminder = Scanning.root(Screen.dialogs(main).single())
        assertEquals(listOf("工作人員授權提醒", "24 小時內已授權工作人員驗票，確定要登出嗎？"), Screen.texts(reminder).take(2))
        // Confirming the reminder does not log out yet. It leads to the same AlertDialog as a
        // plain logout, so the order is reminder, then confirmation, then restart.
        Screen.views<TextView>(reminder).single { it.text == main.getString(R.string.confirm) }.performClick()
        run.settle { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(LoadingActivity::class.java.name, run.nextActivity(main).component?.className)
    }

    @Test
    fun englishIsSavedAndTheAppRestarts() {
        val main = profile()
        Screen.click(main.window.decorView, main.getString(R.string.my_language))
        // The menu's animation keeps the looper busy, so only a bounded number of its tasks run.
        repeat(100) { shadowOf(Looper.getMainLooper()).runOneTask() }
        // The choices open in a popup window of their own.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        // The language popup is not under the activity's decor view, so it is reached by
        // reflection. WindowManagerGlobal's mViews holds the root view of every attached window,
        // and the popup, opened last, is the last entry.
        @Suppress("UNCHECKED_CAST")
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        Screen.click(windows.last(), "English")
        assertEquals(LoadingActivity::class.java.name, run.nextActivity(main).component?.className)
        // Choosing English restarts from LoadingActivity, and the language is stored as en_US.
        assertEquals("en_US", get<SpInfoProvider>(SpInfoProvider::class.java).language)
    }

    @Test
    fun privacyPolicyOpensInACustomTab() {
        val main = profile()
        Screen.click(main.window.decorView, main.getString(R.string.agree_agreement_3))
        val tab = run.nextActivity(main)
        assertEquals(Intent.ACTION_VIEW, tab.action)
        // CustomTabsIntent.Builder puts EXTRA_SESSION on every intent it builds, even without a
        // session. Finding that extra shows a Custom Tab was requested rather than a plain
        // ACTION_VIEW.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        assertEquals("https://events.example/terms/privacy", tab.dataString)
    }
}
