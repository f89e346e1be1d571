package com.syletro.android.accupasspartner.data

/**
 * Ticket verification result with its log list; unlike product results, it has no SpecList.
 */
data class VerifyTicketLogResultData (
    val ID: String,

    // 票種 Name
    val Name: String,

    // 驗票狀態
    val StatusCode: Int,

    // 票券剩餘使用次數
    val Count: Int,

    // 票券對應來源訂單清單
    val OrderTargetList: List<VerifyOrderTargetData>,

    // 驗票記錄清單
    val LogList: List<VerifyLogData>
)
