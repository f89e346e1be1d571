/*
 * Static helpers for a multiply-add-scale formula, a two-point straight-line path, and adding to
 * an IntRange's inclusive end.
 */
package androidx.compose.animation;

import androidx.compose.ui.graphics.vector.PathBuilder;

import kotlin.ranges.IntRange;

public final class RangePathHelper {

  /**
   * Example: a 2, b 3, addend 4, scale 5 gives (2 * 3 + 4) * 5 = 50.
   */
  public static float multiplyAddScale(float a, float b, float addend, float scale) {
    return (a * b + addend) * scale;
  }

  public static PathBuilder linePath(float startX, float startY, float endX, float endY) {
    PathBuilder path = new PathBuilder();
    path.moveTo(startX, startY);
    path.lineTo(endX, endY);
    return path;
  }

  public static int addRangeEnd(IntRange range, int addend) {
    // Uses the inclusive end, so range 1..5 with addend 2 gives 7.
    return range.getEndInclusive().intValue() + addend;
  }
}
