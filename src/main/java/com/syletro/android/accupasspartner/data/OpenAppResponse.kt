package com.syletro.android.accupasspartner.data

/**
 * NeedLogOut is var, unlike the other properties, so it alone can change after construction.
 */
data class OpenAppResponse(
    var NeedLogOut: Boolean,
    val ManagerUserId: String,
    override val IsSuccess: Boolean,
    override val StatusCode: Int
) : BaseResponseI()
