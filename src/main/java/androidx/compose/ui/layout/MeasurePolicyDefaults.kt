/*
 * Computes a MeasurePolicy's intrinsic sizes by running its ordinary measure under special
 * constraints. Each child is wrapped in a DefaultIntrinsicMeasurable tagged with Min or Max and
 * with Width or Height. The known dimension becomes the only bounded maximum, and measure runs in
 * an IntrinsicsMeasureScope built from the caller's scope and layout direction. The wanted side of
 * the returned result is the answer. The trailing aliases forward to the four intrinsic methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints

object MeasurePolicyDefaults {
    @JvmStatic
    fun maxIntrinsicHeight(
      policy: MeasurePolicy,
      intrinsicMeasureScope: IntrinsicMeasureScope,
      measurables: List<IntrinsicMeasurable>,
      width: Int
    ): Int {
        // The list is preallocated to the child count, and the loop walks it by index. An empty
        // list still runs the policy, with no children, so the result then comes from the policy
        // alone.
        val wrapped = ArrayList<Measurable>(measurables.size)
        val size = measurables.size
        for (index in 0 until size) {
            val measurable = measurables[index]
            // Every child gets the same Max and Height tags, so the policy sees only wrappers and
            // never the original measurables.
            wrapped.add(DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height))
        }
        // Only maxWidth is bounded. For width = 200 the constraints are minWidth 0, maxWidth
        // 200, minHeight 0, with maxHeight unbounded.
        val constraints = Constraints(maxWidth = width)
        // with(policy) makes the policy the receiver so that its measure can run as an extension
        // inside the intrinsic scope. Only the result's height is used, and its width is dropped.
        return with(policy) {
            IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
                .measure(wrapped, constraints)
        }.height
    }

    @JvmStatic
    fun maxIntrinsicWidth(
      policy: MeasurePolicy,
      intrinsicMeasureScope: IntrinsicMeasureScope,
      measurables: List<IntrinsicMeasurable>,
      height: Int
    ): Int {
        val wrapped = ArrayList<Measurable>(measurables.size)
        val size = measurables.size
        for (index in 0 until size) {
            val measurable = measurables[index]
            wrapped.add(DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width))
        }
        // Only maxHeight is bounded here. For height = 300 the constraints are minWidth 0,
        // minHeight 0, maxHeight 300, with maxWidth unbounded, and the result's width is returned.
        val constraints = Constraints(maxHeight = height)
        return with(policy) {
            IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
                .measure(wrapped, constraints)
        }.width
    }

    @JvmStatic
    fun minIntrinsicHeight(
      policy: MeasurePolicy,
      intrinsicMeasureScope: IntrinsicMeasureScope,
      measurables: List<IntrinsicMeasurable>,
      width: Int
    ): Int {
        val wrapped = ArrayList<Measurable>(measurables.size)
        val size = measurables.size
        for (index in 0 until size) {
            val measurable = measurables[index]
            // The Min tag is the only difference from maxIntrinsicHeight. The constraints and the
            // height read-out are the same.
            wrapped.add(DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height))
        }
        val constraints = Constraints(maxWidth = width)
        return with(policy) {
            IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
                .measure(wrapped, constraints)
        }.height
    }

    @JvmStatic
    fun minIntrinsicWidth(
      policy: MeasurePolicy,
      intrinsicMeasureScope: IntrinsicMeasureScope,
      measurables: List<IntrinsicMeasurable>,
      height: Int
    ): Int {
        val wrapped = ArrayList<Measurable>(measurables.size)
        val size = measurables.size
        for (index in 0 until size) {
            val measurable = measurables[index]
            // The Min and Width tags pair with the height-bounded constraints below, as in
            // maxIntrinsicWidth.
            wrapped.add(DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width))
        }
        val constraints = Constraints(maxHeight = height)
        return with(policy) {
            IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
                .measure(wrapped, constraints)
        }.width
    }

    @JvmStatic
    fun maxHeight(
      policy: MeasurePolicy,
      intrinsicMeasureScope: IntrinsicMeasureScope,
      measurables: List<IntrinsicMeasurable>,
      width: Int
    ): Int {
        // maxHeight, maxWidth, minHeight and minWidth repeat the intrinsic functions above with
        // the same arguments.
        return maxIntrinsicHeight(policy, intrinsicMeasureScope, measurables, width)
    }

    @JvmStatic
    fun maxWidth(
      policy: MeasurePolicy,
      intrinsicMeasureScope: IntrinsicMeasureScope,
      measurables: List<IntrinsicMeasurable>,
      height: Int
    ): Int {
        return maxIntrinsicWidth(policy, intrinsicMeasureScope, measurables, height)
    }

    @JvmStatic
    fun minHeight(
      policy: MeasurePolicy,
      intrinsicMeasureScope: IntrinsicMeasureScope,
      measurables: List<IntrinsicMeasurable>,
      width: Int
    ): Int {
        return minIntrinsicHeight(policy, intrinsicMeasureScope, measurables, width)
    }

    @JvmStatic
    fun minWidth(
      policy: MeasurePolicy,
      intrinsicMeasureScope: IntrinsicMeasureScope,
      measurables: List<IntrinsicMeasurable>,
      height: Int
    ): Int {
        return minIntrinsicWidth(policy, intrinsicMeasureScope, measurables, height)
    }
}
