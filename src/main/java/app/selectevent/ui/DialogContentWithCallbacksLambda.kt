/*
 * Holds a SelectEventDialog and two callbacks; invoke renders the dialog's Screen, with onDismiss
 * passed as onClose and onSelect forwarded unchanged.
 */
package app.selectevent.ui

import androidx.compose.runtime.Composable
import com.syletro.android.accupasspartner.data.EventSimpleData
import com.syletro.android.accupasspartner.page.selectevent.SelectEventDialog

class DialogContentWithCallbacksLambda(
    private val dialog: SelectEventDialog,
    private val onDismiss: () -> Unit,
    private val onSelect: (EventSimpleData) -> Unit,
) {
    @Composable
    operator fun invoke() {
        dialog.Screen(onClose = onDismiss, onSelect = onSelect)
    }
}
