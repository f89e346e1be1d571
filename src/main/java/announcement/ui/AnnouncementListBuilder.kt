/*
 * Fills the announcement screen's lazy list in a fixed order: a pinned help header, the event
 * strip, a titled section with a loading indicator, and one row per announcement. Clicks are
 * handed back to the fragment, which supplies the composables, view model and dialogs.
 */
package announcement.ui

import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.AppUtils
import app.compose.LocalTypography
import app.compose.QaView
import app.compose.linearLoadingView
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.data.OrgAnnouncementListViewData
import com.syletro.android.accupasspartner.page.announcement.AllEventActivity
import com.syletro.android.accupasspartner.page.announcement.list.AnnouncementFragment
import com.syletro.android.accupasspartner.page.dashboard.DashboardWebActivity

/**
 * Holding the data and fragment in a class lets this builder be passed anywhere a LazyListScope
 * content lambda is expected. A null items list is treated like an empty one.
 */
class AnnouncementListBuilder(private val items: List<OrgAnnouncementListViewData>?, private val fragment: AnnouncementFragment,
        private val showEmpty: Boolean): (LazyListScope) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        // stickyHeader is the reason for the opt-in above. The QA view stays pinned while the rest
        // of the list scrolls.
        scope.stickyHeader {
            QaView(
                modifier = Modifier.background(colorResource(R.color.accBackground))
                        .fillMaxWidth()
                        .padding(16.dp),
                onClick = {
                    fragment.activity ?.let {
                        // This runs only while the fragment is attached. A detached fragment has a
                        // null activity, so the click does nothing.
                        AppUtils.openUrl(it, "https://support.example/knowledgebase/articles/1998505")
                    }
                }
            )
        }
        scope.item {
            fragment.EventListView(fragment.getViewModel(),
                    {
                        // With no network, the dashboard page is not opened and the fragment's
                        // status dialog is shown instead. requireActivity throws if the fragment
                        // is detached when the click fires.
                        if (AppUtils.isNetworkAvailable(fragment.requireActivity()))
                            DashboardWebActivity.start(fragment.requireActivity(), it.ID)
                        else
                            fragment.showStatusDialog()
                    },
                    {
                        // The second callback is the "more" action, which opens the full event
                        // list.
                        fragment.startActivity(Intent(fragment.requireActivity(), AllEventActivity::class.java))
                    }
            )
        }
        scope.item {
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
                Text(text = stringResource(id = R.string.menu_item_announcement),
                        style = LocalTypography.current.h3, color = colorResource(R.color.accTextPrimary),
                        textAlign = TextAlign.Start,
                        modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 0.dp, bottom = 32.dp))
                // showEmpty goes unchanged to the loading view beneath the heading.
                linearLoadingView(showEmpty)
            }
        }

        // A null list and an empty list both skip the rows and the trailing spacer, so an empty
        // screen ends at the heading.
        items ?.takeIf { it.isNotEmpty() } ?.let {
            // With key = null, rows are identified by position, so reordering recomposes them by
            // index. Each row gets its own ShowDetailDialogHandler bound to that row's item.
            scope.items(items = it, key = null) { item ->
                fragment.AnnouncementItem(ShowDetailDialogHandler(fragment, item), item)
            }

            // Adds 32 dp of space after the last announcement.
            scope.item { Spacer(modifier = Modifier.height(32.dp)) }
        }
    }
}
