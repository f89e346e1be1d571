/*
 * Holds a staff member's auth token together with the event, the verify items, a remark and the
 * ticket-class flag.
 */
package com.syletro.android.accupasspartner.data

/**
 * Only authToken is a var, so the token can be replaced without copying the other fields.
 */
data class StaffAuth(var authToken: String,
                     val eventId: String,
                     val eventName: String,
                     val verifyItems: List<String>,
                     val remark: String,
                     /* 是否選取所有票種 */
                     val isSelectAllTicketClass: Boolean)
