package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import util.VersionChecks;

/**
 * Receiver compat
 */
public final class zao extends ContextCompat {

    /**
     * Registers an {@link BroadcastReceiver} that receives broadcasts from sources outside the
     * receiving application.
     *
     * @param context  context
     * @param receiver broadcast receiver
     * @param filter   filter
     * @return intent
     */
    @Deprecated
    @Nullable
    public static Intent a(
            Context context, @Nullable BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED exists only from API 33, so older levels use the two-argument call,
        // which also lets outside apps send to the receiver.
        if (VersionChecks.isApiLevel33OrHigher()) {
            int exported = VersionChecks.isApiLevel33OrHigher() ? Context.RECEIVER_EXPORTED : 0;
            // With a null receiver, nothing is registered and only the current sticky broadcast
            // matching the filter is returned.
            return context.registerReceiver(receiver, filter, exported);
        }
        return context.registerReceiver(receiver, filter);
    }
}
