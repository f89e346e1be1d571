/*
 * Hosts the first tab of the main screen as Compose content inside the binding's compose view. On
 * the first bind it marks the view model initialized and starts loading announcements, so a
 * recreated view reuses what the view model already holds. The composables below read the view
 * model directly: AllView lays out the list and asks for more at its bottom, EventListView shows
 * the events LiveData as a horizontal row, and AnnouncementItem draws one announcement with a text
 * built by buildQuery from its creation time.
 */
package com.syletro.android.accupasspartner.page.announcement.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import announcement.ui.AnnouncementListBuilder
import announcement.ui.AnnouncementViewLambda
import announcement.ui.RefreshIfNeeded
import app.compose.LocalTypography
import app.compose.OnBottomReached
import app.compose.clickableSingle
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseFragment
import com.syletro.android.accupasspartner.data.EventSimpleData
import com.syletro.android.accupasspartner.data.OrgAnnouncementListViewData
import com.syletro.android.accupasspartner.databinding.FragmentAnnouncementListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Main's first tab: help header, the organizer's current events, then its announcements. */
class AnnouncementFragment : BaseFragment<FragmentAnnouncementListBinding>() {
    val viewModel: AnnouncementListVM by viewModel()

    /**
     * The property already compiles to a getViewModel() getter, so this function needs another JVM
     * name; Java callers reach it as announcementViewModel().
     */
    @JvmName("announcementViewModel")
    fun getViewModel() = viewModel

    override fun screenId() = "AnnouncementFragment"

    override fun screenName() = "AnnouncementFragment"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAnnouncementListBinding.inflate(inflater, container, false)

    override fun bindView(binding: FragmentAnnouncementListBinding) {
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the compose view is merely detached.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent { AnnouncementViewLambda(this)() }
        // The flag lives on the view model, which outlives the fragment's view, so coming back to
        // this tab binds again without loading again.
        if (!viewModel.initialized) {
            viewModel.initialized = true
            viewModel.loadAnnouncements()
            RefreshIfNeeded(this)()
        }
    }

    @Composable
    fun AllView(isLoading: Boolean, items: List<OrgAnnouncementListViewData>?) {
        val listState = rememberLazyListState()
        LazyColumn(state = listState, content = AnnouncementListBuilder(items, this, isLoading))
        // Reaching the end of the list asks for more only while the view model reports more
        // announcements; otherwise the bottom is left as it is.
        OnBottomReached(listState) { if (viewModel.hasMoreAnnouncements) RefreshIfNeeded(this)() }
    }

    @Composable
    fun EventListView(vm: AnnouncementListVM, onEventClick: (EventSimpleData) -> Unit, onMore: () -> Unit) {
        val events by vm.eventsLive.observeAsState()
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = stringResource(R.string.announcement_current_events), style = LocalTypography.current.h3,
                    color = colorResource(R.color.accTextPrimary))
                Text(text = stringResource(R.string.announcement_more), color = colorResource(R.color.blue),
                    modifier = Modifier.clickableSingle { onMore() })
            }
            LazyRow {
                // Before the events LiveData has a value, orEmpty gives an empty row instead of
                // failing on null.
                items(events.orEmpty()) { event ->
                    Text(text = event.name, style = LocalTypography.current.h5,
                        modifier = Modifier.clickableSingle { onEventClick(event) }.padding(top = 8.dp, end = 16.dp))
                }
            }
        }
    }

    @Composable
    fun AnnouncementItem(onClick: (OrgAnnouncementListViewData) -> Unit, item: OrgAnnouncementListViewData) {
        Column(modifier = Modifier.fillMaxWidth().clickableSingle { onClick(item) }.padding(16.dp)) {
            Text(text = item.title, style = LocalTypography.current.h5, color = colorResource(R.color.accTextPrimary))
            // The time text is built from the item's creation time and the view model's time zone.
            Text(text = viewModel.buildQuery(item.createDateTime, 1, viewModel.timeZone), color = colorResource(R.color.blue), modifier = Modifier.padding(top = 4.dp))
        }
    }
}
