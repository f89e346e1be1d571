/*
 * Asks the auth repository to verify the app version and maps the reply into a Resource: success
 * with the recommendedUpgrade flag on status 200, the special 201 error, otherwise a plain error.
 */
package app.domain.usecase

import app.domain.base.NoParamUseCase
import app.context.AuthRepository
import app.tracking.Logger
import com.syletro.android.accupasspartner.data.Resource

class CheckVersionUpgradeUseCase(val api: AuthRepository) : NoParamUseCase<Resource<Boolean>>() {
    override suspend fun invoke(): Resource<Boolean> {
        val response = api.verifyVersion()
        if (response != null) {
            if (response.isSuccess && response.statusCode == 200) {
                return Resource.success(response.recommendedUpgrade)
            } else {
                Logger.d(response.statusCode)
                // Status 201 is reported as an error that carries true as its data
                if (response.statusCode == 201) return Resource.error(true, "")
            }
        }
        // Reached on a null response or on any status other than 200 or 201.
        return Resource.error()
    }
}
