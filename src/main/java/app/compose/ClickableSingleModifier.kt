/*
 * Exposes debounced clicking as a Modifier extension. composed runs the factory inside composition
 * so ClickableSingle can remember state, and the inspector info lists the fixed parameters.
 */
package app.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo

fun Modifier.clickableSingle(onClick: () -> Unit) = composed(inspectorInfo = debugInspectorInfo {
    name = "clickableSingle"
    properties["enabled"] = true
    properties["onClickLabel"] = null
    properties["role"] = null
    properties["onClick"] = onClick
}) {
    ClickableSingle(enabled = true,
                    name = null,
                    role = null,
                    onClick = onClick)()
}
