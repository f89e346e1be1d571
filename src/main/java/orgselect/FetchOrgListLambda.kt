package orgselect

import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.page.orgselect.OrgSelectVM
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the next page of organizers and appends it to the view model's list,
 * toggling the loading state around the request and flagging errors.
 */
internal class FetchOrgListLambda(private val vm: OrgSelectVM) {
    /**
     * searchText doubles as the paging cursor: it is sent with the request and replaced by the
     * last ID of each non-empty page.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        vm.loading.value = true
        vm.isInitialized = true

        val result = vm.repository.execute(vm.searchText)

        // Both flags are reset before the result is checked, so an error response still clears
        // loading.
        vm.isInitialized = false
        vm.loading.value = false

        when (result) {
            is Resource.Error -> vm.empty.value = true
            is Resource.Success -> {
                result.data?.let { data ->
                    vm.hasMore = data.hasMore
                    // The last item's id is the cursor for the next page
                    if (data.dataList.isNotEmpty()) {
                        vm.searchText = data.dataList.last().ID
                    }
                    // Pages are appended, never replaced, so allOrganizers keeps growing across
                    // calls.
                    vm.allOrganizers.addAll(data.dataList)
                    vm.organizerList.value = vm.allOrganizers
                }
            }
            else -> {}
        }
    }
}
