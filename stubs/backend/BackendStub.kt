/*
 * Stand-in for the app's REST backend, which cannot be had here. A small HTTP server on loopback
 * that serves the endpoints of app.network.api.ApiService over the same JSON, from the data in
 * stubs/backend/backend-data.json. It checks the JWT the app signs with the shared key
 * (partner.api.key), registers devices, answers the start-up calls, logs accounts in (password
 * or Facebook token) counting failed attempts, and resets passwords by emailed code (the codes it
 * "sends" are kept in a mailbox that a test or the start command can read).
 */
package stubs.backend

import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.security.MessageDigest
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID

class BackendStub(private val signingKey: String, dataFile: File) {
    private val gson = Gson()
    private val data: JsonObject = gson.fromJson(dataFile.readText(), JsonObject::class.java)
    private val devices = mutableMapOf<String, String>()
    private val sessions = mutableMapOf<String, JsonObject>()
    private val failedLogins = mutableMapOf<String, Int>()
    private val codes = mutableMapOf<String, Pair<String, Long>>()
    private val resetIds = mutableMapOf<String, JsonObject>()

    /** The last reset code sent to this email, as the user would find it in their mail. */
    fun mailbox(email: String): String? = codes[email.lowercase()]?.first
    private lateinit var server: HttpServer
    private val random = SecureRandom()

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
            "OpenApp" -> openApp(header, request)
            "Login" -> login(request)
            "FbLogin" -> fbLogin(request)
            "SendVerifyCode" -> sendVerifyCode(request)
            "VerifyCode" -> verifyCode(request)
            "ResetPassword" -> resetPassword(request)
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
        val uid = decode(claims["Uid"].toString())
        val deviceToken = UUID.randomUUID().toString()
        devices[deviceToken] = uid
        return status(200, "AuthToken" to deviceToken, "ManagerUserId" to data.get("ManagerUserId").asString)
    }

    /**
     * The session header carries the device token; an unknown device must register again (102).
     * A logged-in app whose web token this server did not issue must log out.
     */
    private fun openApp(header: String?, request: JsonObject): Map<String, Any?> {
        val claims = claims(header) ?: return status(400)
        if (claims["AuthToken"].toString() !in devices) return status(102)
        val webToken = decode(request.get("WebToken")?.asString.orEmpty())
        val needLogOut = request.get("IsLogin")?.asBoolean == true && webToken !in sessions
        return status(200, "NeedLogOut" to needLogOut, "ManagerUserId" to data.get("ManagerUserId").asString)
    }

    /** Wrong account or password: 111; too many failures in a row: 114 with the limits. */
    private fun login(request: JsonObject): Map<String, Any?> {
        val claims = claims(request.get("Token")?.asString) ?: return status(400)
        val email = decode(claims["Account"].toString()).lowercase()
        val maxFails = data.get("MaxLoginFailTimes").asInt
        val failed = failedLogins[email] ?: 0
        val limits = arrayOf("LastLoginTimes" to maxOf(maxFails - failed, 0), "MaxLoginFailTimes" to maxFails,
            "LockLoginMinutes" to data.get("LockLoginMinutes").asInt, "IsVerifyLoginTimesOpen" to true)
        if (failed >= maxFails) return status(114, *limits)
        val account = accounts().firstOrNull { it.get("Email").asString.equals(email, ignoreCase = true) }
        if (account == null || sha256(decode(claims["Pwd"].toString())) != account.get("PasswordSha256").asString) {
            failedLogins[email] = failed + 1
            return status(if (failed + 1 >= maxFails) 114 else 111, *limits)
        }
        failedLogins.remove(email)
        return status(200, *signIn(account, claims["Uid"].toString()), *limits)
    }

    /** The Facebook token and user id must belong to an account; otherwise 108. */
    private fun fbLogin(request: JsonObject): Map<String, Any?> {
        val claims = claims(request.get("Token")?.asString) ?: return status(400)
        val account = accounts().firstOrNull {
            it.get("FacebookUserId")?.asString == claims["UserID"].toString() &&
                it.get("FacebookToken")?.asString == claims["AccessToken"].toString()
        } ?: return status(108)
        return status(200, *signIn(account, claims["Uid"].toString()))
    }

    /** Issues the tokens of a new session for the account on the device with this id. */
    private fun signIn(account: JsonObject, uid: String): Array<Pair<String, Any?>> {
        val authToken = UUID.randomUUID().toString()
        val webToken = UUID.randomUUID().toString()
        devices[authToken] = decode(uid)
        sessions[webToken] = account
        val user = mapOf("ID" to account.get("ID").asString, "Name" to account.get("Name").asString,
            "PhotoUrl" to account.get("PhotoUrl").asString, "Email" to account.get("Email").asString)
        return arrayOf("AuthToken" to authToken, "WebToken" to webToken, "UserData" to user)
    }

    /** Unknown account: 123. The code is valid for ten minutes. */
    private fun sendVerifyCode(request: JsonObject): Map<String, Any?> {
        val email = decode(request.get("Account").asString).lowercase()
        accounts().firstOrNull { it.get("Email").asString.equals(email, ignoreCase = true) } ?: return status(123)
        codes[email] = "%06d".format(random.nextInt(1_000_000)) to System.currentTimeMillis() + 10 * 60 * 1000
        return status(200)
    }

    /** Wrong code: 121; expired: 122; otherwise an id under which the new password may be set once. */
    private fun verifyCode(request: JsonObject): Map<String, Any?> {
        val email = decode(request.get("Account").asString).lowercase()
        val (code, expiry) = codes[email] ?: return status(121)
        if (code != request.get("Code").asString) return status(121)
        if (System.currentTimeMillis() > expiry) return status(122)
        codes.remove(email)
        val authId = UUID.randomUUID().toString()
        resetIds[authId] = accounts().first { it.get("Email").asString.equals(email, ignoreCase = true) }
        return status(200, "AuthIdNumber" to authId)
    }

    /** An id that no code check issued, or one already used: 120. */
    private fun resetPassword(request: JsonObject): Map<String, Any?> {
        val account = resetIds.remove(request.get("AuthIdNumber").asString) ?: return status(120)
        account.addProperty("PasswordSha256", sha256(decode(request.get("NewPwd").asString)))
        failedLogins.remove(account.get("Email").asString.lowercase())
        return status(200)
    }

    private fun accounts(): List<JsonObject> = data.getAsJsonArray("Accounts").map { it.asJsonObject }

    private fun decode(value: String): String = String(Base64.getDecoder().decode(value))

    private fun sha256(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }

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
