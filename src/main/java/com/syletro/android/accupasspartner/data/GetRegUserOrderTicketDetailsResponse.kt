/*
 * A page of OrderTicketDetailResultModel rows, where totalCount is stored apart from the size of
 * dataList.
 */
package com.syletro.android.accupasspartner.data

data class GetRegUserOrderTicketDetailsResponse(
    val dataList: List<OrderTicketDetailResultModel>,
    val hasMore: Boolean,
    val totalCount: Int,

    override val isSuccess: Boolean,
    override val statusCode: Int
) : BaseResponseI()
