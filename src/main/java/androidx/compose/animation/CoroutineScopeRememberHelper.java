package androidx.compose.animation;

import aa.g0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;

public final class CoroutineScopeRememberHelper {

  /**
   * The same wrapper instance is both remembered and returned, so the caller holds the remembered
   * object.
   */
  public static CompositionScopedCoroutineScopeCanceller rememberCoroutineScopeCanceller(g0_2 context, Composer composer) {
    CompositionScopedCoroutineScopeCanceller wrapper = new CompositionScopedCoroutineScopeCanceller(context);
    composer.updateRememberedValue(wrapper);
    return wrapper;
  }
}
