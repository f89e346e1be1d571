package com.syletro.android.accupasspartner.data

/**
 * Neither the flag nor VerifyItemList has a default, so both must be passed on every request.
 */
data class RemoveVerifyTicketCacheRequest(val EventID:String, val VerifyEventAllTicket : Boolean, val VerifyItemList : List<VerifyItemSectionData>)
