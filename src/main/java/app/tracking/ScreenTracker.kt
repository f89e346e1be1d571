/*
 * Logs a Firebase Analytics screen_view event carrying the given screen name and class, looking up
 * the Analytics instance from the application on every call.
 */
package app.tracking

import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class ScreenTracker(val application: Application) {

    fun logScreenView(screenName: String, screenClass: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        FirebaseAnalytics.getInstance(application).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
