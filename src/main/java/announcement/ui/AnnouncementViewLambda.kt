/*
 * Renders the announcement screen: inside ComposableHost.Content it observes the fragment view
 * model's LiveData as Compose state and passes both values to AllView.
 */
package announcement.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.compose.ComposableHost
import com.syletro.android.accupasspartner.page.announcement.list.AnnouncementFragment

internal class AnnouncementViewLambda(private val fragment: AnnouncementFragment) {

    @Composable
    operator fun invoke() {
        ComposableHost.Content {
            val announcement by fragment.viewModel.announcementsLive.observeAsState()
            // The announcement list stays null until its first emission, while loading starts as
            // false.
            val isLoading by fragment.viewModel.isLoadingLive.observeAsState(false)
            fragment.AllView(isLoading, announcement)
        }
    }
}
