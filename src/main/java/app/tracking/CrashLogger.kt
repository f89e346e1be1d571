/*
 * Sets a Crashlytics custom key for later crash reports, ignoring null values entirely.
 */
package app.tracking

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashLogger {

    fun setCrashlyticsKey(key: String, value: String?) {
        if(value != null) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, value)
        }
    }
}
