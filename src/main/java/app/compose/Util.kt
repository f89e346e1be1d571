/*
 * Converts between dp, sp and pixels using the current composition's density.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun dpToSp(v:Float):TextUnit = with(LocalDensity.current) {
    // Font scale applies: at fontScale 2, 16 gives 8.sp.
    v.dp.toSp()
}

/**
 * Multiplies by density and wraps the product as Dp.
 */
@Composable
fun toPx(v:Float): Dp = (LocalDensity.current
    .density * v).dp

@Composable
fun Dp.dpToSp(): TextUnit = dpToSp(value)

/**
 * The JvmName keeps this from clashing on the JVM with the Dp.dpToSp extension.
 */
@Composable
@JvmName("dpToSpOf")
fun dpToSp(v: Dp): TextUnit = dpToSp(v.value)

@Composable
fun Dp.dpToPx(): Float = with(LocalDensity.current) { toPx() }

@Composable
@JvmName("dpToPxOf")
fun dpToPx(v: Dp): Float = v.dpToPx()
