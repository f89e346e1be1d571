/*
 * Stand-in for the app's REST backend, which cannot be had here. A small HTTP server on loopback
 * that serves the endpoints of app.network.api.ApiService over the same JSON, from the data in
 * stubs/backend/backend-data.json. It checks the JWT the app signs with the shared key
 * (partner.api.key), registers devices, answers the start-up calls, logs accounts in (password
 * or Facebook token) counting failed attempts, and resets passwords by emailed code (the codes it
 * "sends" are kept in a mailbox that a test or the start command can read). For a signed-in
 * account (or a staff device holding its device token) it pages organizers, announcements,
 * events and verify items by the cursor the app sends, verifies tickets from their real state and
 * records each check-in, searches attendees and stores feedback.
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
    private val signedIn = mutableMapOf<String, JsonObject>()

    /** Feedback posted by the app, one map of form fields each. */
    val feedback = mutableListOf<Map<String, String>>()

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
        val request = if (!body.trimStart().startsWith("{")) JsonObject() else gson.fromJson(body, JsonObject::class.java)
        val header = exchange.requestHeaders.getFirst("Token")
        val reply = when (exchange.requestURI.path.removePrefix("/api/")) {
            "VerifyVersion" -> verifyVersion(request)
            "FirstOpenApp" -> firstOpenApp(request)
            "OpenApp" -> openApp(header, request)
            "Login" -> login(request, header)
            "FbLogin" -> fbLogin(request, header)
            "SendVerifyCode" -> sendVerifyCode(request)
            "VerifyCode" -> verifyCode(request)
            "ResetPassword" -> resetPassword(request)
            "GetStatus" -> status(200)
            else -> account(header)?.let { handleSignedIn(exchange, body, request, it) } ?: status(112)
        }
        val bytes = (reply?.let { gson.toJson(it) } ?: "").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (reply == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The account whose session (or whose device, for a staff device) signed this header. */
    private fun account(header: String?): JsonObject? = signedIn[claims(header)?.get("AuthToken")?.toString()]

    private fun handleSignedIn(exchange: HttpExchange, body: String, request: JsonObject, account: JsonObject): Map<String, Any?>? {
        val cursor = request.get("CompareID")?.asString.orEmpty()
        return when (exchange.requestURI.path.removePrefix("/api/")) {
            "GetOrganizerList" -> page(organizers(account), cursor)
            "GetAnnouncementList" -> page(list("Announcements"), cursor, "TimeZone" to 8.0)
            "GetAnnouncementDetail" -> list("Announcements").firstOrNull { it["ID"] == request.get("ID")?.asString }
                ?.let { status(200, "TimeZone" to 8.0, *it.toList().toTypedArray()) } ?: status(404)
            "GetOrgNotEndEventList" -> {
                val orgId = request.get("OrganizerID")?.asString
                if (organizers(account).none { it["ID"] == orgId }) status(112)
                else page(list("Events").filter { it["OrganizerID"] == orgId }.map { it - "VerifyItems" }, cursor)
            }
            "GetEventVerifyItemList" -> event(account, request)?.let { page(it["VerifyItems"] as List<*>, cursor, "IsNewEflow" to false) } ?: status(112)
            "RemoveVerifyTicketCache" -> event(account, request)?.let { status(200) } ?: status(112)
            "VerifyTicket" -> event(account, request)?.let { verifyTicket(it, request) } ?: status(112)
            "GetOrderTicketDetail" -> event(account, request)?.let { e ->
                orders().firstOrNull { it.get("OrderTicketID").asString == request.get("OrderTicketID")?.asString }
                    ?.let { status(200, *orderDetail(e, it, request).toList().toTypedArray()) } ?: status(404)
            } ?: status(112)
            "SearchRegUser" -> event(account, request)?.let { e ->
                val key = request.get("SearchKey")?.asString.orEmpty().lowercase()
                val users = orders().filter { it.get("EventID").asString == e["ID"] }.map { gson.fromJson(it.get("RegUser"), Map::class.java) }
                    .filter { u -> key.isNotEmpty() && u.values.any { it.toString().lowercase().contains(key) } }.distinct()
                status(200, "DataList" to users, "HasMore" to false)
            } ?: status(112)
            "GetRegUserOrderTicketDetails" -> event(account, request)?.let { e ->
                val userOrders = orders().filter {
                    val regUser = it.getAsJsonObject("RegUser")
                    it.get("EventID").asString == e["ID"] && regUser.get("Name").asString == request.get("Name")?.asString &&
                        regUser.get("Email").asString == request.get("Email")?.asString && regUser.get("Phone").asString == request.get("Phone")?.asString
                }.map { orderDetail(e, it, request) }
                page(userOrders, cursor, "TotalCount" to userOrders.size, id = "OrderTicketID")
            } ?: status(112)
            "DeleteAccount" -> if (organizers(account).isNotEmpty()) status(403) else {
                data.getAsJsonArray("Accounts").remove(account)
                status(200)
            }
            "PostFeedback" -> {
                feedback += formFields(body)
                status(200)
            }
            else -> null
        }
    }

    /** Up to PageSize items after the one whose id is [cursor] (from the start when it is empty). */
    private fun page(items: List<*>, cursor: String, vararg extra: Pair<String, Any?>, id: String = "ID"): Map<String, Any?> {
        val size = data.get("PageSize").asInt
        val start = if (cursor.isEmpty()) 0 else items.indexOfFirst { (it as Map<*, *>)[id] == cursor } + 1
        val rest = items.drop(start)
        return status(200, "DataList" to rest.take(size), "HasMore" to (rest.size > size), *extra)
    }

    @Suppress("UNCHECKED_CAST")
    private fun list(name: String): List<Map<String, Any?>> =
        gson.fromJson(data.get(name), List::class.java) as List<Map<String, Any?>>

    private fun organizers(account: JsonObject) =
        list("Organizers").filter { (it["Members"] as List<*>).contains(account.get("ID").asString) }.map { it - "Members" }

    /** The requested event when it belongs to one of the account's organizers. */
    private fun event(account: JsonObject, request: JsonObject): Map<String, Any?>? {
        val orgIds = organizers(account).map { it["ID"] }
        return list("Events").firstOrNull { it["ID"] == request.get("EventID")?.asString && it["OrganizerID"] in orgIds }
    }

    private fun orders(): List<JsonObject> = data.getAsJsonArray("Orders").map { it.asJsonObject }

    /** The order's tickets inside the verify setting (all of the event's, or the chosen classes). */
    private fun selected(order: JsonObject, request: JsonObject): Pair<List<JsonObject>, List<JsonObject>> {
        val all = request.get("VerifyEventAllTicket")?.asBoolean == true
        val chosen = request.getAsJsonArray("VerifyItemList")?.map { it.asJsonObject.get("ID").asString }.orEmpty()
        return order.getAsJsonArray("Items").map { it.asJsonObject }.partition { all || it.get("VerifyItemID").asString in chosen }
    }

    /** A ticket's state: 0 first check-in, 1 again within its count, 2 count used up, 3 outside its time. */
    private fun state(item: JsonObject, now: String): Int {
        val logs = item.getAsJsonArray("Logs").size()
        return when {
            now < item.get("UsefulStartDateTime").asString || now > item.get("UsefulEndDateTime").asString -> 3
            logs >= item.get("Count").asInt -> 2
            logs == 0 -> 0
            else -> 1
        }
    }

    private fun itemRow(item: JsonObject, status: Int) = mapOf("ID" to item.get("VerifyItemID").asString, "Name" to item.get("Name").asString,
        "StatusCode" to status, "Count" to item.get("Count").asInt, "OrderTargetList" to emptyList<Any>(),
        "LogList" to item.getAsJsonArray("Logs").map { gson.fromJson(it, Map::class.java) })

    /**
     * Result codes: 0 checked in; 1 some tickets could not be (the app asks to confirm); 2 no
     * such ticket or none of the chosen classes; 3 another event's ticket; 4 cancelled or
     * refunded; 5 outside its verify time; 6 already used. The two NotCheck flags force it.
     */
    private fun verifyTicket(event: Map<String, Any?>, request: JsonObject): Map<String, Any?> {
        val id = request.get("OrderTicketID")?.asString
        val order = orders().firstOrNull { it.get("OrderTicketID").asString == id } ?: return verifyResult(2, id, null, emptyList())
        if (order.get("EventID").asString != event["ID"]) return verifyResult(3, id, order, emptyList())
        if (order.get("IsCancelOrRefund").asBoolean) return verifyResult(4, id, order, emptyList())
        val items = selected(order, request).first
        if (items.isEmpty()) return verifyResult(2, id, order, emptyList())
        val now = java.time.LocalDateTime.now().toString()
        val force = request.get("NotCheckVerifyTime")?.asBoolean == true || request.get("NotCheckVerifyCount")?.asBoolean == true
        val states = items.map { state(it, now) }
        val ok = items.indices.filter { force || states[it] < 2 }
        if (ok.isEmpty()) return verifyResult(if (states.all { it == 3 }) 5 else 6, id, order, items.map { itemRow(it, states[items.indexOf(it)]) })
        if (ok.size < items.size && request.get("IsFake")?.asBoolean != true && !force)
            return verifyResult(1, id, order, items.mapIndexed { i, it -> itemRow(it, states[i]) })
        val remark = request.get("Remark")?.asString.orEmpty()
        for (i in ok) items[i].getAsJsonArray("Logs").add(gson.toJsonTree(mapOf("VerifyTime" to now.take(19), "Remark" to remark)))
        return verifyResult(0, id, order, ok.map { itemRow(items[it], minOf(states[it], 1)) })
    }

    private fun verifyResult(code: Int, id: String?, order: JsonObject?, rows: List<Map<String, Any?>>) = status(200,
        "ResultCode" to code, "OrderTicketID" to id.orEmpty(), "TicketName" to order?.get("TicketName")?.asString.orEmpty(),
        "UserName" to order?.getAsJsonObject("RegUser")?.get("Name")?.asString.orEmpty(),
        "InVerifyTicketList" to rows, "InVerifyProductList" to emptyList<Any>(), "HasInformMsg" to false)

    private fun orderDetail(event: Map<String, Any?>, order: JsonObject, request: JsonObject): Map<String, Any?> {
        val (inside, outside) = selected(order, request)
        val now = java.time.LocalDateTime.now().toString()
        return mapOf("OrderTicketID" to order.get("OrderTicketID").asString, "IsCancelOrRefund" to order.get("IsCancelOrRefund").asBoolean,
            "NotHaveAnyMatchTicket" to inside.isEmpty(), "TicketID" to order.get("OrderTicketID").asString,
            "TicketName" to order.get("TicketName").asString, "TimeZone" to event["TimeZone"],
            "RegUser" to gson.fromJson(order.get("RegUser"), Map::class.java),
            "InVerifyTicketList" to inside.map { itemRow(it, state(it, now)) }, "OutVerifyTicketList" to outside.map { itemRow(it, state(it, now)) },
            "InVerifyProductList" to emptyList<Any>(), "OutVerifyProductList" to emptyList<Any>(), "HasInformMsg" to false)
    }

    /** The text fields of a multipart form body. */
    private fun formFields(body: String): Map<String, String> =
        Regex("""name="([^"]+)"[^\r\n]*\r?\n(?:[^\r\n]+\r?\n)*\r?\n(.*?)\r?\n--""", RegexOption.DOT_MATCHES_ALL)
            .findAll(body).associate { it.groupValues[1] to it.groupValues[2] }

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
    private fun login(request: JsonObject, header: String?): Map<String, Any?> {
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
        return status(200, *signIn(account, claims["Uid"].toString(), claims(header)?.get("AuthToken")?.toString()), *limits)
    }

    /** The Facebook token and user id must belong to an account; otherwise 108. */
    private fun fbLogin(request: JsonObject, header: String?): Map<String, Any?> {
        val claims = claims(request.get("Token")?.asString) ?: return status(400)
        val account = accounts().firstOrNull {
            it.get("FacebookUserId")?.asString == claims["UserID"].toString() &&
                it.get("FacebookToken")?.asString == claims["AccessToken"].toString()
        } ?: return status(108)
        return status(200, *signIn(account, claims["Uid"].toString(), claims(header)?.get("AuthToken")?.toString()))
    }

    /** Issues the tokens of a new session for the account on the device with this id. */
    private fun signIn(account: JsonObject, uid: String, deviceToken: String?): Array<Pair<String, Any?>> {
        val authToken = UUID.randomUUID().toString()
        val webToken = UUID.randomUUID().toString()
        devices[authToken] = decode(uid)
        sessions[webToken] = account
        signedIn[authToken] = account
        // A staff device authorized by this organizer device sends its device token.
        deviceToken?.let { signedIn[it] = account }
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
