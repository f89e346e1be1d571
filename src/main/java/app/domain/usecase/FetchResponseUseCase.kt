/*
 * Calls the auth repository's deleteAccount and wraps the reply, returning the whole response as
 * success only when isSuccess is set and the status is 200, otherwise an error.
 */
package app.domain.usecase

import app.domain.base.NoParamUseCase
import app.context.AuthRepository
import app.tracking.Logger
import com.syletro.android.accupasspartner.data.BaseResponseI
import com.syletro.android.accupasspartner.data.Resource

class FetchResponseUseCase(val api: AuthRepository) : NoParamUseCase<Resource<BaseResponseI>>() {
    override suspend fun invoke(): Resource<BaseResponseI> {
        val response = api.deleteAccount()
        if (response != null) {
            if (response.isSuccess && response.statusCode == 200) {
                return Resource.success(response)
            } else {
                Logger.d(response.statusCode)
            }
        }
        // A null response also lands here, without anything being logged.
        return Resource.error()
    }
}
