/*
 * Builds a clickable Modifier whose click handler first passes through a debouncer, so rapid
 * repeated taps reach onClick at most once per interval. It keeps the debouncer and interaction
 * source across recompositions.
 */
package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

internal class ClickableSingle(val enabled: Boolean,
                               private val name:String?,
                               private val role:Role?,
                               private val onClick:()->Unit) {

    @Composable
    operator fun invoke(): Modifier {
        // Remembered per call site, so the time between taps survives recomposition even though a
        // new DebouncedClick is built each time.
        val debouncer = remember { DebouncerImpl() }
        // Uses the indication supplied by the surrounding composition for press feedback.
        val indication = LocalIndication.current
        val interaction = remember { MutableInteractionSource() }
        return Modifier.clickable(interactionSource = interaction,
                                  indication = indication,
                                  onClickLabel = name,
                                  enabled = enabled,
                                  role = role,
                                  onClick = DebouncedClick(debouncer, onClick))
    }
}
