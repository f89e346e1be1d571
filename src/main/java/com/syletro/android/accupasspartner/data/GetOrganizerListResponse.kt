package com.syletro.android.accupasspartner.data

/**
 * Nothing ties HasMore to DataList, so an empty list may still report more.
 */
data class GetOrganizerListResponse(
    val HasMore: Boolean,
    val DataList: List<OrganizerSectionData>,

    override val IsSuccess: Boolean,
    override val StatusCode: Int
) : BaseResponseI()
