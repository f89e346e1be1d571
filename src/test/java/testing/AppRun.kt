package testing

import android.app.Activity
import android.content.Intent
import com.syletro.android.accupasspartner.databinding.FragmentEmailLoginBinding
import com.syletro.android.accupasspartner.databinding.FragmentLoginBinding
import com.syletro.android.accupasspartner.main.MainActivity
import com.syletro.android.accupasspartner.page.login.EmailLoginFragment
import com.syletro.android.accupasspartner.page.login.LoginActivity
import com.syletro.android.accupasspartner.page.login.LoginFragment
import com.syletro.android.accupasspartner.page.login.OrgLoginActivity
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStub
import java.io.File

/** The backend stand-in on a free port with a fresh copy of its data, and the app pointed at it. */
class AppRun(edit: (String) -> String = { it }) {
    val stub: BackendStub

    init {
        val data = File.createTempFile("backend", ".json")
        data.writeText(edit(File("stubs/backend/backend-data.json").readText()))
        stub = BackendStub(System.getProperty("partner.api.key") ?: "partner", data).start()
        System.setProperty("partner.api.url", stub.url)
    }

    fun stop() {
        stub.stop()
        stopKoin()
    }

    /** Lets the main looper and the app's background calls run until [done] holds. */
    fun settle(done: () -> Boolean) {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        error("did not settle")
    }

    /** The email login form, reached from the login landing's organizer entry. */
    fun emailLoginForm(): Pair<OrgLoginActivity, EmailLoginFragment> {
        val landing = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val loginFragment = landing.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        (loginFragment.binding as FragmentLoginBinding).orgLoginLayout.performClick()
        val orgLogin = Robolectric.buildActivity(OrgLoginActivity::class.java, nextActivity(landing)).setup().get()
        settle { orgLogin.supportFragmentManager.findFragmentByTag("EmailLoginFragment")?.view != null }
        return orgLogin to orgLogin.supportFragmentManager.findFragmentByTag("EmailLoginFragment") as EmailLoginFragment
    }

    /** Logs in through the login landing and the email form; returns the Main intent it starts. */
    fun logInAsOrganizer(email: String = "organizer@example.com", password: String = "partner123"): Intent {
        val (orgLogin, fragment) = emailLoginForm()
        val form = fragment.binding as FragmentEmailLoginBinding
        form.emailInput.setText(email)
        form.passwordInput.setText(password)
        form.loginButton.performClick()
        lastScreen = orgLogin
        return nextActivity(orgLogin)
    }

    /** The screen the last [logInAsOrganizer] ended on. */
    lateinit var lastScreen: OrgLoginActivity

    /** Logs in, opens Main and picks [organizer] in the picker that opens by itself. */
    fun mainWithOrganizer(organizer: String = "台北音樂祭"): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, logInAsOrganizer()).setup().get()
        fun picker() = Screen.dialogs(main).firstOrNull()?.dialog?.window?.decorView
        settle { picker()?.let { organizer in Screen.texts(it) } == true }
        Screen.click(picker()!!, organizer)
        settle { Screen.dialogs(main).isEmpty() }
        return main
    }

    /** The next activity [activity] starts, once it has started one. */
    fun nextActivity(activity: Activity): Intent {
        val shadow = shadowOf(activity)
        try {
            settle { shadow.peekNextStartedActivity() != null }
        } catch (e: IllegalStateException) {
            error("nothing started after ${activity.javaClass.simpleName}:\n" + Screen.report(activity))
        }
        return shadow.nextStartedActivity
    }
}
