/*
 * Configures a Koin application at startup: installs a silent Android logger, loads one context
 * module built from the controller, then loads four shared modules. Loading is timed and counted
 * only when info logging is on.
 */
package app.startup

import android.app.Application
import app.di.AppModules
import app.di.AppModule
import com.syletro.android.accupasspartner.AppController
import org.koin.android.logger.AndroidLogger
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level
import org.koin.core.time.measureDuration
import org.koin.dsl.module

@OptIn(KoinInternalApi::class)
class KoinSetup(private val controller: AppController) : (KoinApplication) -> Unit {
    override fun invoke(app: KoinApplication) {

        // With Level.NONE both INFO checks below are false, so no info lines are written and
        // modules load untimed.
        app.koin.setupLogger(AndroidLogger(Level.NONE))

        if (app.koin.logger.isAt(Level.INFO)) {
            app.koin.logger.info("[init] declare Android Context")
        }
        // Only the Application check differs between branches. Both load a one-item list with
        // overriding allowed.
        if (controller is Application) {
            app.koin.loadModules(listOf(module(moduleDeclaration = di.AppModule(controller))), allowOverride = true)
        } else {
            app.koin.loadModules(listOf(module(moduleDeclaration = di.ContextModule(controller))), allowOverride = true)
        }

        val modules = listOf(
            AppModule.module,
            AppModules.coreModule,
            AppModules.viewModelModule,
            AppModules.repositoryModule,
        )

        // loading is timed only when info logging is enabled
        if (app.koin.logger.isAt(Level.INFO)) {
            val time = measureDuration { app.modules(modules) }
            // The count is the instance registry size after loading, so it also includes the
            // controller-based module's definitions.
            val defCount = app.koin.instanceRegistry.size()
            app.koin.logger.info("loaded $defCount definitions - $time ms")
        } else app.modules(modules)
    }
}
