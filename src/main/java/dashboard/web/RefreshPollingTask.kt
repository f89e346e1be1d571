/*
 * Sets refreshChart to true every 600,000 ms (ten minutes) until the calling coroutine is
 * cancelled.
 */
package dashboard.web

import kotlinx.coroutines.delay

import com.syletro.android.accupasspartner.page.dashboard.DashboardVM

internal suspend fun refreshPolling(vm:DashboardVM){
    repeat(Int.MAX_VALUE) {
        delay(6 * 100 * 1000)
        vm.refreshChart.value = true
    }
}
