package app.startup

import android.app.Application
import app.di.AppModules
import app.di.AppModule
import com.syletro.android.accupasspartner.AppController
import kb.c_2
import kb.d_2
import org.koin.core.logger.Level

class KoinSetup(private val controller: AppController) : (d_2) -> Unit {
    override fun invoke(app: d_2) {

        // Replaced before the level checks below, so those checks test this new value.
        app.a.c = eb.a_2(Level.NONE)

        if (app.a.c.d(Level.INFO)) {
            app.a.c.c("[init] declare Android Context")
        }
        // Only the Application check differs between branches. Both pass a one-item list with the
        // flag true.
        if (controller is Application) {
            app.a.c(listOf(c2.b.c(db.b(controller))), true)
        } else {
            app.a.c(listOf(c2.b.c(db.d_2(controller))), true)
        }

        val modules = listOf(
            AppModule.module,
            AppModules.coreModule,
            AppModules.viewModelModule,
            AppModules.repositoryModule,
        )

        // loading is timed only when info logging is enabled
        if (app.a.c.d(Level.INFO)) {
            val time = vb.a_2.a(c_2(app, modules))
            // Read after loading, so the count includes the modules just loaded.
            val defCount = app.a.b.b_3.size
            app.a.c.c("loaded $defCount definitions - $time ms")
        } else app.a.c(modules, app.b)
    }
}
