/*
 * Returns true once per mode change by comparing the activity's mode with lastMode, then syncing
 * lastMode.
 */
package qrcode.ui

import com.syletro.android.accupasspartner.page.qrcode.QrCodeActivity

class RefreshStateChecker(val activity: QrCodeActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        val changed = activity.lastMode != activity.mode
        if (changed) {
            activity.lastMode = activity.mode
        }
        return changed
    }
}
