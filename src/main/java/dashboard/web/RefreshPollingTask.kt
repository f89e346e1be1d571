package dashboard.web

import async.DelayHelper

import com.syletro.android.accupasspartner.page.dashboard.DashboardVM

internal suspend fun refreshPolling(vm:DashboardVM){
    repeat(Int.MAX_VALUE) {
        DelayHelper.delay(6 * 100 * 1000)
        vm.loadingLive.value = true
    }
}
