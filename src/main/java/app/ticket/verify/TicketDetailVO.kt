package app.ticket.verify

// 数据类定义
data class TicketDetailVO(
    val id: String,
    val name: String,
    val remark: Int,
    val targetType: Int,
)
