/*
 * Wraps the announcement list rows, one shared timeZone value, a hasMore flag and the
 * BaseResponseI status fields.
 */
package com.syletro.android.accupasspartner.data

data class GetAnnouncementListResponse(
    val timeZone: Double,
    val hasMore: Boolean,
    val dataList: List<OrgAnnouncementListViewData>,
    override val isSuccess: Boolean,
    override val statusCode: Int,
) : BaseResponseI()
