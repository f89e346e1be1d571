package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeNodeHelper {

  /**
   * The measure policy goes to composer but the resolved locals go to localsComposer, so these two
   * composers may differ.
   */
  public static Function2 updateComposeNode(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap locals) {
    set(composer, measurePolicy, node.getSetMeasurePolicy());
    set(localsComposer, locals, node.getSetResolvedCompositionLocals());
    // Returns the composite key hash setter without applying it; that update is left to the
    // caller.
    return node.getSetCompositeKeyHash();
  }

  /** What Compose's inline {@link Updater} set does: applies the value only when it changed. */
  private static <V> void set(Composer composer, V value, Function2<ComposeUiNode, V, Unit> block) {
    if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
      composer.updateRememberedValue(value);
      composer.apply(value, block);
    }
  }
}
