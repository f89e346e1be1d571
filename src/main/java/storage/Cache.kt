/*
 * Stores primitives and Gson-serialized objects in one private SharedPreferences file named
 * "cache". Every write goes through apply. Each construction replaces the companion's instance, so
 * a Cache must have been created before the static Cache.remove is called.
 */
package storage

import android.app.Application
import android.content.Context
import com.google.gson.Gson

/** The app's plain key-value store: SharedPreferences, with objects kept as Gson JSON. */
class Cache(application: Application) {
    private val prefs = application.getSharedPreferences("cache", Context.MODE_PRIVATE)

    init {
        instance = this
    }

    fun getString(key: String, default: String): String = prefs.getString(key, default) ?: default

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getLong(key: String, default: Long = 0L): Long = prefs.getLong(key, default)

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    /**
     * A missing key gives null. A stored string is parsed by a new Gson into the given class.
     */
    fun <T> getObject(key: String, type: Class<T>): T? =
        prefs.getString(key, null)?.let { Gson().fromJson(it, type) }

    fun putObject(key: String, value: Any?) = putString(key, Gson().toJson(value))

    fun put(key: String, value: Any?) = putObject(key, value)

    fun remove(key: String) = prefs.edit().remove(key).apply()

    companion object {
        // This field is set by init, and reading it before any Cache exists throws.
        lateinit var instance: Cache

        fun remove(key: String) = instance.remove(key)
    }
}
