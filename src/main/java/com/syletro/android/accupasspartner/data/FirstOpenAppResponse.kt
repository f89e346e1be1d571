package com.syletro.android.accupasspartner.data

/**
 * AuthToken is var, so it can be replaced after parsing; the rest stay fixed.
 */
data class FirstOpenAppResponse(
    var AuthToken: String,
    val ManagerUserId: String,
    override val IsSuccess: Boolean,
    override val StatusCode: Int
) : BaseResponseI()
