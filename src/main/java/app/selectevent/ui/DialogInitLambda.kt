/*
 * Renders the selection screen inside ComposableHost.Content and wires both of the screen's
 * callbacks back to the same dialog instance.
 */
package app.selectevent.ui

import androidx.compose.runtime.Composable
import app.compose.ComposableHost
import com.syletro.android.accupasspartner.page.selectevent.SelectEventDialog
import com.syletro.android.accupasspartner.page.selectevent.SelectEventDialogCallback

/** Dialog content: the event selection screen inside the host composable. */
class DialogInitLambda(private val dialog: SelectEventDialog) {
    @Composable
    operator fun invoke() {
        // Closing calls dismiss on the dialog, and selection goes to a SelectEventDialogCallback
        // built from that dialog.
        ComposableHost.Content { dialog.Screen(onClose = { dialog.dismiss() }, onSelect = SelectEventDialogCallback(dialog)) }
    }
}
