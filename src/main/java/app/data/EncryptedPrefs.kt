/*
 * Opens an EncryptedSharedPreferences file named encrypted_prefs, with keys encrypted by
 * AES256-SIV and values by AES256-GCM under a keystore master key that is fetched or created at
 * construction, and offers string put and get over it.
 */
package app.data

import android.app.Application
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class EncryptedPrefs(application: Application) {
    var prefs: SharedPreferences

    init {
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        prefs = EncryptedSharedPreferences.create(
            "encrypted_prefs",
            masterKeyAlias,
            application,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun putString(key: String, value: String) {
        val editor = prefs.edit()
        editor.putString(key, value)
        // apply writes to disk in the background, so a following getString already sees the new
        // value in memory.
        editor.apply()
    }

    fun getString(key: String): String {
        // A missing key reads as an empty string, never null.
        return prefs.getString(key, "") ?: ""
    }
}
