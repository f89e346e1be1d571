/*
 * Advances the menu's draw state, where None or Close opens it and Open closes it, and shows
 * progress only while the menu ends up Open.
 */
package qrcode.ui

import androidx.compose.runtime.MutableState
import com.syletro.android.accupasspartner.page.qrcode.MenuDraw
import com.syletro.android.accupasspartner.page.qrcode.QrCodeActivity

class ToggleMenuAction(val activity: QrCodeActivity, val drawState: MutableState<MenuDraw>) : () -> Unit {
    override fun invoke() {
        drawState.value = when (drawState.value) {
            MenuDraw.None -> MenuDraw.Open
            MenuDraw.Open -> MenuDraw.Close
            MenuDraw.Close -> MenuDraw.Open
        }
        activity.setProgressVisible(drawState.value == MenuDraw.Open)
    }
}
