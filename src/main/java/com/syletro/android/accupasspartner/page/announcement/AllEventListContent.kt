/*
 * Lays out the all-events page as a title bar, whose back button finishes the activity, above the
 * event list that is fed from the observed states.
 */
package com.syletro.android.accupasspartner.page.announcement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.data.EventSimpleData
import app.compose.TitleView

@Composable
internal fun AllEventListContent(
    activity: AllEventActivity,
    events: State<List<EventSimpleData>?>,
    isRefreshing: State<Boolean>,
) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        TitleView(modifier = Modifier,textRes = R.string.all_activity, showBack = true,  onBack = { activity.finish() })
        // Reading .value here subscribes this composable to both states, so it recomposes whenever
        // the events or the refreshing flag change.
        EventListScreen(activity, events.value, isRefreshing.value)
    }
}
