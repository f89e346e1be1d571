package com.syletro.android.accupasspartner.data

/**
 * TimeZone is a Double, so fractional values fit; ticket and product verify logs are kept in
 * separate in and out lists.
 */
data class OrderTicketDetailResultModel(
    val OrderTicketID: String,
    val IsCancelOrRefund: Boolean,
    val NotHaveAnyMatchTicket: Boolean,
    val TicketID: String,
    val TicketName: String,
    val TimeZone: Double,
    val RegUser: RegUserData,
    val InVerifyTicketList: List<VerifyTicketLogResultData>,
    val OutVerifyTicketList: List<VerifyTicketLogResultData>,
    val InVerifyProductList: List<VerifyProductLogResultData>,
    val OutVerifyProductList: List<VerifyProductLogResultData>,
    val HasInformMsg: Boolean,
    override val IsSuccess: Boolean,
    override val StatusCode: Int
) : BaseResponseI()
