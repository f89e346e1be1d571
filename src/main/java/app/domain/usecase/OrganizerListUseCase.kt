/*
 * Fetches the organizer list for a single string argument and wraps the reply in a Resource.
 * Unlike the sibling use cases, it gives no failing status a message of its own.
 */
package app.domain.usecase

import app.context.OrganizerRepository
import app.domain.base.AccountRepository
import app.tracking.Logger
import com.syletro.android.accupasspartner.data.GetOrganizerListResponse
import com.syletro.android.accupasspartner.data.Resource

class OrganizerListUseCase(
    private val repository: OrganizerRepository
) : AccountRepository<String,Resource<GetOrganizerListResponse>>() {

    override suspend fun execute(
            organizerListRequest: String
    ):  Resource<GetOrganizerListResponse> {
        val response = repository.getOrganizerList(organizerListRequest)
        if (response != null) {
            if (response.isSuccess && response.statusCode == 200) {
                return Resource.success(response)
            } else {
                // Every failing status is only logged. A 500 therefore produces the same plain
                // error as a null response.
                Logger.d(response.statusCode)
            }
        }
        return Resource.error()
    }

}
