package login

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.databinding.FragmentEmailLoginBinding
import com.syletro.android.accupasspartner.databinding.FragmentLoginBinding
import com.syletro.android.accupasspartner.main.MainActivity
import com.syletro.android.accupasspartner.page.login.EmailLoginFragment
import com.syletro.android.accupasspartner.page.login.LoginActivity
import com.syletro.android.accupasspartner.page.login.LoginFragment
import com.syletro.android.accupasspartner.page.login.OrgLoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.Screen

/** Jobs 2 and 3 from the login screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    private fun emailLogin(): Pair<OrgLoginActivity, FragmentEmailLoginBinding> {
        val landing = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val loginFragment = landing.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        (loginFragment.binding as FragmentLoginBinding).orgLoginLayout.performClick()
        val orgLogin = Robolectric.buildActivity(OrgLoginActivity::class.java, run.nextActivity(landing)).setup().get()
        run.settle { orgLogin.supportFragmentManager.findFragmentByTag("EmailLoginFragment")?.view != null }
        val fragment = orgLogin.supportFragmentManager.findFragmentByTag("EmailLoginFragment") as EmailLoginFragment
        return orgLogin to (fragment.binding as FragmentEmailLoginBinding)
    }

    private fun type(field: EditText, text: String) = field.setText(text)

    @Test
    fun organizerLogsInWithEmailAndPassword() {
        val (activity, b) = emailLogin()
        type(b.emailInput, "organizer@example.com")
        type(b.passwordInput, "partner123")
        b.loginButton.performClick()
        assertEquals(MainActivity::class.java.name, run.nextActivity(activity).component?.className)
    }

    @Test
    fun wrongPasswordShowsTheLoginFailedDialog() {
        val (activity, b) = emailLogin()
        type(b.emailInput, "organizer@example.com")
        type(b.passwordInput, "wrong-password1")
        b.loginButton.performClick()
        run.settle { Screen.dialogs(activity).isNotEmpty() }
        val report = Screen.report(activity)
        assertTrue(report, report.contains(activity.getString(R.string.error_d1_face_book_fail)))
    }
}
