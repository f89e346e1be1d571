package com.syletro.android.accupasspartner.data

/**
 * AuthIdNumber is non-null and comes alongside the shared success flag and status code.
 */
data class ResponseVerifyCode(

    val AuthIdNumber: String,

    override val IsSuccess: Boolean,
    override val StatusCode: Int
) : BaseResponseI()
