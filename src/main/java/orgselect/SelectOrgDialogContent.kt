/*
 * Composes one organizer entry by forwarding the bound organizer and its select callback to the
 * dialog's orgItem, so a caller can hold them together as one composable object.
 */
package orgselect

import androidx.compose.runtime.Composable
import com.syletro.android.accupasspartner.data.OrganizerSectionData
import com.syletro.android.accupasspartner.page.orgselect.SelectOrgDialog

/**
 * Composes a single organizer item of the dialog.
 */
internal class SelectOrgDialogContent(
    private val dialog: SelectOrgDialog,
    private val onSelect: (OrganizerSectionData) -> Unit,
    private val data: OrganizerSectionData,
) {
    @Composable
    operator fun invoke() {
        dialog.orgItem(
            onSelect = onSelect,
            data = data,
        )
    }
}
