/*
 * Defines the app's text styles and exposes them through LocalTypography. Compose content is
 * wrapped in MaterialTheme with that local provided, and screens read the styles via
 * LocalTypography.current.
 */
package app.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Sizes are in sp, so they scale with the user's font setting. The weight defaults to Normal.
 */
private fun style(size: Int, weight: FontWeight = FontWeight.Normal) = TextStyle(fontSize = size.sp, fontWeight = weight)

/** The app's text styles. */
val AppTypography = ReplacementTypography(
    h1 = style(28, FontWeight.Bold), h2 = style(24, FontWeight.Bold), h3 = style(20, FontWeight.Bold),
    h4 = style(18, FontWeight.Bold), h5 = style(16, FontWeight.Bold),
    body1 = style(16), body2 = style(15), body3 = style(14), body4 = style(13), body5 = style(12), body6 = style(11),
    button1 = style(16, FontWeight.Medium), button2 = style(14, FontWeight.Medium), button3 = style(12, FontWeight.Medium),
)

/**
 * Static local whose default is AppTypography, so reads outside ComposableHost still get the same
 * styles.
 */
val LocalTypography = staticCompositionLocalOf { AppTypography }

/** Hosts the app's Compose screens with its theme and text styles. */
object ComposableHost {
    @Composable
    fun Content(content: @Composable () -> Unit) {
        MaterialTheme {
            CompositionLocalProvider(LocalTypography provides AppTypography, content = content)
        }
    }

    /**
     * invoke lets callers write ComposableHost { ... } instead of ComposableHost.Content { ... }.
     */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) = Content(content)
}

/** The weight of the small labels under list items. */
val LabelFontWeight = FontWeight.Medium
