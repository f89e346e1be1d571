package androidx.compose.animation;

import androidx.compose.ui.graphics.vector.PathBuilder;

import kotlin.UInt;

public final class UnsignedPathHashHelper {

  /**
   * Example: 1.0f has bits 0x3F800000; height is added and the sum multiplied by x, wrapping on
   * int overflow.
   */
  public static int hashFloatBits(float width, int height, int x) {
    return (Float.floatToIntBits(width) + height) * x;
  }

  public static PathBuilder relativeLinePath(float length, float width, float scale, float x) {
    PathBuilder path = new PathBuilder();
    path.moveTo(length, width);
    path.lineToRelative(scale, x);
    return path;
  }

  /**
   * Plain int addition, so the unsigned result wraps modulo 2^32.
   */
  public static int addUnsigned(UInt top, int boundaryMappingRelations) {
    return Integer.parseUnsignedInt(top.toString()) + boundaryMappingRelations;
  }
}
