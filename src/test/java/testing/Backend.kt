package testing

import android.app.Application
import app.context.AuthRepository
import app.data.SpInfoProvider
import app.di.ObjectServiceFactory
import app.di.AppModule
import app.di.FbLoginUseCaseFactory
import app.di.PreferenceServiceFactory
import app.di.LoginUseCaseFactory
import app.di.UserServiceFactory
import app.network.api.ApiClient
import app.network.api.ApiInterceptor
import com.google.firebase.FirebaseApp
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStub
import java.io.File

/**
 * The backend stand-in on a free port, with its data file edited by [edit], and the app's network
 * and session definitions pointed at it. The app signs with [appKey]; the stand-in checks "test-key".
 */
class Backend(appKey: String = "test-key", edit: (String) -> String = { it }) {
    val stub: BackendStub
    val koin: Koin

    init {
        val data = File.createTempFile("backend", ".json")
        data.writeText(edit(File("stubs/backend/backend-data.json").readText()))
        stub = BackendStub("test-key", data).start()
        System.setProperty("partner.api.url", stub.url)
        System.setProperty("partner.api.key", appKey)
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        koin = koinApplication {
            modules(AppModule.module, module {
                single<Application> { app }
                single { SpInfoProvider(get()) }
                factory { ApiClient() }
                factory { ApiInterceptor(get()) }
                factory { AuthRepository(get(), get(), get(), get(), get()) }
                factory(definition = LoginUseCaseFactory)
                factory(definition = FbLoginUseCaseFactory)
                factory(definition = ObjectServiceFactory)
                factory(definition = UserServiceFactory)
                factory(definition = PreferenceServiceFactory)
            })
        }.koin
    }

    fun stop() {
        koin.close()
        // The app's own Koin, started by AppController for each test's application.
        stopKoin()
        stub.stop()
        System.clearProperty("partner.api.key")
    }
}
