/*
 * Searches registered users by keyword within the selected event through the partner repository,
 * and maps the reply into a Resource in which several failure codes are collapsed into one error
 * string.
 */
package app.domain.usecase

import app.domain.base.AccountRepository
import app.context.PartnerRepository
import app.tracking.Logger
import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.data.SearchRegUserResponse

class SearchRegUserUseCase(private val repository: PartnerRepository) :
    AccountRepository<SearchRegUserUseCase.Input, Resource<SearchRegUserResponse>>() {
    /**
     * Bundles both search arguments because the base class hands invoke a single input value.
     */
    data class Input(val keyword: String, val selectedEventId: String)

    override suspend fun invoke(input: Input): Resource<SearchRegUserResponse> {
        val response = repository.searchRegUser(input.keyword, input.selectedEventId)
        return if (response != null) {
            if (response.isSuccess && response.statusCode == 200) {
                Resource.success(response)
            } else {
                Logger.d(response.statusCode)
                // Codes 112, 113 and 102 are all reported as "112"
                if (response.statusCode == 112 || response.statusCode == 113 || response.statusCode == 102) Resource.error(
                    "112"
                ) else Resource.error()
            }
        } else {
            // A null response gives the same plain error as an unmatched status such as 500.
            Resource.error()
        }
    }
}
