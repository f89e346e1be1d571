/*
 * Fetches one announcement by its string parameter and wraps the result in a Resource. The result
 * is a success only when the response is non-null, reports success and has status 200.
 */
package app.domain.usecase

import app.context.AnnouncementRepository
import app.domain.base.AccountRepository
import app.tracking.Logger
import com.syletro.android.accupasspartner.data.GetAnnouncementDetailResponse
import com.syletro.android.accupasspartner.data.Resource

class AnnouncementDetailUseCase(private val api: AnnouncementRepository) :
    AccountRepository<String, Resource<GetAnnouncementDetailResponse>>() {
    override suspend fun execute(params: String): Resource<GetAnnouncementDetailResponse> {
        val response = api.getAnnouncementDetail(params)
        if (response != null) {
            if (response.isSuccess && response.statusCode == 200) {
                return Resource.success(response)
            } else {
                // Other statuses are only logged. This case and a null response both fall through
                // to a bare Resource.error() that carries no response.
                Logger.d(response.statusCode)
            }
        }
        return Resource.error()
    }
}
