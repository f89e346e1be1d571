/*
 * Watches the pager's current page and sets the flag true once page 1 is shown. It never sets it
 * back to false.
 */
package page.selecteventandticket.lambdas

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

internal suspend fun observePageChangeCoroutine(
    pagerState: PagerState,
    visibleState: MutableState<Boolean>
) {
    // This collection does not end by itself; it runs until the caller's coroutine is cancelled.
    snapshotFlow { pagerState.currentPage }.collect { page ->
        if (page == 1) {
            visibleState.value = true
        }
    }
}
