/*
 * Loads one announcement into the view model, raising the loading flag only for the duration of
 * the repository call.
 */
package app.announcement.ui

import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.page.announcement.info.AnnouncementDetailVM

suspend fun loadAnnouncement(viewModel: AnnouncementDetailVM, announcementId: String) {
    viewModel.loadingState.value = true
    val result = viewModel.repository.execute(announcementId)
    viewModel.loadingState.value = false
    // On success the detail is stored, on error the refreshing flag is set, and any other result
    // leaves the state unchanged.
    when (result) {
        is Resource.Success -> viewModel.detail.value = result.data
        is Resource.Error -> viewModel.refreshing.value = true
        else -> {}
    }
}
