/*
 * A response page of EventSimpleData with a hasMore flag, plus the success and status fields
 * overridden from BaseResponseI.
 */
package com.syletro.android.accupasspartner.data

data class GetOrgNotEndEventListResponse(
    val hasMore: Boolean,
    val dataList: List<EventSimpleData>,

    override val isSuccess: Boolean,
    override val statusCode: Int

) : BaseResponseI()
