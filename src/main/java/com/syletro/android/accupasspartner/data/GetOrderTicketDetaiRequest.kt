package com.syletro.android.accupasspartner.data

/**
 * VerifyItemList uses the same VerifyItemSectionData type that GetEventVerifyItemListResponse
 * returns.
 */
data class GetOrderTicketDetaiRequest(
    val VerifyShareCode: String,
    val EventID: String,
    val VerifyItemList: List<VerifyItemSectionData>,
    val VerifyEventAllTicket: Boolean,
    val OrderTicketID: String,
)
