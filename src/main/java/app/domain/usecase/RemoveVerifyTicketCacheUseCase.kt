/*
 * Sends a RemoveVerifyTicketCacheRequest through the partner repository and maps the reply into a
 * Resource, returning the response as success only when isSuccess is true and the status is 200.
 */
package app.domain.usecase

import app.domain.base.AccountRepository
import app.context.PartnerRepository
import app.tracking.Logger
import com.syletro.android.accupasspartner.data.RemoveVerifyTicketCacheRequest
import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.data.ResponseBase

class RemoveVerifyTicketCacheUseCase(private val repository: PartnerRepository) :
    AccountRepository<RemoveVerifyTicketCacheRequest, Resource<ResponseBase>>() {
    override suspend fun invoke(request: RemoveVerifyTicketCacheRequest): Resource<ResponseBase> {
        val response = repository.removeVerifyTicketCache(request)
        return if (response != null) {
            if (response.isSuccess && response.statusCode == 200) {
                Resource.success(response)
            } else {
                Logger.d(response.statusCode)
                // Any other outcome, including a 200 with isSuccess false, gives a plain error
                // that carries no status code.
                Resource.error()
            }
        } else {
            Resource.error()
        }
    }
}
