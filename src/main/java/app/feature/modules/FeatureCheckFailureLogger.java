package app.feature.modules;

import android.util.Log;

import listeners.FailureListener;

/**
 * Stateless listener shared through instance. It only logs the failure and never rethrows it.
 */
public final class FeatureCheckFailureLogger implements FailureListener {
    public static final FeatureCheckFailureLogger instance = new FeatureCheckFailureLogger();

    @Override // listeners.FailureListener
    public final void onFailure(Exception exc) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", exc);
    }
}
