package app.domain.usecase

import android.app.Application
import app.context.AuthRepository
import app.data.SessionInfo
import app.data.SpInfoProvider
import app.di.AppModule
import app.network.api.ApiClient
import app.network.api.ApiInterceptor
import com.google.firebase.FirebaseApp
import com.syletro.android.accupasspartner.data.Resource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStub
import java.io.File

/** The start-up calls (version check, first open, open app) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartUpUseCasesTest {
    private lateinit var backend: BackendStub
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        backend = BackendStub("test-key", File("stubs/backend/backend-data.json")).start()
        System.setProperty("partner.api.url", backend.url)
        System.setProperty("partner.api.key", "test-key")
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        koin = koinApplication {
            modules(AppModule.module, module {
                single<Application> { app }
                single { SpInfoProvider(get()) }
                factory { ApiClient() }
                factory { ApiInterceptor(get()) }
                factory { AuthRepository(get(), get(), get(), get(), get()) }
            })
        }.koin
    }

    @After
    fun tearDown() {
        koin.close()
        backend.stop()
        System.clearProperty("partner.api.key")
    }

    @Test
    fun freshDeviceRegistersAndThenOpensTheApp() = runBlocking {
        val session = koin.get<SessionInfo>()
        val repository = koin.get<AuthRepository>()
        // Unknown device: the backend answers 102, which sends the app to first open.
        assertEquals(Resource.error<Any>("102"), OpenAppUseCase(repository).execute())

        val first = FirstOpenAppUseCase(repository, koin.get(), session).execute()
        assertTrue(first is Resource.Success)
        assertEquals(session.deviceToken, (first as Resource.Success).data!!.authToken)

        val open = OpenAppUseCase(repository).execute()
        assertEquals("manager-1", (open as Resource.Success).data!!.managerUserId)
    }

    @Test
    fun versionCheckReportsNoUpgradeForTheCurrentVersion() = runBlocking {
        assertEquals(Resource.success(false), CheckVersionUpgradeUseCase(koin.get()).execute())
    }

    @Test
    fun requestSignedWithAnotherKeyEndsInTheGenericError() = runBlocking {
        System.setProperty("partner.api.key", "other-key")
        assertEquals(Resource.error<Boolean>(), CheckVersionUpgradeUseCase(koin.get()).execute())
    }
}
