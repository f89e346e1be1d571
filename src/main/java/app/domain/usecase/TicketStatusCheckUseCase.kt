/*
 * Queries the auth repository's status call and reduces the reply to a Resource that holds true on
 * a 200 with isSuccess set, and is otherwise an error.
 */
package app.domain.usecase

import app.domain.base.NoParamUseCase
import app.context.AuthRepository
import app.tracking.Logger
import com.syletro.android.accupasspartner.data.Resource

class TicketStatusCheckUseCase(val api: AuthRepository) : NoParamUseCase<Resource<Boolean>>() {
    override suspend fun invoke(): Resource<Boolean> {
        val response = api.getStatus()
        if (response != null) {
            if (response.isSuccess && response.statusCode == 200) {
                return Resource.success(true)
            } else {
                Logger.d(response.statusCode)
                // The status is only logged, so the caller gets no code back.
                return Resource.error()
            }
        }
        return Resource.error()
    }
}
