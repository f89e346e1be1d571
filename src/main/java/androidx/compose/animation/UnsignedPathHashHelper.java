package androidx.compose.animation;

import androidx.compose.ui.graphics.vector.PathBuilder;

import kotlin.UInt;

public final class UnsignedPathHashHelper {

  /**
   * Example: 1.0f has bits 0x3F800000; addend is added and the sum multiplied by factor, wrapping
   * on int overflow.
   */
  public static int hashFloatBits(float value, int addend, int factor) {
    return (Float.floatToIntBits(value) + addend) * factor;
  }

  public static PathBuilder relativeLinePath(float startX, float startY, float dx, float dy) {
    PathBuilder path = new PathBuilder();
    path.moveTo(startX, startY);
    path.lineToRelative(dx, dy);
    return path;
  }

  /**
   * Plain int addition, so the unsigned result wraps modulo 2^32.
   */
  public static int addUnsigned(UInt value, int addend) {
    return Integer.parseUnsignedInt(value.toString()) + addend;
  }
}
