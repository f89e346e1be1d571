/*
 * Reusable Compose views: a radial menu button whose icon animates out along an arc with a text
 * label, a question-and-answer card, a load-more trigger for lazy lists, a gradient next button, a
 * title bar, an empty-state view and the two menu drawing primitives. AnimMenuButton computes
 * pixel targets from angle and radius on every composition. When the menu value changes, it hands
 * its x, y, alpha and visibility states to menuDrawAnimation. MenuImage and MenuText then draw
 * from those states. OnBottomReached turns list layout into a single boolean and calls onLoadMore
 * when that boolean becomes true.
 */
package app.compose

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.qrcode.MenuDraw
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun AnimMenuButton(
    menu: MenuDraw,
    angle: Double,
    text: String,
    @DrawableRes image: Int,
    radius: Int,
    index: Int,
    onClick: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val x: MutableState<Float> = remember { mutableStateOf(0f) }
    val y: MutableState<Float> = remember { mutableStateOf(0f) }
    val alpha: MutableState<Float> = remember { mutableStateOf(0f) }
    val visibility: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Targets and label offsets are in raw pixels as translation values; they stay zero when not
    // set by a branch below.
    var targetX1 = 0
    var targetX2 = 0
    var targetY1 = 0
    var targetY2 = 0
    var offsetX = 0
    var offsetY = 0
    // Positions on the arc: *1 at the radius, *2 another 40 further out
    when {
        // Straight up: x stays 0 and y is negative because screen y grows downward. With radius
        // 200, targetY1 is -200, targetY2 is -240 and the label sits at -120, that is 80 px below
        // the icon.
        angle == 90.0 -> {
            targetY1 = -radius
            targetY2 = targetY1 - 40
            offsetY = targetY1 + 80
        }
        // Angles past 90 are mirrored to 180 - angle so x comes out positive (right side). With
        // angle 135 and radius 100, sin and cos are about 0.707, giving targetX1 70, targetY1 -70,
        // targetX2 98 and targetY2 -98 (toInt truncates toward zero), with offsetY 10.
        angle > 90 -> {
            val realAngle = 180 - angle
            val sinValue = sin(realAngle * (Math.PI / 180))
            val cosValue = cos(realAngle * (Math.PI / 180))
            targetX1 = (radius * cosValue).toInt()
            targetY1 = -(radius * sinValue).toInt()
            targetX2 = ((radius + 40) * cosValue).toInt()
            targetY2 = -((radius + 40) * sinValue).toInt()
            offsetX = targetX1
            offsetY = targetY1 + 80
        }
        else -> {
            // Angles below 90 place the icon on the left by negating x. With angle 30 and radius
            // 100, the targets are (-86, -50) and (-121, -70), and offsetY is 30.
            val sinValue = sin(angle * (Math.PI / 180))
            val cosValue = cos(angle * (Math.PI / 180))
            targetX1 = -(radius * cosValue).toInt()
            targetY1 = -(radius * sinValue).toInt()
            targetX2 = -((radius + 40) * cosValue).toInt()
            targetY2 = -((radius + 40) * sinValue).toInt()
            offsetX = targetX1
            offsetY = targetY1 + 80
        }
    }
    // Each button waits its slot number times this delay, so the buttons move one after another
    // rather than together.
    val animTime = 200
    val delay = 50

    val animationSpec = tween<Float>(animTime, delayMillis = 0, FastOutSlowInEasing)
    // A medium bouncy spring is used while MenuDraw.isOpen(menu) is true, and a non-bouncy one
    // otherwise; both use low stiffness.
    val springSpec = spring<Float>(if (MenuDraw.isOpen(menu)) Spring.DampingRatioMediumBouncy else Spring.DampingRatioNoBouncy, Spring.StiffnessLow)
    // Keyed on menu, so the effect runs again each time the menu value changes; MenuDraw.None
    // starts nothing.
    LaunchedEffect(menu) {
        if (menu != MenuDraw.None) {
            val i: Int
            // Opening keeps index order, and closing flips it for indices 0 to 2 (0→2, 1→1, 2→0).
            // With delay 50, index 2 starts 100 ms late on open and index 0 starts 100 ms late on
            // close.
            if (MenuDraw.isOpen(menu)) {
                i = index
            } else {
                i = abs(index - 2)
            }
            coroutineScope.launch(
                block = { menuDrawAnimation(
                    visibility,
                    (i * delay).toLong(),
                    menu,
                    animationSpec,
                    targetX1,
                    targetX2,
                    x,
                    targetY1,
                    targetY2,
                    y,
                    alpha,
                    springSpec
                ) }
            )
        }
    }
    // Resetting during composition snaps the icon back to the origin and hides the label without
    // animation. The rotation state is left as is.
    if (menu == MenuDraw.None) {
        offsetX = 0
        offsetY = 0
        x.value = 0f
        y.value = 0f
        visibility.value = false
    }
    // The state named alpha feeds rotationZ of the icon, not its opacity.
    MenuImage(image = image, x = x.value, y = y.value, rotationZ = alpha.value, onClick = onClick)
    // The label position is not animated; only its visibility changes.
    MenuText(text, offsetX, offsetY, visibility.value)
}

