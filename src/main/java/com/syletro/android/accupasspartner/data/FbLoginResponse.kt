package com.syletro.android.accupasspartner.data

/**
 * Login response carrying AuthToken, WebToken and UserData besides the shared status fields.
 */
data class FbLoginResponse(
        override val IsSuccess: Boolean,
        override val StatusCode: Int,
        val AuthToken: String,
        val UserData: UserSimpleData,
        val WebToken: String
) : BaseResponseI()
