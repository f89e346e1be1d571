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

@Composable
fun toPx(v:Float): Dp = (LocalDensity.current
    .density * v).dp
