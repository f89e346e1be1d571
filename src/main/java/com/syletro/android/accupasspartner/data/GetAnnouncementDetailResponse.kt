package com.syletro.android.accupasspartner.data

/**
 * IsSuccess and StatusCode override BaseResponseI, so shared response checks apply here too.
 */
data class GetAnnouncementDetailResponse(
    val ID: String,
    val Type: String,
    val Title: String,
    val Content: String,
    val TimeZone: Double,
    val CreateDateTime: String,
    override val IsSuccess: Boolean,
    override val StatusCode: Int,
) : BaseResponseI()
