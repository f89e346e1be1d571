/*
 * Wraps each partner call of ApiService in a suspend function that sends the request, logs the
 * response body through Logger and casts that body to the expected response type. Every method
 * turns failure into null: an exception thrown by the call or by the cast is logged and swallowed,
 * so callers get null both for a missing body and for an error.
 */
package app.context

import android.app.Application
import com.syletro.android.accupasspartner.data.GetEventVerifyItemListRequest
import com.syletro.android.accupasspartner.data.GetEventVerifyItemListResponse
import com.syletro.android.accupasspartner.data.GetOrderTicketDetaiRequest
import com.syletro.android.accupasspartner.data.GetRegUserOrderTicketDetailsRequest
import com.syletro.android.accupasspartner.data.GetRegUserOrderTicketDetailsResponse
import com.syletro.android.accupasspartner.data.OrderTicketDetailResultModel
import com.syletro.android.accupasspartner.data.RemoveVerifyTicketCacheRequest
import com.syletro.android.accupasspartner.data.ResponseBase
import com.syletro.android.accupasspartner.data.SearchRegUserRequest
import com.syletro.android.accupasspartner.data.SearchRegUserResponse
import com.syletro.android.accupasspartner.data.VerifyTicketRequest
import com.syletro.android.accupasspartner.data.VerifyTicketResponse
import app.network.api.ApiService
import app.tracking.Logger
import retrofit2.Response

/**
 * The application parameter is not kept as a property; only api is stored for the methods below.
 */
class PartnerRepository(application: Application, val api: ApiService) : BaseRepository() {

    suspend fun getEventVerifyItemList(accupassid: String, userToken: String) : GetEventVerifyItemListResponse? {
        try {
            // The first argument goes into compareID and the second into eventID, so callers must
            // pass them in this order.
            val request = GetEventVerifyItemListRequest(compareID = accupassid, eventID = userToken)
            val result: Response<*> = api.getEventVerifyItemList(request)
            Logger.log(result.body())
            // Retrofit's body() is null for an unsuccessful HTTP status, so a server error returns
            // null here without reaching the catch.
            return (result.body() as GetEventVerifyItemListResponse?)
        } catch (e: Exception) {
            Logger.log(e)
            return null
        }
    }

    suspend fun getRegUserOrderTicketDetails(request: GetRegUserOrderTicketDetailsRequest) : GetRegUserOrderTicketDetailsResponse? {
        try {
            val result: Response<*> = api.getRegUserOrderTicketDetails(request)
            Logger.log(result.body())
            return (result.body() as GetRegUserOrderTicketDetailsResponse?)
        } catch (e: Exception) {
            Logger.log(e)
            return null
        }
    }

    suspend fun verifyTicket(request: VerifyTicketRequest) : VerifyTicketResponse? {
        try {
            val result: Response<*> = api.verifyTicket(request)
            Logger.log(result.body())
            // The cast is checked at run time, so a body of another type throws
            // ClassCastException, which the catch below logs and maps to null.
            return (result.body() as VerifyTicketResponse?)
        } catch (e: Exception) {
            Logger.log(e)
            return null
        }
    }

    suspend fun searchRegUser(qCode: String, verifyId: String): SearchRegUserResponse? {
        try {
            // searchKey carries qCode and eventID carries verifyId, while verifyShareCode is fixed
            // and not taken from the arguments.
            val request = SearchRegUserRequest(verifyShareCode = "", eventID = verifyId, searchKey = qCode)
            val result: Response<*> = api.searchRegUser(request)
            Logger.log(result.body())

            return (result.body() as SearchRegUserResponse?)
        } catch (e: Exception) {
            Logger.log(e)
            return null
        }
    }

    suspend fun getOrderTicketDetail(request: GetOrderTicketDetaiRequest) : OrderTicketDetailResultModel? {
        try {
            val result: Response<*> = api.getOrderTicketDetail(request)
            Logger.log(result.body())
            return (result.body() as OrderTicketDetailResultModel?)
        } catch (e: Exception) {
            Logger.log(e)
            return null
        }
    }

    /**
     * This follows the same send, log and cast steps as the methods above, so null means either no
     * body or a caught exception.
     */
    suspend fun removeVerifyTicketCache(request: RemoveVerifyTicketCacheRequest) : ResponseBase? {
        try {
            val result: Response<*> = api.removeVerifyTicketCache(request)
            Logger.log(result.body())
            return (result.body() as ResponseBase?)
        } catch (e: Exception) {
            Logger.log(e)
            return null
        }
    }

}
