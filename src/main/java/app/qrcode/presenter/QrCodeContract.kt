/*
 * Per-mode hooks that QrCodeActivity calls for dialogs, observers, the scanning layout, scanned
 * codes and intent restore.
 */
package app.qrcode.presenter

import android.content.Intent

interface QrCodeContract {
    fun registerDismissListener()
    fun observeViewModel()
    fun showScanningUi()
    fun handleTicketCode(ticketCode: String)
    fun restoreFromIntent(intent: Intent)
}
