/*
 * Composable wrapper that holds menu icons, labels and an enabled check, and renders them through
 * QrCodeActivity.ShowMenu each time it is invoked.
 */
package qrcode.ui

import com.syletro.android.accupasspartner.page.qrcode.QrCodeActivity
import androidx.compose.runtime.Composable

class QrCodeContent(
    val activity: QrCodeActivity,
    val imageIds: IntArray,
    val labels: List<String>,
    val enabledProvider: () -> Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        QrCodeActivity.ShowMenu(
            activity, imageIds, labels, enabledProvider
        )
    }
}
