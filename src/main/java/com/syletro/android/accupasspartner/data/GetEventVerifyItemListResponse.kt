package com.syletro.android.accupasspartner.data

/**
 * 取得票券驗證欄位
 */
data class GetEventVerifyItemListResponse(
    val IsNewEflow: Boolean,
    val DataList: List<VerifyItemSectionData>,
    val HasMore: Boolean,
    override val IsSuccess: Boolean,
    override val StatusCode: Int,
) : BaseResponseI()
