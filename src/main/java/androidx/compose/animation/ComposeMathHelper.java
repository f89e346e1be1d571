/*
 * Stateless static helpers: a shift-then-scale formula, a block call followed by opening a
 * replaceable group, and a RecyclerView description appended to a caller's builder.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;

public final class ComposeMathHelper {

  /**
   * Example: value 3, offset 1, factor 2, addend 5 gives (3 - 1) * 2 + 5 = 9.
   */
  public static double scaledOffset(double value, double offset, double factor, double addend) {
    return (value - offset) * factor + addend;
  }

  public static void invokeAndStartGroup(int changed, Function3 block, SkippableUpdater updater, Composer composer, int groupKey) {
    block.invoke(updater, composer, changed);
    // Opened after the block runs and not ended here, so the caller must end this group.
    composer.startReplaceableGroup(groupKey);
  }

  public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
    builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
    // Returns the builder's whole content, including any text it held before this append.
    return builder.toString();
  }
}
