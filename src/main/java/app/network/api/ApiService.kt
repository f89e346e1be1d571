/*
 * Retrofit interface for the backend. Each suspend method issues one POST to a path relative to
 * the base URL. Each returns the raw Retrofit Response, so a non-2xx status comes back as a
 * Response whose code and body the caller must check, while transport failures are thrown. Request
 * and reply bodies go through whatever converter the Retrofit instance is built with. getStatus
 * and deleteAccount send no body, and postFeedback sends multipart form data.
 */
package app.network.api

import com.syletro.android.accupasspartner.data.FbLoginResponse
import com.syletro.android.accupasspartner.data.FirstOpenAppRequest
import com.syletro.android.accupasspartner.data.FirstOpenAppResponse
import com.syletro.android.accupasspartner.data.GetAnnouncementDetailRequest
import com.syletro.android.accupasspartner.data.GetAnnouncementDetailResponse
import com.syletro.android.accupasspartner.data.GetAnnouncementListResponse
import com.syletro.android.accupasspartner.data.GetEventVerifyItemListRequest
import com.syletro.android.accupasspartner.data.GetEventVerifyItemListResponse
import com.syletro.android.accupasspartner.data.GetOrderTicketDetaiRequest
import com.syletro.android.accupasspartner.data.GetOrgNotEndEventListRequest
import com.syletro.android.accupasspartner.data.GetOrgNotEndEventListResponse
import com.syletro.android.accupasspartner.data.GetOrganizerListResponse
import com.syletro.android.accupasspartner.data.GetRegUserOrderTicketDetailsRequest
import com.syletro.android.accupasspartner.data.GetRegUserOrderTicketDetailsResponse
import com.syletro.android.accupasspartner.data.JWTToken
import com.syletro.android.accupasspartner.data.LoginResponse
import com.syletro.android.accupasspartner.data.OnlyCompareIdRequest
import com.syletro.android.accupasspartner.data.OpenAppRequest
import com.syletro.android.accupasspartner.data.OpenAppResponse
import com.syletro.android.accupasspartner.data.OrderTicketDetailResultModel
import com.syletro.android.accupasspartner.data.RemoveVerifyTicketCacheRequest
import com.syletro.android.accupasspartner.data.RequestResetPwd
import com.syletro.android.accupasspartner.data.RequestSendVerifyCode
import com.syletro.android.accupasspartner.data.RequestVerifyCode
import com.syletro.android.accupasspartner.data.RequestVerifyVersion
import com.syletro.android.accupasspartner.data.ResponseBase
import com.syletro.android.accupasspartner.data.ResponseVerifyCode
import com.syletro.android.accupasspartner.data.SearchRegUserRequest
import com.syletro.android.accupasspartner.data.SearchRegUserResponse
import com.syletro.android.accupasspartner.data.VerifyTicketRequest
import com.syletro.android.accupasspartner.data.VerifyTicketResponse
import com.syletro.android.accupasspartner.data.VerifyVersion
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/** The backend's REST endpoints; every call is a POST with a JSON body. */
interface ApiService {
    /**
     * Both login calls send a JWTToken body; only the path and the reply type differ between this
     * and fbLogin.
     */
    @POST("api/Login")
    suspend fun login(@Body request: JWTToken): Response<LoginResponse>

    @POST("api/FbLogin")
    suspend fun fbLogin(@Body request: JWTToken): Response<FbLoginResponse>

    /**
     * With no parameter, Retrofit sends this POST with an empty body.
     */
    @POST("api/GetStatus")
    suspend fun getStatus(): Response<ResponseBase>

    /**
     * openApp and firstOpenApp go to separate paths, each with its own request and reply types.
     */
    @POST("api/OpenApp")
    suspend fun openApp(@Body request: OpenAppRequest): Response<OpenAppResponse>

    @POST("api/FirstOpenApp")
    suspend fun firstOpenApp(@Body request: FirstOpenAppRequest): Response<FirstOpenAppResponse>

    @POST("api/VerifyVersion")
    suspend fun verifyVersion(@Body request: RequestVerifyVersion): Response<VerifyVersion>

    /**
     * sendVerifyCode, verifyCode and resetPassword each take their own request type; of the three,
     * only verifyCode replies with a type other than ResponseBase.
     */
    @POST("api/SendVerifyCode")
    suspend fun sendVerifyCode(@Body request: RequestSendVerifyCode): Response<ResponseBase>

    @POST("api/VerifyCode")
    suspend fun verifyCode(@Body request: RequestVerifyCode): Response<ResponseVerifyCode>

    @POST("api/ResetPassword")
    suspend fun resetPassword(@Body request: RequestResetPwd): Response<ResponseBase>

    /**
     * No argument, so the request itself names no account.
     */
    @POST("api/DeleteAccount")
    suspend fun deleteAccount(): Response<ResponseBase>

    /**
     * The organizer list and the announcement list share OnlyCompareIdRequest as their body.
     */
    @POST("api/GetOrganizerList")
    suspend fun getOrganizerList(@Body request: OnlyCompareIdRequest): Response<GetOrganizerListResponse>

    @POST("api/GetAnnouncementList")
    suspend fun getAnnouncementList(@Body request: OnlyCompareIdRequest): Response<GetAnnouncementListResponse>

    @POST("api/GetAnnouncementDetail")
    suspend fun getAnnouncementDetail(@Body request: GetAnnouncementDetailRequest): Response<GetAnnouncementDetailResponse>

    @POST("api/GetOrgNotEndEventList")
    suspend fun getOrgNotEndEventList(@Body request: GetOrgNotEndEventListRequest): Response<GetOrgNotEndEventListResponse>

    @Multipart
    @POST("api/PostFeedback")
    suspend fun postFeedback(
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part files: List<MultipartBody.Part>
    ): Response<ResponseBase>

    @POST("api/GetEventVerifyItemList")
    suspend fun getEventVerifyItemList(@Body request: GetEventVerifyItemListRequest): Response<GetEventVerifyItemListResponse>

    @POST("api/GetRegUserOrderTicketDetails")
    suspend fun getRegUserOrderTicketDetails(@Body request: GetRegUserOrderTicketDetailsRequest): Response<GetRegUserOrderTicketDetailsResponse>

    /**
     * verifyTicket checks a ticket and replies with VerifyTicketResponse.
     */
    @POST("api/VerifyTicket")
    suspend fun verifyTicket(@Body request: VerifyTicketRequest): Response<VerifyTicketResponse>

    @POST("api/SearchRegUser")
    suspend fun searchRegUser(@Body request: SearchRegUserRequest): Response<SearchRegUserResponse>

    /**
     * The reply is OrderTicketDetailResultModel directly, the same model the order ticket cards
     * hand to OrderTicketListener.
     */
    @POST("api/GetOrderTicketDetail")
    suspend fun getOrderTicketDetail(@Body request: GetOrderTicketDetaiRequest): Response<OrderTicketDetailResultModel>

    /**
     * Only ResponseBase comes back, so the caller learns just success or failure.
     */
    @POST("api/RemoveVerifyTicketCache")
    suspend fun removeVerifyTicketCache(@Body request: RemoveVerifyTicketCacheRequest): Response<ResponseBase>
}
