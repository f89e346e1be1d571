package com.syletro.android.accupasspartner.data

/** 驗證項目的 ID **/
data class VerifyItemIdData(
        val ID: String,
        val targetType: Int
)
