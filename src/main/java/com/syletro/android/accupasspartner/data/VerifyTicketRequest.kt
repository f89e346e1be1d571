package com.syletro.android.accupasspartner.data

/**
 * 驗票碼驗票請求
 */
data class VerifyTicketRequest (
    // 活動 ID
    val eventID: String,

    // 要驗證的票
    val verifyItemList: List<VerifyItemIdData>,

    // 驗票備註
    val remark: String,

    // 驗票碼
    val orderTicketID: String,

    // 驗票來源
    val from: Int = 1,

    // 是否為測試驗票
    val isFake: Boolean,

    // 驗證活動內可用訂單
    val verifyEventAllTicket: Boolean,

    // 是否不檢查驗票時間
    val notCheckVerifyTime: Boolean,

    // 是否不檢查使用次數
    val notCheckVerifyCount: Boolean
)
