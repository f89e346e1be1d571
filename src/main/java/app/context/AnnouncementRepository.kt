/*
 * Fetches an organization's announcement detail and announcement list through ApiService. Each
 * method wraps orgId in a request, logs the response body and returns it. Any exception is logged
 * and turned into null, so a null result can come either from a thrown call or from a body() that
 * is itself null.
 */
package app.context

import android.app.Application

import com.syletro.android.accupasspartner.data.GetAnnouncementDetailRequest
import com.syletro.android.accupasspartner.data.GetAnnouncementDetailResponse
import com.syletro.android.accupasspartner.data.GetAnnouncementListResponse
import com.syletro.android.accupasspartner.data.OnlyCompareIdRequest

import app.network.api.ApiService
import app.tracking.Logger

class AnnouncementRepository(
    application: Application,
    private val api: ApiService
) : BaseRepository() {

    public suspend fun getAnnouncementDetail(orgId: String): GetAnnouncementDetailResponse? {
        try {
            val result = api.getAnnouncementDetail(GetAnnouncementDetailRequest(orgId))
            Logger.log(result.body())
            return result.body()
        } catch (ex: Exception) {
            Logger.log(ex)
            return null
        }
    }

    /**
     * The list call reuses the generic OnlyCompareIdRequest rather than a dedicated request type.
     */
    public suspend fun getAnnouncementList(orgId: String): GetAnnouncementListResponse? {
        try {
            val result = api.getAnnouncementList(OnlyCompareIdRequest(orgId))
            Logger.log(result.body())
            return result.body()
        } catch (ex: Exception) {
            Logger.log(ex)
            return null
        }
    }
}
