/*
 * Corner-size operator that turns absolute corner sizes into clamped ones and passes every other
 * kind through unchanged, plus a helper iterating an inclusive integer range.
 */
package androidx.compose.animation;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class MaskableCornerSizeOperator implements ShapeAppearanceModel.CornerSizeUnaryOperator {

  /**
   * Shared instance, since the operator keeps no state.
   */
  public static final MaskableCornerSizeOperator INSTANCE = new MaskableCornerSizeOperator();

  public static IntIterator intRangeIterator(int start, int endInclusive) {
    // Both ends are included: start 2, end 4 yields 2, 3, 4.
    return new IntRange(start, endInclusive).iterator();
  }

  @Override
  public CornerSize apply(CornerSize cornerSize) {
    return cornerSize instanceof AbsoluteCornerSize ? ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) cornerSize) : cornerSize;
  }
}
