package com.syletro.android.accupasspartner.data

/**
 * 驗票碼驗票請求
 */
data class VerifyTicketRequest (
    // 活動 ID
    val EventID: String,

    // 要驗證的票
    val VerifyItemList: List<VerifyItemIdData>,

    // 驗票備註
    val Remark: String,

    // 驗票碼
    val OrderTicketID: String,

    // 驗票來源
    val From: Int = 1,

    // 是否為測試驗票
    val IsFake: Boolean,

    // 驗證活動內可用訂單
    val VerifyEventAllTicket: Boolean,

    // 是否不檢查驗票時間
    val NotCheckVerifyTime: Boolean,

    // 是否不檢查使用次數
    val NotCheckVerifyCount: Boolean
)
