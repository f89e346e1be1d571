/*
 * A request payload of non-null strings plus a VerifyItemSectionData list, with
 * verifyEventAllTicket kept as a separate boolean beside that list.
 */
package com.syletro.android.accupasspartner.data

data class GetRegUserOrderTicketDetailsRequest(
    val verifyShareCode: String,
    val eventID: String,
    val verifyItemList: List<VerifyItemSectionData>,
    val verifyEventAllTicket: Boolean,
    val name: String,
    val email: String,
    val phone: String,
    val compareID: String
)
