package com.syletro.android.accupasspartner.data

/**
 * IsSuccess and StatusCode override members of BaseResponseI, so they must keep those names.
 */
data class GetOrgNotEndEventListResponse(
    val HasMore: Boolean,
    val DataList: List<EventSimpleData>,

    override val IsSuccess: Boolean,
    override val StatusCode: Int

) : BaseResponseI()
