/*
 * Requests registered-user order ticket details from the partner repository and returns them as a
 * Resource. It uses the same mapping as OrderTicketDetailUseCase: success needs isSuccess and
 * status 200, codes 112 and 102 become an error with message "112", and any other failure or a
 * null response becomes a plain error.
 */
package app.domain.usecase

import app.context.PartnerRepository
import app.domain.base.AccountRepository
import app.tracking.Logger
import com.syletro.android.accupasspartner.data.GetRegUserOrderTicketDetailsRequest
import com.syletro.android.accupasspartner.data.GetRegUserOrderTicketDetailsResponse
import com.syletro.android.accupasspartner.data.Resource

class RegUserOrderTicketDetailsUseCase(
    private val repository: PartnerRepository
) : AccountRepository<GetRegUserOrderTicketDetailsRequest,Resource<GetRegUserOrderTicketDetailsResponse>>() {

    override suspend fun execute(getRegUserOrderTicketDetailsRequest: GetRegUserOrderTicketDetailsRequest):  Resource<GetRegUserOrderTicketDetailsResponse> {
            val response = repository.getRegUserOrderTicketDetails(getRegUserOrderTicketDetailsRequest)
            if (response != null) {
                if (response.isSuccess && response.statusCode == 200) {
                    return Resource.success(response)
                } else {
                    Logger.d(response.statusCode)
                    // For example, a response with status 102 yields Resource.error("112"), while
                    // 113 matches neither code and falls through.
                    if (response.statusCode == 112 || response.statusCode == 102) {
                        return Resource.error("112")
                    }
                }
            }
            // This covers both a null response and any unlisted failing code.
            return Resource.error()
        }

}
