@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/**
 * Static entry points for LayoutModifier intrinsic queries and Modifier helpers. Each method only
 * forwards its arguments and adds no logic.
 */
object d_2 {
    @JvmStatic
    fun a(
        modifier: LayoutModifier,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        i: Int
    ): Int {
        // The Int is the size in the other dimension: height queries take a width and width
        // queries take a height.
        return MeasuringIntrinsics.maxHeight(modifier, intrinsicMeasureScope, intrinsicMeasurable, i)
    }

    @JvmStatic
    fun b(
        modifier: LayoutModifier,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        i: Int
    ): Int {
        return MeasuringIntrinsics.maxWidth(modifier, intrinsicMeasureScope, intrinsicMeasurable, i)
    }

    @JvmStatic
    fun c(
        modifier: LayoutModifier,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        i: Int
    ): Int {
        return MeasuringIntrinsics.minHeight(modifier, intrinsicMeasureScope, intrinsicMeasurable, i)
    }

    @JvmStatic
    fun d(
        modifier: LayoutModifier,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        i: Int
    ): Int {
        return MeasuringIntrinsics.minWidth(modifier, intrinsicMeasureScope, intrinsicMeasurable, i)
    }

    @JvmStatic
    fun e(modifier: LayoutModifier, predicate: Function1<*, *>): Boolean {
        // The predicate and modifier pass through unchanged; the result is whatever the delegate
        // returns.
        return modifier.all(predicate as (Modifier.Element) -> Boolean)
    }

    @JvmStatic
    fun f(modifier: LayoutModifier, predicate: Function1<*, *>): Boolean {
        return modifier.any(predicate as (Modifier.Element) -> Boolean)
    }

    /**
     * The initial value and operation are forwarded as-is, so the result type depends only on the
     * delegate.
     */
    @JvmStatic
    fun g(modifier: LayoutModifier, initial: Any?, operation: Function2<*, *, *>): Any? {
        return modifier.foldIn(initial, operation as (Any?, Modifier.Element) -> Any?)
    }

    @JvmStatic
    fun h(modifier: LayoutModifier, initial: Any?, operation: Function2<*, *, *>): Any? {
        return modifier.foldOut(initial, operation as (Modifier.Element, Any?) -> Any?)
    }

    @JvmStatic
    fun i(
        modifier: LayoutModifier,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        i: Int
    ): Int {
        // i, j, k and l repeat a, b, c and d exactly, so either name gives the same max height,
        // max width, min height or min width.
        return a(modifier, intrinsicMeasureScope, intrinsicMeasurable, i)
    }

    @JvmStatic
    fun j(
        modifier: LayoutModifier,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        i: Int
    ): Int {
        return b(modifier, intrinsicMeasureScope, intrinsicMeasurable, i)
    }

    @JvmStatic
    fun k(
        modifier: LayoutModifier,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        i: Int
    ): Int {
        return c(modifier, intrinsicMeasureScope, intrinsicMeasurable, i)
    }

    @JvmStatic
    fun l(
        modifier: LayoutModifier,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        i: Int
    ): Int {
        return d(modifier, intrinsicMeasureScope, intrinsicMeasurable, i)
    }

    @JvmStatic
    fun m(modifier: LayoutModifier, other: Modifier): Modifier {
        return modifier.then(other)
    }
}
