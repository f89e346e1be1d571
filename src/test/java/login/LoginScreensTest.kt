/*
 * Robolectric tests of the login landing screen and the email login. A correct organizer login
 * must start MainActivity. A wrong password must keep the screen and show one failure dialog whose
 * buttons show in full. The terms link must launch a VIEW Intent for the policy page.
 */
package login

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.databinding.FragmentLoginBinding
import com.syletro.android.accupasspartner.main.MainActivity
import com.syletro.android.accupasspartner.page.login.LoginActivity
import com.syletro.android.accupasspartner.page.login.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import testing.Scanning
import testing.Screen

/** Jobs 2 and 3 from the login screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun organizerLogsInWithEmailAndPassword() {
        assertEquals(MainActivity::class.java.name, run.logInAsOrganizer().component?.className)
    }

    /**
     * Native graphics and a fixed phone-sized configuration give the dialog real measurements for
     * the button check below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun wrongPasswordShowsTheLoginFailedDialog() {
        try {
            run.logInAsOrganizer(password = "wrong-password1")
        } catch (e: IllegalStateException) {
            // Nothing is started: the screen shows the failure dialog instead.
        }
        // run.lastScreen is read after the attempt, whether or not it threw.
        val activity = run.lastScreen
        run.settle { Screen.report(activity).contains(activity.getString(R.string.error_d1_face_book_fail)) }
        Scanning.idle(run)
        // The single dialog's buttons must show their whole text at this screen size.
        assertTrue(Screen.buttonsShowWhole(Screen.dialogs(activity).single()))
    }

    @Test
    fun theLandingsTermsLinkOpensThePolicyPage() {
        val landing = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val fragment = landing.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        val terms = (fragment.binding as FragmentLoginBinding).termsText
        val text = terms.text as Spanned
        // The terms text must hold exactly one ClickableSpan, and clicking it must start the next
        // activity.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(terms)
        val page = run.nextActivity(landing)
        assertEquals(Intent.ACTION_VIEW to "https://www.eventhub.example/terms/privacy", page.action to page.dataString)
    }
}
