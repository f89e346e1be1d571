/*
 * Singleton failure listener that logs a failed feature-availability check at error level with tag
 * OptionalModuleUtils, including the exception's stack trace.
 */
package app.feature.modules;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class FeatureCheckFailureLogger implements OnFailureListener {
    public static final FeatureCheckFailureLogger instance = new FeatureCheckFailureLogger();

    @Override // OnFailureListener
    public final void onFailure(Exception exc) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", exc);
    }
}
