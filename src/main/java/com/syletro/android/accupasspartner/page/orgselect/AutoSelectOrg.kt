package com.syletro.android.accupasspartner.page.orgselect

import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import kotlinx.coroutines.launch
import orgselect.FetchOrgListLambda

/**
 * Holds no state of its own; every call checks the conditions again.
 */
internal class AutoSelectOrg(private val vm: OrgSelectVM) {
    operator fun invoke() {
        // Fetch the next organizer page only while more pages remain and the network is reachable.
        if (
            !vm.isInitialized
            && vm.hasMore
            && AppUtils.isNetworkAvailable(vm.app)
        ) {
            // Runs in viewModelScope, so clearing the view model cancels the fetch.
            vm.viewModelScope.launch { FetchOrgListLambda(vm)(this) }
        }
    }
}
