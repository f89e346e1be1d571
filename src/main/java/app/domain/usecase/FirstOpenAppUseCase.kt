/*
 * Registers the first app open. It wipes the user data and the session, calls the API, and on a
 * successful 200 response stores the returned auth token as the device token in SpInfoProvider and
 * SessionInfo.
 */
package app.domain.usecase

import app.context.AuthRepository
import app.data.SessionInfo
import app.data.SpInfoProvider
import app.domain.base.NoParamUseCase
import app.tracking.Logger
import com.syletro.android.accupasspartner.data.FirstOpenAppResponse
import com.syletro.android.accupasspartner.data.Resource

class FirstOpenAppUseCase(
    private val api: AuthRepository,
    private val userStore: SpInfoProvider,
    private val preferences: SessionInfo
) : NoParamUseCase<Resource<FirstOpenAppResponse>>() {

    override suspend fun execute(): Resource<FirstOpenAppResponse> {
        // The wipe runs before the request, so a null or failed response still leaves both stores
        // cleared, with no device token.
        userStore.clearUserData()
        preferences.clearSession()
        val response = api.firstOpenApp()
        if (response != null) {
            if (response.isSuccess && response.statusCode == 200) {
                userStore.setDeviceToken(response.authToken)
                preferences.deviceToken = response.authToken
                return Resource.success(response)
            } else {
                Logger.d(response.statusCode)
            }
        }
        return Resource.error()
    }
}
