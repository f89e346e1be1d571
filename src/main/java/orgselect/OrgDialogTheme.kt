/*
 * Wraps OrgDialogBody in MaterialTheme, so the organizer list page composes with MaterialTheme's
 * colors, typography and shapes.
 */
package orgselect

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.syletro.android.accupasspartner.page.orgselect.SelectOrgDialog

/**
 * Wraps the dialog body in MaterialTheme.
 */
internal class OrgDialogTheme(private val dialog: SelectOrgDialog) {
    @Composable
    operator fun invoke() {
        MaterialTheme {
            OrgDialogBody(dialog)()
        }
    }
}
