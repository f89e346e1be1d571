package com.syletro.android.accupasspartner.data

/**
 * 驗票碼驗票結果
 */
data class VerifyProductResultData(
    // 產品編號
    val ID: String,

    // 產品名稱
    val Name: String,

    // 驗票狀態
    val StatusCode: Int,

    // 票券剩餘使用次數
    val Count: Int,

    // 票券對應來源訂單清單
    val OrderTargetList: List<VerifyOrderTargetData>,

    // 票券可使用身分清單
    val SpecList: List<ProductSpecData>
)
