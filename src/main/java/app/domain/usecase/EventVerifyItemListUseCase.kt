/*
 * Wraps the partner repository's event verify item list call in a Resource result. A response
 * counts as success only when isSuccess is set and the status code is 200; any other outcome is
 * logged and mapped to an error.
 */
package app.domain.usecase

import app.context.PartnerRepository
import app.domain.base.AccountRepository
import app.tracking.Logger
import com.syletro.android.accupasspartner.data.GetEventVerifyItemListResponse
import com.syletro.android.accupasspartner.data.Resource

class EventVerifyItemListUseCase(
    private val repository: PartnerRepository
) : AccountRepository<EventVerifyItemListUseCase.Parameters,Resource<GetEventVerifyItemListResponse>>() {

    /**
     * Fetch the data from the repository layer, and return Resource.Success or Resource.Error.
     */
    override suspend fun execute(params: Parameters):  Resource<GetEventVerifyItemListResponse> {
            // The repository call takes compareId before eventId, the reverse of the order in
            // which Parameters declares them.
            val response = repository.getEventVerifyItemList(params.compareId, params.eventId)
            if (response != null) {
                if (response.isSuccess && response.statusCode == 200) {
                    return Resource.success(response)
                } else {
                    Logger.d(response.statusCode)
                    // Three distinct codes map to one "112" message, so a caller checks a single
                    // value for all of them; for example, a 113 response yields
                    // Resource.error("112").
                    if (response.statusCode == 112 ||
                        response.statusCode == 113 ||
                        response.statusCode == 102
                    ) {
                        return Resource.error("112")
                    }
                }
            }
        // Reached for a null response and for any unlisted failing code, such as 500.
        return Resource.error()
    }

    data class Parameters(val eventId: String, val compareId: String)
}
