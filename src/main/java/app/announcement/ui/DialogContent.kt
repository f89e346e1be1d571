/*
 * Wraps an AnnouncementDetailDialog so callers can render its screen as a composable by invoking
 * the instance.
 */
package app.announcement.ui

import androidx.compose.runtime.Composable
import com.syletro.android.accupasspartner.page.announcement.info.AnnouncementDetailDialog

internal class DialogContent(private val dialog: AnnouncementDetailDialog) {
    @Composable
    operator fun invoke() {
        AnnouncementDetailDialog.Screen(dialog)
    }
}
