/*
 * Logs in with a Facebook access token and user id, and on success saves the new session. Both
 * tokens are written to SessionInfo and SpInfoProvider, the user data is stored, and two cache
 * keys plus the temporary keys are cleared. Status 108 gives an error carrying the response and
 * ACCOUNT_NOT_FOUND, and every other failure gives a plain error.
 */
package app.domain.usecase

import storage.Cache
import app.context.AuthRepository
import app.data.SessionInfo
import app.data.SpInfoProvider
import app.domain.base.AccountRepository
import app.tracking.Logger
import com.syletro.android.accupasspartner.data.FbLoginResponse
import com.syletro.android.accupasspartner.data.Resource

class FbLoginUseCase(
    private val loginApi: AuthRepository,
    private val preferences: SessionInfo,
    private val userStore: SpInfoProvider
) : AccountRepository<FbLoginUseCase.Parameters, Resource<FbLoginResponse>>() {
    data class Parameters(val fbAccessToken: String, val fbUserId: String)

    override suspend fun execute(params: Parameters): Resource<FbLoginResponse> {
        val response = loginApi.fbLogin(params.fbAccessToken, params.fbUserId)
        if (response != null) {
            if (response.isSuccess && response.statusCode == 200) {
                // The response's webToken and authToken go to both stores, with authToken saved as
                // the device token.
                preferences.webToken = response.webToken
                preferences.deviceToken = response.authToken
                userStore.setWebToken(response.webToken)
                userStore.setDeviceToken(response.authToken)
                userStore.store.put("USER_INFO", response.userData)
                // These cache entries are removed after a login so they do not carry over into the
                // new session.
                Cache.instance.remove("ORG_AUTH_TOKEN")
                Cache.instance.remove("HAS_PREVIOUS_SETTING")
                userStore.clearTempKeys()
                return Resource.success(response)
            } else {
                Logger.d(response.statusCode)
                // 108 is the only status turned into a distinct error. Callers can match the
                // ACCOUNT_NOT_FOUND tag, while other failures reach the generic error below.
                if (response.statusCode == 108) {
                    return Resource.error(response, "ACCOUNT_NOT_FOUND")
                }
            }
        }
        return Resource.error()
    }
}
