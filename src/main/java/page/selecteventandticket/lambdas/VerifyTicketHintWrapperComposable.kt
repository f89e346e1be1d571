/*
 * Composable that draws the hint fragment's Screen inside ComposableHost.Content and passes
 * isPreview through as isNewEFlowMode.
 */
package page.selecteventandticket.lambdas

import androidx.compose.runtime.Composable
import com.syletro.android.accupasspartner.page.selecteventandticket.VerifyTicketHintDialogFragment
import app.compose.ComposableHost

@Composable
internal fun VerifyTicketHintWrapperComposable(
    fragment: VerifyTicketHintDialogFragment, isPreview: Boolean
) {
    ComposableHost.Content {
        fragment.Screen(isNewEFlowMode = isPreview)
    }
}
