/*
 * Requests an organization's event list filtered by a status string. It logs the response body and
 * returns it, or logs any exception and returns null.
 */
package app.context

import android.app.Application

import com.syletro.android.accupasspartner.data.GetOrgNotEndEventListRequest
import com.syletro.android.accupasspartner.data.GetOrgNotEndEventListResponse

import app.network.api.ApiService
import app.tracking.Logger

class OrgNotEndEventRepository(
    application: Application,
    private val api: ApiService
) : BaseRepository() {

    public suspend fun getOrgNotEndEventList(
        orgId:String
        ,status:String
    ): GetOrgNotEndEventListResponse? {
        try {
            // orgId and status are passed by position, so their order must match the request
            // constructor.
            val result = api.getOrgNotEndEventList(GetOrgNotEndEventListRequest(orgId, status))
            Logger.log(result.body())
            return result.body()
        } catch (ex: Exception) {
            Logger.log(ex)
            return null
        }
    }
}
