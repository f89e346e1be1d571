/*
 * Output of TicketResultMapper: three status buckets plus the partial-verification flag.
 */
package app.ticket.verify

data class TicketVO(
    val successList: List<TicketDetailVO>,
    val errorList: List<TicketDetailVO>,
    val errorOutList: List<TicketDetailVO>,
    val hasPartial: Boolean
)
