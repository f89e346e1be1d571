package com.syletro.android.accupasspartner

import android.app.Application
import app.startup.KoinSetup
import com.google.firebase.FirebaseApp
import org.koin.core.context.startKoin

/** The Application: starts Firebase from its settings resources, then Koin. */
class AppController : Application() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        startKoin(KoinSetup(this))
    }
}
