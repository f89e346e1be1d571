/*
 * Starts the app from LoadingActivity on a device with no stored data and follows the intent it
 * starts to LoginActivity. It then builds that screen, prints its visible texts and dialogs, and
 * saves a PNG of it. NATIVE graphics mode makes the PNG hold real drawing.
 */
package splash

import com.syletro.android.accupasspartner.page.login.LoginActivity
import com.syletro.android.accupasspartner.page.splash.LoadingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import testing.AppRun
import testing.Screen
import java.io.File

/**
 * Job 1 through the app's own start: the launcher against the backend stand-in. Also the README's
 * start command: it prints what shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    /**
     * Building AppRun starts this test's backend and sets the app's API URL before any activity is
     * created.
     */
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun freshInstallReachesTheLoginScreen() {
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        val next = run.nextActivity(loading)
        assertEquals(LoginActivity::class.java.name, next.component?.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        // Idling the main looper lets posted layout and first-frame work finish before the screen
        // is reported and drawn.
        ShadowLooper.idleMainLooper()
        println(Screen.report(login))
        println("PNG: " + Screen.png(login, File("target/screen.png")).absolutePath)
    }
}
