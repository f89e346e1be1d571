/*
 * A data class around one token string, so equality and copy follow that value.
 */
package com.syletro.android.accupasspartner.data

data class JWTToken(
    val token: String
)
