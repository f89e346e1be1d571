package com.syletro.android.accupasspartner.data

/**
 * 取得票券驗證欄位
 */
data class GetEventVerifyItemListResponse(
    val isNewEflow: Boolean,
    val dataList: List<VerifyItemSectionData>,
    val hasMore: Boolean,
    override val isSuccess: Boolean,
    override val statusCode: Int,
) : BaseResponseI()
