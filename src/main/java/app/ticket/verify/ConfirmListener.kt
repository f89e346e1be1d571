/*
 * Single-method callback interface for reacting to a confirm event.
 */
package app.ticket.verify

interface ConfirmListener {
    fun onConfirm()
}
