/*
 * Composes the organizer list page by passing a view model and the retry and select callbacks to
 * the dialog's orgListPage. Unlike OrgDialogBody, it takes all three from its constructor instead
 * of using the dialog's viewModel and fixed actions.
 */
package orgselect

import androidx.compose.runtime.Composable
import com.syletro.android.accupasspartner.data.OrganizerSectionData
import com.syletro.android.accupasspartner.page.orgselect.OrgSelectVM
import com.syletro.android.accupasspartner.page.orgselect.SelectOrgDialog

/**
 * Composes the dialog's organizer list page.
 */
internal class SelectOrgScreenContent(
    private val dialog: SelectOrgDialog,
    private val vm: OrgSelectVM,
    private val onRetry: () -> Unit,
    private val onSelect: (OrganizerSectionData) -> Unit,
) {
    @Composable
    operator fun invoke() {
        dialog.orgListPage(
            vm = vm,
            onRetry = onRetry,
            onSelect = onSelect,
        )
    }
}
