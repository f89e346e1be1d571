/*
 * Holds a list of RegUserData and a hasMore flag alongside the overridden status fields.
 */
package com.syletro.android.accupasspartner.data

data class SearchRegUserResponse(
    val dataList: List<RegUserData>,
    val hasMore: Boolean,
    override val isSuccess: Boolean,
    override val statusCode: Int
) : BaseResponseI()
