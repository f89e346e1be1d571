/*
 * Starts a receiver-bound suspend block and resumes continuations through their interceptor. Any
 * exception thrown while starting or resuming goes to a chosen continuation. That routing uses the
 * local resumeWithException, so the exception also escapes startCoroutine and resumeSafely to
 * their caller.
 */
package app.coroutine


import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

internal fun <R> (suspend R.() -> Unit).startCoroutine(receiver: R, completion: Continuation<Unit>) {
    try {
        val wrapped = createCoroutineUnintercepted(receiver, completion).intercepted()
        wrapped.resumeWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

internal fun Continuation<Unit>.resumeSafely(finallyResumeWith: Continuation<*>) {
    try {
        intercepted().resumeWith(Result.success(Unit))
    } catch (e: Throwable) {
        finallyResumeWith.resumeWithException(e)
    }
}

// Hands the failure to the continuation and then rethrows it to the caller.
@Throws(Throwable::class)
internal fun Continuation<*>.resumeWithException(e: Throwable) {
    resumeWith(Result.failure(e))
    throw e
}
