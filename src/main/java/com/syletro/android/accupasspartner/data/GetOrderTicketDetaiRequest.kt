/*
 * Bundles a verifyShareCode, eventID and orderTicketID with the VerifyItemSectionData list and the
 * verifyEventAllTicket flag.
 */
package com.syletro.android.accupasspartner.data

data class GetOrderTicketDetaiRequest(
    val verifyShareCode: String,
    val eventID: String,
    val verifyItemList: List<VerifyItemSectionData>,
    val verifyEventAllTicket: Boolean,
    val orderTicketID: String,
)
