package app.announcement.ui

import app.common.isNetworkAvailable
import com.syletro.android.accupasspartner.page.announcement.AllEventActivity

/**
 * Can be invoked on every scroll to the end. The guards below make extra calls do nothing.
 */
class AutoRefreshAction(private val activity: AllEventActivity)  :  () -> Unit {

    override fun invoke() {

        // Load the next page only when idle, more pages exist and the network is available
        if (activity.viewModel.loadingMore.not() && activity.viewModel.hasMore && activity.viewModel.app.isNetworkAvailable()) {
            activity.viewModel.loadAnnouncements()
        }
    }
}
