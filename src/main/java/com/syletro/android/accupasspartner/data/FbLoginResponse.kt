/*
 * Login response carrying the auth token, web token and user data, plus the shared status fields.
 */
package com.syletro.android.accupasspartner.data

data class FbLoginResponse(
        override val isSuccess: Boolean,
        override val statusCode: Int,
        val authToken: String,
        val userData: UserSimpleData,
        val webToken: String
) : BaseResponseI()
