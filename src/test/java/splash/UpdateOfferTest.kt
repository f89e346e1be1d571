/*
 * Checks the update dialog that LoadingActivity shows when the backend's current version is raised
 * to 1.2.0. offer builds a loading screen, waits for CheckUpdateDialog, and returns the activity
 * with the dialog's binding. The test calls offer twice with a new LoadingActivity, because the
 * first choice moves on and leaves no dialog to press.
 */
package splash

import android.content.Intent
import com.syletro.android.accupasspartner.databinding.DialogCheckUpdateBinding
import com.syletro.android.accupasspartner.page.login.LoginActivity
import com.syletro.android.accupasspartner.page.splash.LoadingActivity
import com.syletro.android.accupasspartner.widget.dialog.CheckUpdateDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.Screen

/** Job 1's update dialog on the loading screen, when the backend knows a newer version. */
@RunWith(RobolectricTestRunner::class)
class UpdateOfferTest {
    /**
     * Every test in this class sees CurrentAppVersion 1.2.0 in the backend data.
     */
    private val run = AppRun { it.replace("\"CurrentAppVersion\": \"1.1.5\"", "\"CurrentAppVersion\": \"1.2.0\"") }

    @After
    fun stop() = run.stop()

    private fun offer(): Pair<LoadingActivity, DialogCheckUpdateBinding> {
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        run.settle { Screen.dialogs(loading).any { it is CheckUpdateDialog } }
        return loading to (Screen.dialogs(loading).single() as CheckUpdateDialog).binding as DialogCheckUpdateBinding
    }

    @Test
    fun laterGoesOnToLoginAndUpdateOpensTheStore() {
        val (loading, dialog) = offer()
        // tvFirstAction is the choice that skips the update and goes on to login.
        dialog.tvFirstAction.performClick()
        assertEquals(LoginActivity::class.java.name, run.nextActivity(loading).component?.className)

        val (again, second) = offer()
        second.tvSecondAction.performClick()
        val store = run.nextActivity(again)
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store intent's data ends with details?id= followed by this app's package name. The
        // loading screen is finishing after the update choice.
        assertTrue(store.dataString!!.endsWith("details?id=" + again.packageName))
        assertTrue(again.isFinishing)
    }
}
