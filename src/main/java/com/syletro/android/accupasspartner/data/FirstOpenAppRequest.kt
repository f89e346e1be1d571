/*
 * Request pairing a token with whether the user is logged in.
 */
package com.syletro.android.accupasspartner.data

data class FirstOpenAppRequest(
    val token: String,
    val isLogin: Boolean,
)
