package app.ticket.verify

/** The two buttons of a two-button verify dialog. */
interface ButtonListener {
    fun onCancel()
    fun onConfirm()
}
