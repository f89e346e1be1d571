/*
 * Verifies a ticket through the partner repository and, on success, returns the response paired
 * with the request that produced it, while failures become errors and status 102 keeps its code as
 * text.
 */
package app.domain.usecase

import app.domain.base.AccountRepository
import app.context.PartnerRepository
import app.tracking.Logger
import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.data.VerifyTicketRequest
import com.syletro.android.accupasspartner.data.VerifyTicketResponse

class VerifyTicketUseCase(private val repository: PartnerRepository) :
    AccountRepository<VerifyTicketRequest, Resource<VerifyTicketUseCase.Result>>() {
    /**
     * Keeps the request next to its response so callers get both from one success value.
     */
    data class Result(
        val request: VerifyTicketRequest,
        val response: VerifyTicketResponse
    )

    override suspend fun invoke(request: VerifyTicketRequest): Resource<Result> {
        val response = repository.verifyTicket(request)
        return if (response != null) {
            if (response.isSuccess && response.statusCode == 200) {
                Resource.success(Result(request, response))
            } else {
                Logger.d(response.statusCode)
                // For example, status 102 gives an error carrying "102", while status 500 gives a
                // plain error.
                if (response.statusCode == 102) Resource.error(response.statusCode.toString()) else Resource.error()
            }
        } else {
            Resource.error()
        }
    }
}
