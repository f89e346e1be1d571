/*
 * Stand-in for the app's REST backend, which cannot be had here. A small HTTP server on loopback
 * that serves the endpoints of app.network.api.ApiService over the same JSON, from the data in
 * stubs/backend/backend-data.json. It checks the JWT the app signs with the shared key
 * (partner.api.key), registers devices and answers the start-up calls.
 */
package stubs.backend

import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import java.util.UUID

class BackendStub(private val signingKey: String, dataFile: File) {
    private val gson = Gson()
    private val data: JsonObject = gson.fromJson(dataFile.readText(), JsonObject::class.java)
    private val devices = mutableMapOf<String, String>()
    private lateinit var server: HttpServer

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** Starts on the given port (0 takes a free one). */
    fun start(port: Int = 0): BackendStub {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/api/") { exchange -> handle(exchange) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().decodeToString()
        val request = if (body.isBlank()) JsonObject() else gson.fromJson(body, JsonObject::class.java)
        val header = exchange.requestHeaders.getFirst("Token")
        val reply = when (exchange.requestURI.path.removePrefix("/api/")) {
            "VerifyVersion" -> verifyVersion(request)
            "FirstOpenApp" -> firstOpenApp(request)
            "OpenApp" -> openApp(header)
            "GetStatus" -> status(200)
            else -> null
        }
        val bytes = (reply?.let { gson.toJson(it) } ?: "").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (reply == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The claims of a token signed with the shared key, or null when it does not verify. */
    private fun claims(token: String?): Map<String, Any?>? = try {
        JWT.require(Algorithm.HMAC256(signingKey)).build().verify(token).claims.mapValues { it.value.`as`(Any::class.java) }
    } catch (e: Exception) {
        null
    }

    private fun status(code: Int, vararg fields: Pair<String, Any?>): Map<String, Any?> =
        mapOf("IsSuccess" to (code == 200), "StatusCode" to code) + fields

    private fun verifyVersion(request: JsonObject): Map<String, Any?> {
        val claims = claims(request.get("Token")?.asString) ?: return status(400)
        val current = data.get("CurrentAppVersion").asString
        val minimum = data.get("MinimumAppVersion").asString
        val version = claims["AppVersion"].toString()
        if (compareVersions(version, minimum) < 0) return status(201, "CurrentAppVersion" to current)
        return status(200, "CurrentAppVersion" to current, "RecommendedUpgrade" to (compareVersions(version, current) < 0))
    }

    private fun firstOpenApp(request: JsonObject): Map<String, Any?> {
        val claims = claims(request.get("Token")?.asString) ?: return status(400)
        val uid = String(Base64.getDecoder().decode(claims["Uid"].toString()))
        val deviceToken = UUID.randomUUID().toString()
        devices[deviceToken] = uid
        return status(200, "AuthToken" to deviceToken, "ManagerUserId" to data.get("ManagerUserId").asString)
    }

    /** The session header carries the device token; an unknown device must register again (102). */
    private fun openApp(header: String?): Map<String, Any?> {
        val claims = claims(header) ?: return status(400)
        if (claims["AuthToken"].toString() !in devices) return status(102)
        return status(200, "NeedLogOut" to false, "ManagerUserId" to data.get("ManagerUserId").asString)
    }

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
            if (d != 0) return d
        }
        return 0
    }
}
