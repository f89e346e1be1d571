/*
 * Tracks one view's image request across window attach and detach: detaching disposes the request
 * delegate, and attaching restarts it and sets attachPending. The first replaceDeferred call on
 * the main thread after that restart reuses the existing disposable. Any other call cancels
 * jobHandle and makes a new one, so callers keep one handle across restarts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package image.loader

import android.os.Looper
import android.view.View
import androidx.annotation.MainThread
import coil.request.ViewTargetRequestDelegate
import coil.request.ImageResult
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

class ViewAttachmentTracker(private val view: View) : View.OnAttachStateChangeListener {

    private var requestDelegate: ViewTargetRequestDelegate? = null
    private var jobHandle: Job? = null
    private var disposable: RequestDisposable? = null
    private var attachPending: Boolean = false

    @Synchronized
    fun replaceDeferred(deferred: Deferred<ImageResult>): RequestDisposable {
        val currentDisposable = disposable
        // All three conditions must hold, and clearing the flag limits reuse to one call per
        // restart.
        if (currentDisposable != null && Looper.myLooper() == Looper.getMainLooper() && attachPending) {
            attachPending = false
            currentDisposable.result = deferred
            return currentDisposable
        }

        jobHandle?.cancel()
        jobHandle = null
        return RequestDisposable(deferred).also { disposable = it }
    }

    /** Update the current [requestDelegate]. */
    @MainThread
    internal fun setRequestDelegate(delegate: ViewTargetRequestDelegate?) {
        requestDelegate?.dispose()
        requestDelegate = delegate
    }

    // Listen for the view attaching or detaching from the window.
    @MainThread
    override fun onViewAttachedToWindow(v: View) {
        // Without a delegate there is nothing to restart, so the flag stays unset.
        val requestDelegate = requestDelegate ?: return
        attachPending = true
        requestDelegate.restart()
    }

    @MainThread
    override fun onViewDetachedFromWindow(v: View) {
        requestDelegate?.dispose()
    }
}
