/*
 * Clears the tracker's request delegate, which disposes the one it held.
 */
package image.loader

import kotlinx.coroutines.CoroutineScope

class DelegateClearer(private val manager: ViewAttachmentTracker) {
    suspend operator fun invoke(scope: CoroutineScope) {
        manager.setRequestDelegate(null)
    }
}
