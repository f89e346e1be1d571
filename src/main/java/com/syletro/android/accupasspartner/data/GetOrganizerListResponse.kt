/*
 * This has the same shape as the event list response, but its page holds OrganizerSectionData
 * entries.
 */
package com.syletro.android.accupasspartner.data

data class GetOrganizerListResponse(
    val hasMore: Boolean,
    val dataList: List<OrganizerSectionData>,

    override val isSuccess: Boolean,
    override val statusCode: Int
) : BaseResponseI()
