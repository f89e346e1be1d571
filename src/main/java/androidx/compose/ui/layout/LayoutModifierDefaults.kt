/*
 * Static helpers take a LayoutModifier as an explicit first argument and forward to it. The four
 * intrinsic-size queries go to MeasuringIntrinsics, and all, any, foldIn, foldOut and then call
 * the modifier's own methods. @JvmStatic lets Java callers use them as plain static methods. The
 * suppressions let the file compile against declarations the language would otherwise hide, and
 * they silence the unchecked casts of the untyped function arguments. maxHeight, maxWidth,
 * minHeight and minWidth are aliases that reach the same helpers through the intrinsic methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

object LayoutModifierDefaults {
    /**
     * Passes the modifier, scope, measurable and available width unchanged to
     * MeasuringIntrinsics.maxHeight and returns its height. The other three intrinsic methods
     * follow the same pattern and differ only in min or max and in which axis is given.
     */
    @JvmStatic
    fun maxIntrinsicHeight(
        modifier: LayoutModifier,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return MeasuringIntrinsics.maxHeight(modifier, intrinsicMeasureScope, intrinsicMeasurable, width)
    }

    @JvmStatic
    fun maxIntrinsicWidth(
        modifier: LayoutModifier,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        return MeasuringIntrinsics.maxWidth(modifier, intrinsicMeasureScope, intrinsicMeasurable, height)
    }

    @JvmStatic
    fun minIntrinsicHeight(
        modifier: LayoutModifier,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return MeasuringIntrinsics.minHeight(modifier, intrinsicMeasureScope, intrinsicMeasurable, width)
    }

    @JvmStatic
    fun minIntrinsicWidth(
        modifier: LayoutModifier,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        return MeasuringIntrinsics.minWidth(modifier, intrinsicMeasureScope, intrinsicMeasurable, height)
    }

    /**
     * The predicate arrives as an untyped Function1 and is cast to a Modifier.Element predicate.
     * Because of erasure, the cast itself never fails, so a lambda with the wrong parameter type
     * throws only when it is invoked on an element.
     */
    @JvmStatic
    fun all(modifier: LayoutModifier, predicate: Function1<*, *>): Boolean {
        return modifier.all(predicate as (Modifier.Element) -> Boolean)
    }

    @JvmStatic
    fun any(modifier: LayoutModifier, predicate: Function1<*, *>): Boolean {
        return modifier.any(predicate as (Modifier.Element) -> Boolean)
    }

    /**
     * foldIn's operation takes the accumulator first and the element second. foldOut below takes
     * the element first and the accumulator second, so each caller must supply the matching
     * parameter order.
     */
    @JvmStatic
    fun foldIn(modifier: LayoutModifier, initial: Any?, operation: Function2<*, *, *>): Any? {
        return modifier.foldIn(initial, operation as (Any?, Modifier.Element) -> Any?)
    }

    @JvmStatic
    fun foldOut(modifier: LayoutModifier, initial: Any?, operation: Function2<*, *, *>): Any? {
        return modifier.foldOut(initial, operation as (Modifier.Element, Any?) -> Any?)
    }

    @JvmStatic
    fun maxHeight(
        modifier: LayoutModifier,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        // maxHeight, maxWidth, minHeight and minWidth repeat the intrinsic functions above
        // exactly, so either name gives the same max height, max width, min height or min width.
        return maxIntrinsicHeight(modifier, intrinsicMeasureScope, intrinsicMeasurable, width)
    }

    @JvmStatic
    fun maxWidth(
        modifier: LayoutModifier,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        return maxIntrinsicWidth(modifier, intrinsicMeasureScope, intrinsicMeasurable, height)
    }

    @JvmStatic
    fun minHeight(
        modifier: LayoutModifier,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return minIntrinsicHeight(modifier, intrinsicMeasureScope, intrinsicMeasurable, width)
    }

    @JvmStatic
    fun minWidth(
        modifier: LayoutModifier,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        return minIntrinsicWidth(modifier, intrinsicMeasureScope, intrinsicMeasurable, height)
    }

    /**
     * Returns the chain of this modifier followed by other, as Modifier.then builds it.
     */
    @JvmStatic
    fun then(modifier: LayoutModifier, other: Modifier): Modifier {
        return modifier.then(other)
    }
}
