/*
 * Holds one ticket type's verification result: status code, remaining use count, source orders and
 * its verification log list.
 */
package com.syletro.android.accupasspartner.data

data class VerifyTicketLogResultData (
    val ID: String,

    // 票種 Name
    val name: String,

    // 驗票狀態
    val statusCode: Int,

    // 票券剩餘使用次數
    val count: Int,

    // 票券對應來源訂單清單
    val orderTargetList: List<VerifyOrderTargetData>,

    // 驗票記錄清單
    val logList: List<VerifyLogData>
)
