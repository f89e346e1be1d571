/*
 * Wraps the sign-in, account-recovery and app-startup calls to apiService, returning each response
 * body, or null after logging any exception caught inside the method. Requests draw on config for
 * the device id, web token and language. Selected fields go through encode on encoder or
 * config.apiClient. Some requests are built as a map, signed by signer or config.requestEncoder,
 * and sent as a single token string. No call depends on another having run first.
 */
package app.context

import android.app.Application
import android.util.Log

import app.data.SessionInfo

import com.syletro.android.accupasspartner.data.FbLoginResponse
import com.syletro.android.accupasspartner.data.FirstOpenAppRequest
import com.syletro.android.accupasspartner.data.FirstOpenAppResponse
import com.syletro.android.accupasspartner.data.JWTToken
import com.syletro.android.accupasspartner.data.LoginResponse
import com.syletro.android.accupasspartner.data.OpenAppRequest
import com.syletro.android.accupasspartner.data.OpenAppResponse
import com.syletro.android.accupasspartner.data.RequestResetPwd
import com.syletro.android.accupasspartner.data.RequestSendVerifyCode
import com.syletro.android.accupasspartner.data.RequestVerifyCode
import com.syletro.android.accupasspartner.data.RequestVerifyVersion
import com.syletro.android.accupasspartner.data.ResponseBase
import com.syletro.android.accupasspartner.data.ResponseVerifyCode
import com.syletro.android.accupasspartner.data.VerifyVersion

import app.network.api.ApiClient
import app.network.api.ApiInterceptor
import app.network.api.ApiService
import app.tracking.Logger

class AuthRepository constructor(
    application: Application,
    val apiService: ApiService,
    val config: SessionInfo,
    val encoder: ApiClient,
    val signer: ApiInterceptor
) : BaseRepository() {

    /**
     * Sends Uid, Account and Pwd, all encoded, as one signed token wrapped in JWTToken.
     */
    suspend fun login(account: String, password: String): LoginResponse? = try {
        val request = HashMap<String, Any>()
        request["Uid"] = encoder.encode(config.androidId)
        request["Account"] = encoder.encode(account)
        request["Pwd"] = encoder.encode(password)
        // Signing runs only after every key is put, so the token covers all three fields.
        val requestSigned = signer.sign(request)
        val response = apiService.login(JWTToken(requestSigned))
        Logger.log(response.body())
        response.body()
    } catch (e: Exception) {
        Logger.log(e); null
    }

    /**
     * Only Uid is encoded here; the access token and user id go into the signed map as given.
     */
    suspend fun fbLogin(accessToken: String, userId: String): FbLoginResponse? = try {
        val request = HashMap<String, Any>()
        request["Uid"] = encoder.encode(config.androidId)
        request["AccessToken"] = accessToken
        request["UserID"] = userId
        val requestSigned = signer.sign(request)
        val response = apiService.fbLogin(JWTToken(requestSigned))
        response.body()
    } catch (e: Exception) {
        Logger.log(e); null
    }

    /**
     * Sends no parameters and returns the body as is.
     */
    suspend fun getStatus(): ResponseBase? = try {
        val response = apiService.getStatus()
        response.body()
    } catch (e: Exception) {
        Logger.log(e); null
    }

    suspend fun openApp(): OpenAppResponse? = try {
        // Login state is taken from whether a web token is stored. An empty token gives false, and
        // the empty value is still encoded and sent.
        val isLoggedIn = config.webToken.isNotEmpty()
        // Encodes through config.apiClient instead of the injected encoder.
        val requestWebToken = config.apiClient.encode(config.webToken)
        val response = apiService.openApp(OpenAppRequest(isLoggedIn, requestWebToken))
        Logger.log(response.body())
        response.body()
    } catch (e: Exception) {
        Logger.log(e); null
    }

    suspend fun firstOpenApp(): FirstOpenAppResponse? {
        // The token is built outside the error handling, so failures here propagate
        Log.e("QQQ", "createFirstOpenAppToken")
        // Uses the same Uid, DeviceType and AppVersion keys as login and verifyVersion, plus the
        // language from config.
        val request = HashMap<String, Any>()
        request["Uid"] = config.apiClient.encode(config.androidId)
        request["DeviceType"] = 2
        request["DeviceToken"] = ""
        request["FCMToken"] = ""
        request["AppVersion"] = "1.1.5"
        request["Lang"] = config.language
        val requestSigned = config.requestEncoder.sign(request)
        return try {
            // Only this network call and the reading of its body are covered by the catch below.
            val response = apiService.firstOpenApp(FirstOpenAppRequest(requestSigned, false))
            Logger.log(response.body())
            response.body()
        } catch (e: Exception) {
            Logger.log(e); null
        }
    }

    /**
     * The account is encoded but the code is sent raw. From here on, failures are logged as text
     * through logMessage rather than Logger.log.
     */
    suspend fun verifyCode(account: String, code: String): ResponseVerifyCode? = try {
        val response = apiService.verifyCode(
            RequestVerifyCode(account = encoder.encode(account), code = code)
        )
        response.body()
    } catch (e: Exception) {
        Logger.logMessage(e.toString()); null
    }

    /**
     * Here the account goes out unencoded as authIdNumber, while only the new password is encoded.
     */
    suspend fun resetPassword(account: String, password: String): ResponseBase? = try {
        val response = apiService.resetPassword(
            RequestResetPwd(authIdNumber = account, newPwd = encoder.encode(password))
        )
        response.body()
    } catch (e: Exception) {
        Logger.logMessage(e.toString()); null
    }

    /**
     * The type string is passed through unchanged as sendType.
     */
    suspend fun sendVerifyCode(account: String, type: String): ResponseBase? = try {
        val response = apiService.sendVerifyCode(
            RequestSendVerifyCode(account = encoder.encode(account), sendType = type)
        )
        response.body()
    } catch (e: Exception) {
        Logger.logMessage(e.toString()); null
    }

    /**
     * Takes no account argument.
     */
    suspend fun deleteAccount(): ResponseBase? = try {
        val response = apiService.deleteAccount()
        response.body()
    } catch (e: Exception) {
        Logger.logMessage(e.toString()); null
    }

    /**
     * Signs only the version and device type, using config.requestEncoder like firstOpenApp, so a
     * failure while signing is also caught here and yields null.
     */
    suspend fun verifyVersion(): VerifyVersion? = try {
        val request = HashMap<String, Any>()
        request["AppVersion"] = "1.1.5"
        request["DeviceType"] = 2
        val requestSigned = config.requestEncoder.sign(request)
        val response = apiService.verifyVersion(
            RequestVerifyVersion(token = requestSigned)
        )
        Logger.log(response.body())
        response.body()
    } catch (e: Exception) {
        Logger.logMessage(e.toString()); null
    }
}
