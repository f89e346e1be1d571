package com.syletro.android.accupasspartner.data

/**
 * Plain success flag and status code, declared as var, unlike the val fields of the other
 * responses.
 */
data class ResponseBase(

    override var IsSuccess: Boolean,
    override var StatusCode: Int
) : BaseResponseI()
