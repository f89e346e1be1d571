package tasks

import com.google.android.gms.tasks.OnCompleteListener as CompletionListener
import com.google.android.gms.tasks.Task as PendingTask
import kotlinx.coroutines.CancellableContinuation as ContinuationHandle

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A [CompletionListener] implementation which cancels or resumes a continuation
 * according to how the task finished.
 */
class TaskCompletionListener<TResult>(val continuation: ContinuationHandle<TResult>) : CompletionListener<TResult> {
    override fun onComplete(task: PendingTask<TResult>) {
        val exception = task.exception
        // An exception takes precedence over the canceled flag. A canceled task with no exception
        // cancels the continuation without a cause.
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
