/*
 * Fetches the announcement list for a string parameter and succeeds only on a non-null,
 * successful, status-200 response.
 */
package app.domain.usecase

import app.context.AnnouncementRepository
import app.domain.base.AccountRepository
import app.tracking.Logger
import com.syletro.android.accupasspartner.data.GetAnnouncementListResponse
import com.syletro.android.accupasspartner.data.Resource

class AnnouncementListUseCase(private val api: AnnouncementRepository) :
    AccountRepository<String, Resource<GetAnnouncementListResponse>>() {
    override suspend fun execute(params: String): Resource<GetAnnouncementListResponse> {
        val response = api.getAnnouncementList(params)
        if (response != null) {
            if (response.isSuccess && response.statusCode == 200) {
                return Resource.success(response)
            } else {
                // A failing status is logged and then dropped. Callers get the same empty
                // Resource.error() as for a null response, so they cannot tell the two apart.
                Logger.d(response.statusCode)
            }
        }
        return Resource.error()
    }
}
