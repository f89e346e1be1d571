/*
 * Pairs an eventID with a compareID as plain strings; the class itself performs no checks.
 */
package com.syletro.android.accupasspartner.data

data class GetEventVerifyItemListRequest(
    val compareID: String,
    val eventID: String,
)
