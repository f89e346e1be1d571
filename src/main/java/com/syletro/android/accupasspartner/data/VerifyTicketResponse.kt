/*
 * Data holder for a ticket check result; orderTicketID alone is var and can be reassigned, while
 * isSuccess and statusCode override BaseResponseI members.
 */
package com.syletro.android.accupasspartner.data

data class VerifyTicketResponse(
    val resultCode: Int,
    var orderTicketID: String,
    val ticketName: String,
    val userName: String,
    val inVerifyTicketList : List<VerifyTicketLogResultData>,
    val inVerifyProductList : List<VerifyProductResultData>,
    val hasInformMsg : Boolean,
    override val isSuccess: Boolean,
    override val statusCode: Int
    ) : BaseResponseI()
