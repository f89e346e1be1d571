package com.syletro.android.accupasspartner.data

/**
 * IsSuccess and StatusCode override members of BaseResponseI, which other responses also extend.
 */
data class LoginResponse(
    val AuthToken: String,
    override val IsSuccess: Boolean,
    override val StatusCode: Int,
    val UserData: UserSimpleData,
    val WebToken: String,
    val IsVerifyLoginTimesOpen: Boolean,
    val LastLoginTimes: Int,
    val MaxLoginFailTimes: Int,
    val LockLoginMinutes: Int
) : BaseResponseI()
