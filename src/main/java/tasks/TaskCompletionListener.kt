/*
 * Bridges a Play services Task to a coroutine: when the task finishes, onComplete settles the
 * continuation.
 */
package tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A [OnCompleteListener] implementation which cancels or resumes a continuation
 * according to how the task finished.
 */
class TaskCompletionListener<TResult>(val continuation: CancellableContinuation<TResult>) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        // The exception is checked before cancellation, so a failed task always resumes with its
        // exception. A cancelled task without one cancels the continuation with no cause.
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.cancel(null)
            } else {
                continuation.resume(task.result)
            }
        } else {
            continuation.resumeWithException(exception)
        }
    }
}
