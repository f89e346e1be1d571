/*
 * Works only on SelectEventVM state: the loading flags bracket the request, and searchKeyword
 * carries the paging cursor from one call to the next.
 */
package app.selectevent.ui

import app.domain.usecase.OrgNotEndEventListUseCase
import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.page.selectevent.SelectEventVM

/** Loads the next page of events, keyed by the last loaded event's ID, and appends it to the list. */
class LoadEventsLambda(private val vm: SelectEventVM) {
    suspend operator fun invoke() {
        vm.isLoading.value = true
        vm.isInitialized = true
        val result = vm.eventRepository.execute(
            OrgNotEndEventListUseCase.Parameters(
                orgId = vm.eventFilterStore.orgInfo?.ID ?: "",
                compareId = vm.searchKeyword,
            )
        )
        vm.isInitialized = false
        vm.isLoading.value = false
        // An error only sets isEmpty; any other result type, or a Success with null data, changes
        // nothing once the flags are cleared.
        if (result is Resource.Error) {
            vm.isEmpty.value = true
        } else if (result is Resource.Success) {
            result.data?.let { page ->
                vm.hasSelection = page.hasMore
                if (page.dataList.isNotEmpty()) {
                    // The cursor moves only when the page has items, so after an empty page the
                    // next call sends the same ID again.
                    vm.searchKeyword = page.dataList.last().ID
                }
                vm.selectedEvents.addAll(page.dataList)
                vm.events.value = vm.selectedEvents
            }
        }
    }
}
