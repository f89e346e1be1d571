/*
 * Wraps one event row as a composable object: invoke draws the dialog's EventItemView for the held
 * data and passes onAction through unchanged.
 */
package app.selectevent.ui

import androidx.compose.runtime.Composable
import com.syletro.android.accupasspartner.data.EventSimpleData
import com.syletro.android.accupasspartner.page.selectevent.SelectEventDialog

class DialogContentLambda(
    private val dialog: SelectEventDialog,
    private val data: EventSimpleData,
    private val onAction: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        dialog.EventItemView(data, onAction)
    }
}
