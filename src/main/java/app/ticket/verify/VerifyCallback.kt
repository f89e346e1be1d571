/*
 * Callback interface that brackets a load with start and end events and delivers the loaded items.
 */
package app.ticket.verify

// 回调接口定义
interface VerifyCallback {
    fun onLoadStart()
    fun onLoadEnd()
    fun onItemsLoaded(items: List<TicketDetailVO>)
}
