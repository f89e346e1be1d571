/*
 * Holds one product's verification result: status code, remaining use count, source orders, usable
 * identity specs and its verification log list.
 */
package com.syletro.android.accupasspartner.data

data class VerifyProductLogResultData (
    val ID: String,

    // 產品 Name
    val name: String,

    // 驗票狀態
    val statusCode: Int,

    // 產品剩餘使用次數
    val count: Int,

    // 產品對應來源訂單清單
    val orderTargetList: List<VerifyOrderTargetData>,

    // 產品可使用身分清單
    val specList: List<ProductSpecData>,

    // 驗票記錄清單
    val logList: List<VerifyLogData>
)
