/*
 * Bundles an eventID, a boolean flag and a list of VerifyItemSectionData entries.
 */
package com.syletro.android.accupasspartner.data

data class RemoveVerifyTicketCacheRequest(val eventID:String, val verifyEventAllTicket : Boolean, val verifyItemList : List<VerifyItemSectionData>)
