/*
 * Fetches an organisation's not-ended event list and wraps it in a Resource. It succeeds only on a
 * non-null, successful, status-200 response and logs other statuses.
 */
package app.domain.usecase

import app.context.OrgNotEndEventRepository
import app.domain.base.AccountRepository
import app.tracking.Logger
import com.syletro.android.accupasspartner.data.GetOrgNotEndEventListResponse
import com.syletro.android.accupasspartner.data.Resource

class OrgNotEndEventListUseCase(private val api: OrgNotEndEventRepository) :
    AccountRepository<OrgNotEndEventListUseCase.Parameters, Resource<GetOrgNotEndEventListResponse>>() {
    /**
     * Both fields are Strings, so swapping them still compiles and goes unnoticed.
     */
    data class Parameters(
        val orgId: String,
        val compareId: String
    )

    override suspend fun execute(params: Parameters): Resource<GetOrgNotEndEventListResponse> {
        /**
         * The repository takes compareId first and orgId second, the reverse of the Parameters
         * order. Keep this order when either signature changes.
         */
        val response = api.getOrgNotEndEventList(params.compareId, params.orgId)
        if (response != null) {
            if (response.isSuccess && response.statusCode == 200) {
                return Resource.success(response)
            } else {
                Logger.d(response.statusCode)
            }
        }
        return Resource.error()
    }
}
