/*
 * Tests SplashVM directly, without an activity. start builds a Backend with edited version numbers
 * and signing key, then wires SplashVM from that Backend's own Koin instead of the app's global
 * one. Each test calls one of the view model's coroutines and reads its LiveData flags. The
 * backend sits in a lateinit field so that @After can stop it, which means every test must call
 * start before tearDown runs.
 */
package splash

import app.context.AuthRepository
import app.data.SessionInfo
import app.domain.usecase.CheckVersionUpgradeUseCase
import app.domain.usecase.FirstOpenAppUseCase
import app.domain.usecase.OpenAppUseCase
import app.domain.usecase.TicketStatusCheckUseCase
import app.tracking.CrashLogger
import com.syletro.android.accupasspartner.page.splash.SplashVM
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testing.Backend

/** The loading screen's version check and first-open / open-app flow against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartUpFlowTest {
    private lateinit var backend: Backend

    private fun start(current: String = "1.1.5", minimum: String = "1.0.0", appKey: String = "test-key"): SplashVM {
        backend = Backend(appKey) {
            // The defaults equal the data file's own values, so start() with no arguments leaves
            // the data unchanged. The patterns match the file's exact text and spacing; if they
            // don't match, the versions stay as they are without an error.
            it.replace("\"CurrentAppVersion\": \"1.1.5\"", "\"CurrentAppVersion\": \"$current\"")
                .replace("\"MinimumAppVersion\": \"1.0.0\"", "\"MinimumAppVersion\": \"$minimum\"")
        }
        val koin = backend.koin
        val repository = koin.get<AuthRepository>()
        // The use cases are built by hand around one AuthRepository. The remaining constructor
        // arguments are resolved by type from the Backend's Koin.
        return SplashVM(RuntimeEnvironment.getApplication(), OpenAppUseCase(repository), FirstOpenAppUseCase(repository, koin.get(), koin.get()),
            CheckVersionUpgradeUseCase(repository), TicketStatusCheckUseCase(repository), koin.get(), CrashLogger())
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun freshDeviceRegistersThenOpensTheApp() = runBlocking {
        val vm = start()
        // Unknown device: the backend answers 102 and the app registers it (first open).
        openAppCoroutine(vm)
        ShadowLooper.idleMainLooper()
        // firstOpenDone stays null until the background registration finishes. The loop polls
        // every 20 ms and idles the main looper so that posted LiveData values get delivered.
        while (vm.firstOpenDone.value == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        assertEquals(true, vm.firstOpenDone.value)
        assertNotEquals("", backend.koin.get<SessionInfo>().deviceToken)

        // The device now has a token, so this second open takes the ordinary path and sets
        // sessionChecked.
        openAppCoroutine(vm)
        assertEquals(true, vm.sessionChecked.value)
    }

    @Test
    fun currentVersionGoesOn() = runBlocking {
        val vm = start()
        loginStatusCoroutine(vm)
        assertEquals(true, vm.versionUpToDate.value)
    }

    @Test
    fun newerVersionOffersTheUpdate() = runBlocking {
        // Only CurrentAppVersion changes and the minimum stays 1.0.0, so the expected outcome is
        // an offer, not a forced update.
        val vm = start(current = "1.2.0")
        loginStatusCoroutine(vm)
        assertEquals(true, vm.updateOffered.value)
    }

    @Test
    fun versionBelowTheMinimumIsReportedWithItsFlag() = runBlocking {
        // The minimum is raised to 2.0.0 as well. The app falls under it, so the test expects
        // updateRequired instead of an offer.
        val vm = start(current = "2.0.0", minimum = "2.0.0")
        loginStatusCoroutine(vm)
        assertEquals(true, vm.updateRequired.value)
    }

    @Test
    fun requestSignedWithAnotherKeyShowsTheDataError() = runBlocking {
        // The app signs with other-key while the backend checks test-key, so the request is
        // rejected and the error-dialog flag is set.
        val vm = start(appKey = "other-key")
        loginStatusCoroutine(vm)
        assertEquals(true, vm.showErrorDialog.value)
    }
}
