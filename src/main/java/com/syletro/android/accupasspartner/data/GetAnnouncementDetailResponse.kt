/*
 * Carries one announcement's ID, type, title, content and creation time with a timeZone value,
 * plus the status fields BaseResponseI declares.
 */
package com.syletro.android.accupasspartner.data

data class GetAnnouncementDetailResponse(
    val ID: String,
    val type: String,
    val title: String,
    val content: String,
    val timeZone: Double,
    val createDateTime: String,
    override val isSuccess: Boolean,
    override val statusCode: Int,
) : BaseResponseI()
