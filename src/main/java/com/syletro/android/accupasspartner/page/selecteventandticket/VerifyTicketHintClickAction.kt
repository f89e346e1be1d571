/*
 * Handles a tap in a two-page hint. On the first step, a tap while the pager is on page 0 launches
 * an animated scroll to page 1 in the given scope; a tap on any other page, or at any other step,
 * calls openQrCodeAndDismiss on the hint fragment.
 */
package com.syletro.android.accupasspartner.page.selecteventandticket

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VerifyTicketHintClickAction(
    val isFirstStep: Boolean,
    val pagerState: PagerState,
    val coroutineScope: CoroutineScope,
    val hintFragment: VerifyTicketHintDialogFragment
) : Function0<Unit> {
    override fun invoke() {
        if (isFirstStep) {
            if (pagerState.currentPage == 0) {
                coroutineScope.launch { pagerState.animateScrollToPage(1) }
            } else {
                hintFragment.openQrCodeAndDismiss()
            }
        } else {
            hintFragment.openQrCodeAndDismiss()
        }
    }
}
