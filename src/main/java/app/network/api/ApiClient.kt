package app.network.api

import android.util.Base64

/** Encodes single request values for the backend. */
class ApiClient {
    fun encode(value: String): String = Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP)
}
