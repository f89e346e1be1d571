package androidx.compose.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.UiComposable

@OptIn(ExperimentalComposeUiApi::class)
object n_2 {
    @JvmStatic
    fun a(
        scope: SubcomposeIntermediateMeasureScope,
        slotId: Any?,
        content: @Composable @UiComposable () -> Unit
    ): List<Measurable> {
        // The content lambda is not used; slotId alone selects the returned measurables.
        return scope.measurablesForSlot(slotId)
    }
}
