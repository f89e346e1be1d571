/*
 * Groups a shared main-thread Handler with a conversion from a Drawable's intrinsic dimensions to
 * a Compose Size.
 */
package app.drawable

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size
import kotlin.LazyThreadSafetyMode

internal object DrawableUtils {

    // Main-thread handler, created on first use without synchronization.
    internal val mainHandler by lazy(LazyThreadSafetyMode.NONE, MainHandlerFactory)

    /**
     * A negative width or height, which Android reports for no intrinsic size, gives
     * Size.Unspecified; zero is kept.
     */
    internal fun Drawable.toSize(): Size =
        if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
            Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
}
