/*
 * Pairs an account with a code in one request object that is compared by value.
 */
package com.syletro.android.accupasspartner.data

data class RequestVerifyCode(

    val account: String,
    val code: String
)
