@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints

/**
 * Derives a MeasurePolicy's intrinsic sizes by running its normal measure pass over wrapped
 * children. Only the reported width or height is read, and nothing is placed.
 */
object e_2 {
    @JvmStatic
    fun a(
      policy: MeasurePolicy,
      intrinsicMeasureScope: IntrinsicMeasureScope,
      measurables: List<IntrinsicMeasurable>,
      i: Int
    ): Int {
        // Each child is wrapped so that measuring it during this pass returns the child's max
        // intrinsic height rather than doing a real layout.
        val wrapped = ArrayList<Measurable>(measurables.size)
        val size = measurables.size
        for (index in 0 until size) {
            val measurable = measurables[index]
            wrapped.add(DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height))
        }
        // Only maxWidth is bounded. For i = 200 the constraints are minWidth 0, maxWidth 200,
        // minHeight 0, with maxHeight unbounded.
        val constraints = Constraints(maxWidth = i)
        return with(policy) {
            // The scope keeps the caller's layout direction, so policies that depend on
            // left-to-right versus right-to-left give matching intrinsics.
            IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
                .measure(wrapped, constraints)
        }.height
    }

    @JvmStatic
    fun b(
      policy: MeasurePolicy,
      intrinsicMeasureScope: IntrinsicMeasureScope,
      measurables: List<IntrinsicMeasurable>,
      i: Int
    ): Int {
        val wrapped = ArrayList<Measurable>(measurables.size)
        val size = measurables.size
        for (index in 0 until size) {
            val measurable = measurables[index]
            // The width variants wrap children for width and bound the height instead.
            wrapped.add(DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width))
        }
        val constraints = Constraints(maxHeight = i)
        return with(policy) {
            IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
                .measure(wrapped, constraints)
        }.width
    }

    @JvmStatic
    fun c(
      policy: MeasurePolicy,
      intrinsicMeasureScope: IntrinsicMeasureScope,
      measurables: List<IntrinsicMeasurable>,
      i: Int
    ): Int {
        val wrapped = ArrayList<Measurable>(measurables.size)
        val size = measurables.size
        for (index in 0 until size) {
            val measurable = measurables[index]
            // The min variants differ from the max ones only in IntrinsicMinMax.Min, so children
            // report their min intrinsic height.
            wrapped.add(DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height))
        }
        val constraints = Constraints(maxWidth = i)
        return with(policy) {
            IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
                .measure(wrapped, constraints)
        }.height
    }

    @JvmStatic
    fun d(
      policy: MeasurePolicy,
      intrinsicMeasureScope: IntrinsicMeasureScope,
      measurables: List<IntrinsicMeasurable>,
      i: Int
    ): Int {
        val wrapped = ArrayList<Measurable>(measurables.size)
        val size = measurables.size
        for (index in 0 until size) {
            val measurable = measurables[index]
            wrapped.add(DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width))
        }
        val constraints = Constraints(maxHeight = i)
        return with(policy) {
            IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
                .measure(wrapped, constraints)
        }.width
    }

    @JvmStatic
    fun e(
      policy: MeasurePolicy,
      intrinsicMeasureScope: IntrinsicMeasureScope,
      measurables: List<IntrinsicMeasurable>,
      i: Int
    ): Int {
        // e, f, g and h repeat a, b, c and d with the same arguments.
        return a(policy, intrinsicMeasureScope, measurables, i)
    }

    @JvmStatic
    fun f(
      policy: MeasurePolicy,
      intrinsicMeasureScope: IntrinsicMeasureScope,
      measurables: List<IntrinsicMeasurable>,
      i: Int
    ): Int {
        return b(policy, intrinsicMeasureScope, measurables, i)
    }

    @JvmStatic
    fun g(
      policy: MeasurePolicy,
      intrinsicMeasureScope: IntrinsicMeasureScope,
      measurables: List<IntrinsicMeasurable>,
      i: Int
    ): Int {
        return c(policy, intrinsicMeasureScope, measurables, i)
    }

    @JvmStatic
    fun h(
      policy: MeasurePolicy,
      intrinsicMeasureScope: IntrinsicMeasureScope,
      measurables: List<IntrinsicMeasurable>,
      i: Int
    ): Int {
        return d(policy, intrinsicMeasureScope, measurables, i)
    }
}
