/*
 * Writes every message to android.util.Log under one tag, at a level chosen per method.
 */
package app.tracking

import android.util.Log

/** The app's debug log. */
object Logger {
    private const val TAG = "Partner"

    fun d(message: Any?) {
        Log.d(TAG, message.toString())
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }

    fun log(message: Any?) {
        // Throwables log at warn with their stack trace; any other value, null included, logs at
        // debug as text.
        if (message is Throwable) Log.w(TAG, message) else Log.d(TAG, message.toString())
    }

    fun logMessage(message: String) {
        Log.i(TAG, message)
    }

    fun logError(message: String) {
        Log.e(TAG, message)
    }
}
