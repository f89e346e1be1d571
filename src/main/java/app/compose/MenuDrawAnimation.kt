/*
 * Hides the target by clearing targetVisible, then runs two suspending phases in order:
 * menuDrawSequence and then menuDrawLaunchSequence. Both phases get the same handDrawLetter,
 * startPaths, drawAlpha, itemIndex and offsetY state objects.
 */
package app.compose

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.MutableState
import com.syletro.android.accupasspartner.page.qrcode.MenuDraw
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun CoroutineScope.menuDrawAnimation(
    targetVisible: MutableState<Boolean>,
    duration: Long,
    handDrawLetter: MenuDraw,
    handSpec: TweenSpec<Float>,
    startPaths: Int,
    endPaths: Int,
    drawAlpha: MutableState<Float>,
    itemIndex: Int,
    japaneseChars: Int,
    offsetY: MutableState<Float>,
    alpha: MutableState<Float>,
    flightSpring: SpringSpec<Float>,
) {
    // Only the launch phase receives targetVisible, so it is the only phase here that can set it
    // again.
    targetVisible.value = false
    // The draw phase finishes completely before the launch phase starts
    coroutineScope {
        menuDrawSequence(
            duration, handDrawLetter, handSpec,
            startPaths, endPaths,
            drawAlpha, itemIndex,
            japaneseChars, offsetY, alpha
        )
    }
    // This phase takes flightSpring and targetVisible but not endPaths, alpha or japaneseChars,
    // and it starts from whatever drawAlpha and offsetY values the draw phase left.
    coroutineScope {
        menuDrawLaunchSequence(handDrawLetter, startPaths, flightSpring, drawAlpha, itemIndex, offsetY, targetVisible)
    }
}
