/*
 * Passes an order ticket detail request to the partner repository and maps the reply to a
 * Resource. It succeeds only on isSuccess with status 200.
 */
package app.domain.usecase

import app.context.PartnerRepository
import app.domain.base.AccountRepository
import app.tracking.Logger
import com.syletro.android.accupasspartner.data.GetOrderTicketDetaiRequest
import com.syletro.android.accupasspartner.data.OrderTicketDetailResultModel
import com.syletro.android.accupasspartner.data.Resource

class OrderTicketDetailUseCase(
    private val repository: PartnerRepository
) : AccountRepository<GetOrderTicketDetaiRequest, Resource<OrderTicketDetailResultModel>>() {

    override suspend fun execute(getOrderTicketDetaiRequest: GetOrderTicketDetaiRequest):  Resource<OrderTicketDetailResultModel> {
        val response = repository.getOrderTicketDetail(getOrderTicketDetaiRequest)
        if (response != null) {
            if (response.isSuccess && response.statusCode == 200) {
                return Resource.success(response)
            } else {
                Logger.d(response.statusCode)
                // Both 112 and 102 map to the same "112" message. Unlike
                // EventVerifyItemListUseCase, 113 is not listed here, so a 113 reply falls through
                // to the plain error.
                if (response.statusCode == 112 || response.statusCode == 102) {
                    return Resource.error("112")
                }
            }
        }
        // Also reached when the repository returns null.
        return Resource.error()
    }
}
