/*
 * Click callback that writes its fixed position into the shared state.
 */
package qrcode.ui

import androidx.compose.runtime.MutableState

class SetPositionAction(val position: Int, val state: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        state.value = position
    }
}
