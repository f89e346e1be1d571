package orgselect

import androidx.compose.runtime.Composable
import com.syletro.android.accupasspartner.page.orgselect.OrgSelectVM
import com.syletro.android.accupasspartner.page.orgselect.SelectOrgDialog

/**
 * Composes the organizer list page with the dismiss and select actions.
 */
internal class OrgDialogBody(private val dialog: SelectOrgDialog) {
    @Composable
    operator fun invoke() {
        // viewModelLazy must hold an OrgSelectVM. Dismissing logs out and restarts, and selecting
        // stores the organizer.
        dialog.orgListPage(
            vm = dialog.viewModel,
            onRetry = DismissOrgDialogAction(dialog),
            onSelect = OnOrgPickedAction(dialog),
        )
    }
}
