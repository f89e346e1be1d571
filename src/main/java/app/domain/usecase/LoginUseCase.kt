/*
 * Signs in with an email and password through the auth repository and, on success, saves the
 * returned session data before reporting the result. The web and device tokens are written both to
 * SessionInfo and through SpInfoProvider, and the user data goes into the provider's store. Two
 * cached keys and the temporary keys are then cleared.
 */
package app.domain.usecase

import app.context.AuthRepository
import app.data.SessionInfo
import app.data.SpInfoProvider
import app.domain.base.AccountRepository
import storage.Cache
import app.tracking.Logger
import com.syletro.android.accupasspartner.data.LoginResponse
import com.syletro.android.accupasspartner.data.Resource

class LoginUseCase(
    private val userRepository: AuthRepository,
    private val tokenStorage: SessionInfo,
    private val sessionManager: SpInfoProvider
) :AccountRepository<LoginUseCase.Parameters, Resource<LoginResponse>>() {

    /**
     * Fetch the data from the repository layer, save the token in the userStorage and return
     * Resource.Success or Resource.Error.
     */
    override suspend fun execute(loginParams: Parameters) : Resource<LoginResponse> {
        val response = userRepository.login(loginParams.email, loginParams.pwd)
        if (response != null) {
            if (response.isSuccess && response.statusCode == 200) {
                // The response's authToken is saved as the device token, both here and through the
                // session manager below.
                tokenStorage.webToken = response.webToken
                tokenStorage.deviceToken = response.authToken
                sessionManager.setWebToken(response.webToken)
                sessionManager.setDeviceToken(response.authToken)
                val userInfo = response.userData
                sessionManager.store.put("USER_INFO", userInfo)

                // These removals and clearTempKeys run only on the success path, after the new
                // tokens and user info are saved.
                Cache.instance.remove("ORG_AUTH_TOKEN")
                Cache.instance.remove("HAS_PREVIOUS_SETTING")

                sessionManager.clearTempKeys()
                return Resource.success(response)
            } else {
                Logger.d(response.statusCode)
                // Codes 111 and 114 return the response itself along with a message key, so the
                // caller can still read its fields; other failing codes fall through.
                if (response.statusCode == 111) {
                    return Resource.error(response, "WRONG_PWD_OR_ACCOUNT_NOT_FOUND")
                }
                if (response.statusCode == 114) {
                    return Resource.error(response, "RETRY_LIMITED")
                }
            }
        }
        // Null responses and unlisted failing codes end here with a plain error and no response
        // attached.
        return Resource.error()
    }

    data class Parameters(val email: String, val pwd: String)

}
