/*
 * Cancels a coroutine receive channel, first turning the given cause into a CancellationException.
 */
package app.channel.util;

import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.channels.ReceiveChannel;

import java.util.concurrent.CancellationException;

import kotlin.PublishedApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChannelCancelKt {
    @PublishedApi
    public static final void cancelWithCause(@NotNull ReceiveChannel<?> channel, @Nullable Throwable cause) {
        CancellationException exception = null;
        // A null cause leaves exception null, so cancel runs with no cause.
        if (cause != null) {
            if (cause instanceof CancellationException) {
                exception = (CancellationException) cause;
            }
            // Any other throwable is wrapped with a message, so it is kept as the cause of the
            // cancellation.
            if (exception == null) {
                exception = ExceptionsKt.CancellationException("Channel was consumed, consumer had failed", cause);
            }
        }
        channel.cancel(exception);
    }
}
