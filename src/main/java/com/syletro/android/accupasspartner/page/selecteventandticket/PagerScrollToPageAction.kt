/*
 * Wraps an animated pager scroll to one fixed page as a suspend function; the CoroutineScope
 * argument is ignored, and the call suspends until the animation ends.
 */
package com.syletro.android.accupasspartner.page.selecteventandticket

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PagerScrollToPageAction(
    val pagerState: PagerState,
    val page: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = pagerState.animateScrollToPage(page)
}
