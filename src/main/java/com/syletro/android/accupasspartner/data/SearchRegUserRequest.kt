/*
 * Groups a share code, an event ID and a search key into one request.
 */
package com.syletro.android.accupasspartner.data

data class SearchRegUserRequest(
    val verifyShareCode: String,
    val eventID: String,
    val searchKey: String
)
