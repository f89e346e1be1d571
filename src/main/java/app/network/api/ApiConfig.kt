package app.network.api

/**
 * Where the backend is and the key requests are signed with, from the system properties
 * partner.api.url and partner.api.key (set by the start command and the tests).
 */
class ApiConfig {
    val baseUrl: String = System.getProperty("partner.api.url") ?: "http://localhost:8080/"
    val signingKey: String = System.getProperty("partner.api.key") ?: "partner"
}
