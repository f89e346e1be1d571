/*
 * Waits delayMillis, then, only when the drawer is not open, runs three tweens sharing spec: two
 * launched in parallel and a third from 0 to 1800 in the calling coroutine; when open, it just
 * resets thirdState to 0.
 */
package app.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableState
import com.syletro.android.accupasspartner.page.qrcode.MenuDraw

suspend fun CoroutineScope.menuDrawSequence(
    delayMillis: Long,
    draw: MenuDraw,
    spec: TweenSpec<Float>,
    firstFrom: Int,
    firstTo: Int,
    firstState: MutableState<Float>,
    secondFrom: Int,
    secondTo: Int,
    secondState: MutableState<Float>,
    thirdState: MutableState<Float>
) {
    // 使用协程控制动画的执行顺序
    delay(delayMillis)
    if (!MenuDraw.isOpen(draw)) {
        launch {
            animate(firstFrom.toFloat(), firstTo.toFloat(), 0f, spec) { value, _ ->
                firstState.value = value
            }
        }
        launch {
            animate(secondFrom.toFloat(), secondTo.toFloat(), 0f, spec) { value, _ ->
                secondState.value = value
            }
        }

        // Not launched, so the function returns only after this tween ends, while the two launched
        // ones run beside it.
        animate(0f, 1800f, 0f, spec) { value, _ ->
            thirdState.value = value
        }
    } else {
        thirdState.value = 0f
    }
}
