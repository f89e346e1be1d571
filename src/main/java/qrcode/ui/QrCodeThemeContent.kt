/*
 * Composable entry that wraps the presenter-driven QR menu layout in a default MaterialTheme so
 * its components pick up theme values.
 */
package qrcode.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.syletro.android.accupasspartner.page.qrcode.QrCodeActivity

class QrCodeThemeContent(val activity: QrCodeActivity) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        MaterialTheme {
            QrCodeLayoutContent(activity).invoke()
        }
    }
}
