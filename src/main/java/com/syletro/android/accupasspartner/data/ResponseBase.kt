/*
 * Both flags are declared var here, so they can be reassigned after construction.
 */
package com.syletro.android.accupasspartner.data

data class ResponseBase(

    override var isSuccess: Boolean,
    override var statusCode: Int
) : BaseResponseI()
