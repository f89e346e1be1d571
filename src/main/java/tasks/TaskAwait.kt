@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuationImpl

import java.util.concurrent.CancellationException

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Return the result of a [Task].
 *
 * - If the Task already completed, the result is returned;
 * - If the Task completed with an exception, the exception is thrown;
 * - If the Task is/was cancelled, a [CancellationException] is thrown;
 * - Otherwise the call suspends until the Task completes.
 */
suspend fun <T> Task<T>.await(): T {
    // fast path
    if (isComplete()) {
        // Checked before isCanceled, as in TaskCompletionListener, so a failed task throws its own
        // exception and not a CancellationException.
        val e = exception
        if (e != null) {
            throw e
        } else {
            return if (isCanceled()) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                result
            }
        }
    }
    // The block must return either the value or COROUTINE_SUSPENDED, which is what
    // cont.getResult() supplies.
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        // the listener resumes or cancels this continuation once the task completes
        val cont = CancellableContinuationImpl<T>(uCont.intercepted(), 1)
        cont.initCancellability()
        addOnCompleteListener(TaskCompletionListener(cont))
        cont.getResult()
    }
}
