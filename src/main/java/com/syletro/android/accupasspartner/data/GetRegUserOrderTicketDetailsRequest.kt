package com.syletro.android.accupasspartner.data

/**
 * All eight fields are non-null, so callers must supply every value when building it.
 */
data class GetRegUserOrderTicketDetailsRequest(
    val VerifyShareCode: String,
    val EventID: String,
    val VerifyItemList: List<VerifyItemSectionData>,
    val VerifyEventAllTicket: Boolean,
    val Name: String,
    val Email: String,
    val Phone: String,
    val CompareID: String
)
