package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;

public final class ComposeMathHelper {

  /**
   * Example: scale 3, offset 1, origin 2, frameRate 5 gives (3 - 1) * 2 + 5 = 9.
   */
  public static double scaledOffset(double scale, double offset, double origin, double frameRate) {
    return (scale - offset) * origin + frameRate;
  }

  /**
   * The block runs before the group starts, so its work falls outside the new group.
   */
  public static void invokeAndStartGroup(int totalDensityShare, Function3 invoke, SkippableUpdater updater, Composer composer, int groupKey) {
    invoke.invoke(updater, composer, totalDensityShare);
    composer.startReplaceableGroup(groupKey);
  }

  /**
   * Appends to the given builder in place and returns its whole contents.
   */
  public static String appendExceptionLabel(RecyclerView roundToInt, StringBuilder adapter) {
    adapter.append(" " + roundToInt + ", adapter:" + roundToInt.getAdapter() + ", layout:" + roundToInt.getLayoutManager() + ", context:" + roundToInt.getContext());
    return adapter.toString();
  }
}
