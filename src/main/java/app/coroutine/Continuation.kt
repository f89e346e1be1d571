@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Runs the block at once with this scope as its continuation and completes the scope
// with the result; returns COROUTINE_SUSPENDED when either step has to wait.
internal fun <T, R> ScopeCoroutine<T>.produceWith(receiver: R, block: suspend R.() -> T): Any? {
    val r = try {
        @Suppress("UNCHECKED_CAST")
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // A thrown exception is turned into a CompletedExceptionally so makeCompletingOnce handles it like a value.
        CompletedExceptionally(e)
    }

    // The block will later resume this scope itself.
    if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val result = makeCompletingOnce(r)

    if (result === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED

    // A failed result is rethrown to the caller.
    if (result is CompletedExceptionally) {
        throw result.cause
    }

    return result.unboxState()
}
