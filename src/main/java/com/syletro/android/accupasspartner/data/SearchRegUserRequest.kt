package com.syletro.android.accupasspartner.data

/**
 * All three fields are required non-null strings, including SearchKey.
 */
data class SearchRegUserRequest(
    val VerifyShareCode: String,
    val EventID: String,
    val SearchKey: String
)