@Composable
fun QaView(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The whole rounded card is one click target; the background is drawn after clipping so it
    // takes the 16 dp corners.
    Row(
        modifier = modifier.clip(RoundedCornerShape(16.dp))
            .background(colorResource(id = R.color.main_bg))
            .clickableSingle { onClick.invoke() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left after the right-hand image.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            LocalTypography.current.apply {
                Text(
                    text = stringResource(id = R.string.qa_title),
                    modifier = Modifier.padding(start = 24.dp, top = 33.dp),
                    color = colorResource(id = R.color.black_04),
                    style = h5,
                    textAlign = TextAlign.Start
                )
                Text(
                    text = stringResource(id = R.string.qa_content),
                    modifier = Modifier.padding(start = 24.dp),
                    color = colorResource(id = R.color.black_04),
                    style = h3,
                    textAlign = TextAlign.Start
                )
                Row(modifier = Modifier.padding(top = 25.dp, bottom = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(id = R.string.qa_link),
                        modifier = Modifier.padding(start = 24.dp),
                        color = colorResource(id = R.color.black_FF),
                        style = button2,
                        textAlign = TextAlign.Start
                    )
                    Image(painter = painterResource(id = R.drawable.view), contentDescription = "view", modifier = Modifier.padding(start = 4.dp).size(16.dp))
                }
            }
        }
        Image(
            painter = painterResource(id = R.drawable.qa),
            contentDescription = "view",
            modifier = Modifier.height(IntrinsicSize.Max).padding(end = 16.dp)
        )
    }
}

@Composable
fun OnBottomReached(listState: LazyListState, buffer: Int = 0, onLoadMore: () -> Unit) {
    // require throws IllegalArgumentException during composition if buffer is negative.
    require(buffer >= 0) { "buffer cannot be negative, but was $buffer" }
    // derivedStateOf limits recomposition to changes of the boolean, not every scroll frame.
    val isBottomReached by remember {
        derivedStateOf {
            listState.layoutInfo.visibleItemsInfo.run {
                // With totalItemsCount 20 and buffer 3, this becomes true once the last visible
                // index is 16 or more. When no items are visible, it yields true, so an empty list
                // also asks for more.
                lastOrNull()?.index?.let { it >= listState.layoutInfo.totalItemsCount - 1 - buffer } ?: true
            }
        }
    }
    // Keyed on the boolean, onLoadMore fires once per false-to-true change, including on first
    // composition. It does not fire again while the bottom stays reached.
    LaunchedEffect(isBottomReached) {
        if (isBottomReached) {
            onLoadMore.invoke()
        }
    }
}

@Composable
fun NextBtn(modifier: Modifier, @StringRes textRes: Int, elevation: Int, onClick: () -> Unit) {
    // The Int elevation is taken as dp.
    Surface(modifier, elevation = elevation.dp) {
        // The gradient runs vertically from the top to 40 dp, the same as the box height. Shape
        // and clip share a 24 dp radius, so the click area after clip has the same rounded
        // outline.
        Box(
            modifier = Modifier
                .padding(start = 20.dp, top = 14.dp, end = 20.dp, bottom = 14.dp)
                .fillMaxWidth()
                .height(40.dp)
                .background(Brush.linearGradient(listOf(colorResource(R.color.purple_F1), colorResource(R.color.purple_ED)), Offset.Zero, Offset(0f, dpToPx(40.dp))), RoundedCornerShape(24.dp))
                .clip(RoundedCornerShape(24.dp))
                .clickableSingle { onClick.invoke() },
            contentAlignment = Alignment.Center
        ) {
            Text(stringResource(textRes), color = colorResource(R.color.black_FF), style = LocalTypography.current.button1, textAlign = TextAlign.Center)
        }
    }
}

@Composable
fun TitleView(modifier: Modifier, @StringRes textRes: Int, showBack: Boolean, onBack: (() -> Unit)? = null) {
    TopAppBar(
        backgroundColor = colorResource(id = R.color.black_FF),
        modifier = modifier
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
        ) {
            // The back icon is shown only when showBack is true. If onBack is null, the icon still
            // shows but clicking it does nothing.
            if (showBack) {
                Image(
                    painter = painterResource(id = R.drawable.back),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 16.dp)
                        .clip(CircleShape)
                        .clickableSingle {
                            onBack?.invoke()
                        }
                )
            }
            // The title is centred across the full width, whatever the back icon's width.
            Text(
                stringResource(textRes),
                color = colorResource(id = R.color.main_text),
                style = LocalTypography.current.body3,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

@Composable
fun EmptyView(@DrawableRes image: Int, @StringRes textRes: Int, @ColorRes colorRes: Int, modifier: Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // The image is always drawn at 300 by 150 dp, whatever the drawable's own size.
            Image(painter = painterResource(id = image), contentDescription = null, modifier = Modifier.size(300.dp, 150.dp))
            Text(
                stringResource(id = textRes),
                modifier = Modifier.padding(top = 12.dp),
                color = colorResource(id = colorRes),
                style = LocalTypography.current.body1
            )
        }
    }
}

@Composable
fun MenuImage(@DrawableRes image: Int, x: Float, y: Float, rotationZ: Float, onClick: () -> Unit) {
    // The translation moves only the drawn layer, not the layout slot; the 45 dp size and circle
    // clip set the visible button.
    Image(
        painter = painterResource(image),
        contentDescription = null,
        modifier = Modifier.size(45.dp).graphicsLayer(translationX = x, translationY = y, rotationZ = rotationZ).clip(CircleShape).clickableSingle { onClick.invoke() }
    )
}

@Composable
fun MenuText(text: String, offsetX: Int, offsetY: Int, visibility: Boolean) {
    // Alpha 0 hides the label but keeps its layout space, and its translation is in pixels like
    // the icon's.
    Text(
        text = text,
        color = Color.White,
        modifier = Modifier.graphicsLayer(translationX = offsetX.toFloat(), translationY = offsetY.toFloat()).alpha(if (visibility) 1f else 0f),
        fontSize = dpToSp(14.dp),
        fontWeight = FontWeight.Bold
    )
}
