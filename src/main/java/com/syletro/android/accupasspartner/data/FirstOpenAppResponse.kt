/*
 * Response holding a manager user ID and a reassignable auth token.
 */
package com.syletro.android.accupasspartner.data

data class FirstOpenAppResponse(
    var authToken: String,
    val managerUserId: String,
    override val isSuccess: Boolean,
    override val statusCode: Int
) : BaseResponseI()
