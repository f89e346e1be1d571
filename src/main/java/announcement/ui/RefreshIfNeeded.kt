/*
 * Reloads announcements for the fragment's view model, but only when its two flags pass and a
 * network is available.
 */
package announcement.ui

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import com.syletro.android.accupasspartner.page.announcement.list.AnnouncementFragment

class RefreshIfNeeded(val fragment: AnnouncementFragment): () -> Unit {
    override fun invoke() {
        with(fragment.getViewModel()) {
            if (!isInitialized && initialized && AppUtils.isNetworkAvailable(fragment.requireContext())) {
                val viewModel = fragment.getViewModel()
                // Because the load runs in viewModelScope, it survives the fragment being
                // recreated and is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch { LoadAnnouncementsLambda(viewModel)() }
            }
        }
    }
}
