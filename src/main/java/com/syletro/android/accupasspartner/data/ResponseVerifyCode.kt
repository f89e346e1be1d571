/*
 * Adds an authIdNumber to the overridden success flag and status code.
 */
package com.syletro.android.accupasspartner.data

data class ResponseVerifyCode(

    val authIdNumber: String,

    override val isSuccess: Boolean,
    override val statusCode: Int
) : BaseResponseI()
