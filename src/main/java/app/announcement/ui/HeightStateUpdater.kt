/*
 * Size callback that writes the height of each reported IntSize into the state and ignores the
 * width.
 */
package app.announcement.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

class HeightStateUpdater(private val heightState: MutableState<Int>) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        heightState.value = size.height
    }
}
