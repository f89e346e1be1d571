package com.syletro.android.accupasspartner.data

/**
 * TotalCount is set independently of DataList, so it need not equal its size.
 */
data class GetRegUserOrderTicketDetailsResponse(
    val DataList: List<OrderTicketDetailResultModel>,
    val HasMore: Boolean,
    val TotalCount: Int,

    override val IsSuccess: Boolean,
    override val StatusCode: Int
) : BaseResponseI()
