package com.syletro.android.accupasspartner.data

/**
 * 驗票碼驗票結果
 */
data class VerifyProductResultData(
    // 產品編號
    val ID: String,

    // 產品名稱
    val name: String,

    // 驗票狀態
    val statusCode: Int,

    // 票券剩餘使用次數
    val count: Int,

    // 票券對應來源訂單清單
    val orderTargetList: List<VerifyOrderTargetData>,

    // 票券可使用身分清單
    val specList: List<ProductSpecData>
)
