/*
 * Wraps a coroutine scope in a composition-scoped canceller, stores that wrapper as the composer's
 * remembered value, and returns the same wrapper object.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeRememberHelper {

  public static CompositionScopedCoroutineScopeCanceller rememberCoroutineScopeCanceller(CoroutineScope scope, Composer composer) {
    CompositionScopedCoroutineScopeCanceller wrapper = new CompositionScopedCoroutineScopeCanceller(scope);
    composer.updateRememberedValue(wrapper);
    return wrapper;
  }
}
