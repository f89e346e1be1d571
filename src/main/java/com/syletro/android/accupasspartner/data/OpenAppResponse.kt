/*
 * Reply with a log-out flag, manager user ID and inherited status fields.
 */
package com.syletro.android.accupasspartner.data

data class OpenAppResponse(
    var needLogOut: Boolean,
    val managerUserId: String,
    override val isSuccess: Boolean,
    override val statusCode: Int
) : BaseResponseI()
