/*
 * Wraps a single token string as an immutable request object that is compared by value.
 */
package com.syletro.android.accupasspartner.data

data class RequestVerifyVersion(

    val token: String
)
