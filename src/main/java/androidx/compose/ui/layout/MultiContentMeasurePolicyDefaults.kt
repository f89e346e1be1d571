/*
 * Computes a multi-content policy's intrinsic width or height by running its own measure function
 * once over wrapped copies of every group. The four functions build the same nested list and
 * differ only in the min or max and width or height passed to each wrapper, and in which
 * constraint bound takes the given size. Only one dimension of the returned layout is read, and
 * its placement block is never run. The file-level suppression lets this object reach members that
 * are not normally visible from outside their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints

/**
 * Same scheme as MeasurePolicyDefaults for a MultiContentMeasurePolicy, whose children arrive as
 * a list of content groups.
 */
object MultiContentMeasurePolicyDefaults {
    /**
     * Example: width 300 gives Constraints(maxWidth = 300). A policy that stacks its groups
     * vertically, with children reporting 40 and 60, would return 100.
     */
    @JvmStatic
    fun maxIntrinsicHeight(
      policy: MultiContentMeasurePolicy,
      intrinsicMeasureScope: IntrinsicMeasureScope,
      measurables: List<List<IntrinsicMeasurable>>,
      width: Int
    ): Int {
        // Group order and each group's size are kept, so the policy sees the same slots it
        // measures normally. An empty group stays an empty list.
        val wrapped = ArrayList<List<Measurable>>(measurables.size)
        // Indexed loops walk the lists without creating an iterator for each one.
        val size = measurables.size
        for (index in 0 until size) {
            val group = measurables[index]
            // Each wrapped group is presized to its source group, so wrapped[i].size equals
            // measurables[i].size.
            val wrappedGroup = ArrayList<Measurable>(group.size)
            val groupSize = group.size
            for (groupIndex in 0 until groupSize) {
                val measurable = group[groupIndex]
                // Every child in every group answers with its max intrinsic height during this
                // pass.
                wrappedGroup.add(DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max,
                    IntrinsicWidthHeight.Height))
            }
            // A group is appended only after it is filled, so wrapped keeps the same group order
            // as measurables.
            wrapped.add(wrappedGroup)
        }
        // Only maxWidth takes width, and the other bounds keep their defaults, as in
        // MeasurePolicyDefaults.
        val constraints = Constraints(maxWidth = width)
        // with(policy) brings the policy's measure extension on the scope into reach.
        return with(policy) {
            // The policy sees the caller's density and layout direction through this scope.
            IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
                .measure(wrapped, constraints)
        }.height
    }

    /**
     * Given height 120, the constraints are Constraints(maxHeight = 120), and the policy's
     * reported width is returned.
     */
    @JvmStatic
    fun maxIntrinsicWidth(
      policy: MultiContentMeasurePolicy,
      intrinsicMeasureScope: IntrinsicMeasureScope,
      measurables: List<List<IntrinsicMeasurable>>,
      height: Int
    ): Int {
        val wrapped = ArrayList<List<Measurable>>(measurables.size)
        val size = measurables.size
        for (index in 0 until size) {
            val group = measurables[index]
            val wrappedGroup = ArrayList<Measurable>(group.size)
            val groupSize = group.size
            for (groupIndex in 0 until groupSize) {
                val measurable = group[groupIndex]
                // The width variants wrap for width and bound maxHeight with height.
                wrappedGroup.add(DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max,
                    IntrinsicWidthHeight.Width))
            }
            wrapped.add(wrappedGroup)
        }
        val constraints = Constraints(maxHeight = height)
        return with(policy) {
            IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
                .measure(wrapped, constraints)
        }.width
    }

    /**
     * This is the same as maxIntrinsicHeight, except that each child answers with its minimum
     * height.
     */
    @JvmStatic
    fun minIntrinsicHeight(
      policy: MultiContentMeasurePolicy,
      intrinsicMeasureScope: IntrinsicMeasureScope,
      measurables: List<List<IntrinsicMeasurable>>,
      width: Int
    ): Int {
        val wrapped = ArrayList<List<Measurable>>(measurables.size)
        val size = measurables.size
        for (index in 0 until size) {
            val group = measurables[index]
            val wrappedGroup = ArrayList<Measurable>(group.size)
            val groupSize = group.size
            for (groupIndex in 0 until groupSize) {
                val measurable = group[groupIndex]
                // The min variants wrap with IntrinsicMinMax.Min, so children report their minimum
                // instead.
                wrappedGroup.add(DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min,
                    IntrinsicWidthHeight.Height))
            }
            wrapped.add(wrappedGroup)
        }
        // As in maxIntrinsicHeight, the given width bounds only maxWidth, so both height queries
        // use the same constraint shape.
        val constraints = Constraints(maxWidth = width)
        return with(policy) {
            IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
                .measure(wrapped, constraints)
        }.height
    }

    /**
     * Pairs Min with Width and bounds maxHeight. An empty outer list still calls measure, just
     * with no groups.
     */
    @JvmStatic
    fun minIntrinsicWidth(
      policy: MultiContentMeasurePolicy,
      intrinsicMeasureScope: IntrinsicMeasureScope,
      measurables: List<List<IntrinsicMeasurable>>,
      height: Int
    ): Int {
        val wrapped = ArrayList<List<Measurable>>(measurables.size)
        val size = measurables.size
        for (index in 0 until size) {
            val group = measurables[index]
            val wrappedGroup = ArrayList<Measurable>(group.size)
            val groupSize = group.size
            for (groupIndex in 0 until groupSize) {
                val measurable = group[groupIndex]
                wrappedGroup.add(DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min,
                    IntrinsicWidthHeight.Width))
            }
            wrapped.add(wrappedGroup)
        }
        val constraints = Constraints(maxHeight = height)
        // Only the width of the result is kept, and its height is discarded.
        return with(policy) {
            IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
                .measure(wrapped, constraints)
        }.width
    }
}
