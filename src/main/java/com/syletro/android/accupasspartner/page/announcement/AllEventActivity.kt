/*
 * Shows the full list of events on a screen that hosts Compose content inside a view binding. On
 * creation, the activity sets the compose view's content and then asks the view model to load
 * announcements. The content observes the event and refreshing LiveData as state and passes them
 * to AllEventListContent. The list composables draw each event as a clickable rounded card. The
 * shared list state is handed to OnBottomReached with AutoRefreshAction(activity) as the load-more
 * callback.
 */
package com.syletro.android.accupasspartner.page.announcement

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseActivity
import com.syletro.android.accupasspartner.data.EventSimpleData
import com.syletro.android.accupasspartner.databinding.ActAllEventBinding
import com.syletro.android.accupasspartner.page.announcement.list.AnnouncementListVM
import app.announcement.ui.AutoRefreshAction
import app.announcement.ui.EventClickHandler
import app.announcement.ui.EventItemContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.compose.ComposableHost
import app.compose.OnBottomReached
import app.compose.clickableSingle

class AllEventActivity : BaseActivity<ActAllEventBinding>(){
    val viewModel: AnnouncementListVM by viewModel()

    override fun inflateBinding() = ActAllEventBinding.inflate(layoutInflater)
    override fun screenId(): String = "AllEventActivity"
    override fun screenName(): String = "AllEventActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置 ComposeView 显示公告列表内容
        binding.composeView.apply {
            // The composition stays alive until the lifecycle of the hosting view tree is
            // destroyed, so it is disposed together with the activity and not merely when the view
            // detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // This has no initial value, so events is null until the LiveData first emits, and
                // the list shows no rows until then.
                val events = viewModel.eventsLive.observeAsState()
                // Defaults to false so the first frame already has a non-null refreshing flag.
                val isRefreshing = viewModel.isRefreshingLive.observeAsState(false)
                ComposableHost {
                    AllEventListContent(
                        this@AllEventActivity,
                        events,
                        isRefreshing
                    )
                }
            }
        }
        
        // 加载公告数据
        viewModel.loadAnnouncements()
    }
}

@Composable
internal fun EventListScreen(
    activity: AllEventActivity,
    events: List<EventSimpleData>?,
    footLoading: Boolean
) {
    // Remembered so the scroll position survives recomposition, and so the LazyColumn and the
    // bottom check read the same state.
    val lazyListState = rememberLazyListState()

    LazyColumn(
        state = lazyListState,
        contentPadding = PaddingValues(top = 8.dp)
    ) {
        EventList(activity, events)
    }
    // This sits outside the LazyColumn but is given its state with a buffer of 5, so both work
    // from the same scroll position.
    OnBottomReached(lazyListState, buffer = 5, onLoadMore = AutoRefreshAction(activity))
}

private fun LazyListScope.EventList(
    activity: AllEventActivity,
    events: List<EventSimpleData>?
) {
    // A null list (before the first emission) or an empty list adds no rows, which leaves only the
    // top padding.
    if (events.isNullOrEmpty()) return

    // No key is given, so rows are tracked by position, and each row gets its own new
    // EventClickHandler when it is composed.
    items(events) { item ->
        EventItem(
            activity = activity,
            onClick = EventClickHandler(activity),
            data = item
        )
    }
}

@Composable
internal fun EventItem(
    activity: AllEventActivity,
    onClick: (EventSimpleData) -> Unit,
    data: EventSimpleData
) {
    // Padding comes first in the modifier chain, so the background and the single-click area cover
    // only the inset card, not the 16 dp side margins or the 9 dp bottom gap.
    Surface(
        modifier = Modifier
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 9.dp)
            .background(colorResource(id = R.color.translate))
            .clickableSingle { onClick(data) },
        shape = RoundedCornerShape(5.dp),
        elevation = 1.dp,
    ) {
        EventItemContent(data, activity)
    }
}
