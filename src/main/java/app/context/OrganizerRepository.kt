/*
 * Fetches the organizer list for one id. It logs the response body and returns it, or logs any
 * exception and returns null.
 */
package app.context

import android.app.Application

import com.syletro.android.accupasspartner.data.GetOrganizerListResponse
import com.syletro.android.accupasspartner.data.OnlyCompareIdRequest

import app.network.api.ApiService
import app.tracking.Logger

class OrganizerRepository(
    application: Application,
    private val api: ApiService
) : BaseRepository() {

    public suspend fun getOrganizerList(organizerId: String): GetOrganizerListResponse? {
        try {
            // The id is passed by named argument into the compareID field of the generic single-id
            // request.
            val result = api.getOrganizerList(OnlyCompareIdRequest(compareID = organizerId))
            Logger.log(result.body())
            return result.body()
        } catch (ex: Exception) {
            Logger.log(ex)
            return null
        }
    }
}
