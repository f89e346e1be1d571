package com.syletro.android.accupasspartner.data

/**
 * TimeZone is one value for the whole DataList, not set per item.
 */
data class GetAnnouncementListResponse(
    val TimeZone: Double,
    val HasMore: Boolean,
    val DataList: List<OrgAnnouncementListViewData>,
    override val IsSuccess: Boolean,
    override val StatusCode: Int,
) : BaseResponseI()
