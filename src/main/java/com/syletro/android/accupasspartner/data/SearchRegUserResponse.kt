package com.syletro.android.accupasspartner.data

/**
 * DataList is non-null; HasMore flags that further entries remain beyond this list.
 */
data class SearchRegUserResponse(
    val DataList: List<RegUserData>,
    val HasMore: Boolean,
    override val IsSuccess: Boolean,
    override val StatusCode: Int
) : BaseResponseI()
