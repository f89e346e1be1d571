/*
 * Animates a menu drawer with a spring: two launched animations run at once, each moving a float
 * state between 0 and its target in a direction chosen by MenuDraw.isOpen(draw), while the caller
 * waits 200 ms and then flags the drawer open.
 */
package app.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableState
import com.syletro.android.accupasspartner.page.qrcode.MenuDraw

suspend fun CoroutineScope.menuDrawLaunchSequence(
    draw: MenuDraw,
    springTo: Int,
    spec: SpringSpec<Float>,
    springState: MutableState<Float>,
    finalTo: Int,
    finalState: MutableState<Float>,
    openState: MutableState<Boolean>
) {
    launch {
        // Open plays 0 up to springTo; otherwise it reverses, e.g. springTo 300 gives 300 down to
        // 0.
        val from = if (MenuDraw.isOpen(draw)) 0f else springTo.toFloat()
        val to = if (MenuDraw.isOpen(draw)) springTo.toFloat() else 0f
        animate(from, to, 0f, spec) { value, _ ->
            springState.value = value
        }
    }

    // 第二个动画
    launch {
        val from = if (MenuDraw.isOpen(draw)) 0f else finalTo.toFloat()
        val to = if (MenuDraw.isOpen(draw)) finalTo.toFloat() else 0f
        animate(from, to, 0f, spec) { value, _ ->
            finalState.value = value
        }
    }

    // 延迟 200ms 后再更新展开状态
    delay(200)

    // Only opening sets the flag; a close leaves openState as it was.
    if (MenuDraw.isOpen(draw)) {
        openState.value = true
    }
}
