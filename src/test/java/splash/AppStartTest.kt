package splash

import android.content.Intent
import com.syletro.android.accupasspartner.page.login.LoginActivity
import com.syletro.android.accupasspartner.page.splash.LoadingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStub
import testing.Screen
import java.io.File

/**
 * Job 1 through the app's own start: the launcher against the backend stand-in. Also the README's
 * start command: it prints what shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private lateinit var stub: BackendStub

    @Before
    fun startBackend() {
        val data = File.createTempFile("backend", ".json")
        File("stubs/backend/backend-data.json").copyTo(data, overwrite = true)
        stub = BackendStub(System.getProperty("partner.api.key") ?: "partner", data).start()
        System.setProperty("partner.api.url", stub.url)
    }

    @After
    fun stop() {
        stub.stop()
        stopKoin()
    }

    /** Runs the main looper until the activity has started another one. */
    private fun nextActivity(activity: android.app.Activity): Intent {
        val shadow = shadowOf(activity)
        repeat(500) {
            ShadowLooper.idleMainLooper()
            shadow.peekNextStartedActivity()?.let { return shadow.nextStartedActivity }
            Thread.sleep(20)
        }
        error("nothing started after ${activity.javaClass.simpleName}:\n" + Screen.report(activity))
    }

    @Test
    fun freshInstallReachesTheLoginScreen() {
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        val next = nextActivity(loading)
        assertEquals(LoginActivity::class.java.name, next.component?.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        println(Screen.report(login))
        println("PNG: " + Screen.png(login, File("target/screen.png")).absolutePath)
    }
}
