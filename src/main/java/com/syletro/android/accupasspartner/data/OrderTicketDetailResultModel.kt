/*
 * Holds an order ticket's verify details: cancel and no-match flags, ticket identity, time zone,
 * registered user, and separate in and out logs for tickets and products.
 */
package com.syletro.android.accupasspartner.data

/**
 * isSuccess and statusCode override members declared in BaseResponseI.
 */
data class OrderTicketDetailResultModel(
    val orderTicketID: String,
    val isCancelOrRefund: Boolean,
    val notHaveAnyMatchTicket: Boolean,
    val ticketID: String,
    val ticketName: String,
    val timeZone: Double,
    val regUser: RegUserData,
    val inVerifyTicketList: List<VerifyTicketLogResultData>,
    val outVerifyTicketList: List<VerifyTicketLogResultData>,
    val inVerifyProductList: List<VerifyProductLogResultData>,
    val outVerifyProductList: List<VerifyProductLogResultData>,
    val hasInformMsg: Boolean,
    override val isSuccess: Boolean,
    override val statusCode: Int
) : BaseResponseI()
