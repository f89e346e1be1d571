/*
 * Dialog action that opens the system app-details settings screen for this app's package, then
 * dismisses the dialog.
 */
package qrcode.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.syletro.android.accupasspartner.page.qrcode.QrCodeActivity
import com.syletro.android.accupasspartner.widget.dialog.TwoActionDialog

class OpenSettingsAction(val activity: QrCodeActivity) : (TwoActionDialog) -> Unit {
    override fun invoke(dialog: TwoActionDialog) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.packageName, null)
        )
        // The flag lets the settings screen start in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        dialog.dismiss()
    }
}
