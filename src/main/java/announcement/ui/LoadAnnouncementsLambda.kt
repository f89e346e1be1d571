package announcement.ui

import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.page.announcement.list.AnnouncementListVM

private suspend fun AnnouncementListVM.loadAnnouncementPage() {
    isLoadingLive.value = true
    isInitialized = true
    val result = dataSource.execute(keyword)
    // Both flags are reset before the result is checked, so an error also clears loading.
    isInitialized = false
    isLoadingLive.value = false
    when (result) {
        is Resource.Success -> {
            result.data?.let {
                hasMoreAnnouncements = it.hasMore
                timeZone = it.timeZone
                // The last item's id is the cursor for the next page.
                if (it.dataList.isNotEmpty()) keyword = it.dataList.last().ID
                // Pages are appended, not replaced.
                pendingItems.addAll(it.dataList)
                // The whole accumulated list is published each time, as a new list: Compose
                // skips a list it has already shown, so the same instance would hide a new page.
                announcementsLive.value = pendingItems.toList()
            }
        }
        is Resource.Error -> isEmptyLive.value = true
        else -> Unit
    }
}

/** Loads the next page of announcements for [viewModel]. */
class LoadAnnouncementsLambda(private val viewModel: AnnouncementListVM) {
    suspend operator fun invoke() = viewModel.loadAnnouncementPage()
}
