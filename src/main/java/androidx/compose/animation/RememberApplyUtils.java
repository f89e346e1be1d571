/*
 * Stores one value as remembered, then applies a possibly different value to the current node
 * through the block.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class RememberApplyUtils {

  public static void rememberAndApply(int remembered, Composer composer, int value, Function2 block) {
    composer.updateRememberedValue(remembered);
    composer.apply(value, block);
  }
}
