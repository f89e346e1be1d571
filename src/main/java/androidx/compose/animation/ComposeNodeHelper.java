package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

public final class ComposeNodeHelper {

  /**
   * The measure policy goes to composer but the resolved locals go to density, so these two
   * composers may differ.
   */
  public static Function2 updateComposeNode(ComposeUiNode.Companion Companion, Composer composer, MeasurePolicy finalSet, Composer density, CompositionLocalMap layoutDirection) {
    Updater.set_impl_2(composer, finalSet, Companion.getSetMeasurePolicy());
    Updater.set_impl_2(density, layoutDirection, Companion.getSetResolvedCompositionLocals());
    // Returns the composite key hash setter without applying it; that update is left to the
    // caller.
    return Companion.getSetCompositeKeyHash();
  }
}
