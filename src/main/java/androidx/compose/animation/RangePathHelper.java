package androidx.compose.animation;

import androidx.compose.ui.graphics.vector.PathBuilder;

import kotlin.ranges.IntRange;

public final class RangePathHelper {

  /**
   * Example: y 2, x 3, outerValues 4, definitionId 5 gives (2 * 3 + 4) * 5 = 50.
   */
  public static float multiplyAddScale(float y, float x, float outerValues, float definitionId) {
    return (y * x + outerValues) * definitionId;
  }

  public static PathBuilder linePath(float toDouble, float density, float fontScale, float arcMessage) {
    PathBuilder path = new PathBuilder();
    path.moveTo(toDouble, density);
    path.lineTo(fontScale, arcMessage);
    return path;
  }

  /**
   * Uses the inclusive end: range 0..9 plus 1 gives 10, and int overflow wraps.
   */
  public static int addRangeEnd(IntRange end, int finishedReport) {
    return end.getEndInclusive().intValue() + finishedReport;
  }
}
