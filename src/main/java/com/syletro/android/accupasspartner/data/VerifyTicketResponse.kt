package com.syletro.android.accupasspartner.data

/**
 * Result of a ticket verification; only OrderTicketID can be reassigned after construction.
 */
data class VerifyTicketResponse(
    val ResultCode: Int,
    var OrderTicketID: String,
    val TicketName: String,
    val UserName: String,
    val InVerifyTicketList : List<VerifyTicketLogResultData>,
    val InVerifyProductList : List<VerifyProductResultData>,
    val HasInformMsg : Boolean,
    override val IsSuccess: Boolean,
    override val StatusCode: Int
    ) : BaseResponseI()
