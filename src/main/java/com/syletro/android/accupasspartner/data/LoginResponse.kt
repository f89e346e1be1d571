/*
 * Carries a login reply: auth and web tokens, user data, failed-login counting and lockout
 * settings, and inherited status fields.
 */
package com.syletro.android.accupasspartner.data

data class LoginResponse(
    val authToken: String,
    override val isSuccess: Boolean,
    override val statusCode: Int,
    val userData: UserSimpleData,
    val webToken: String,
    val isVerifyLoginTimesOpen: Boolean,
    val lastLoginTimes: Int,
    val maxLoginFailTimes: Int,
    val lockLoginMinutes: Int
) : BaseResponseI()
