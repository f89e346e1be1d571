/*
 * Fills a lazy list with one EventItem per event, each given a new EventClickHandler, followed by
 * one trailing item that renders circularLoadingView for flag. A null event list adds no rows but
 * still adds the trailing item.
 */
package app.announcement.ui

import com.syletro.android.accupasspartner.page.announcement.EventItem
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

import app.compose.circularLoadingView
import com.syletro.android.accupasspartner.data.EventSimpleData
import com.syletro.android.accupasspartner.page.announcement.AllEventActivity

class EventListContent(
    private val events: List<EventSimpleData>?,
    private val activity: AllEventActivity,
    private val flag: Boolean
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazy: LazyListScope) {

        events?.also { items ->
            lazy.items(items) { event ->
                EventItem(activity, EventClickHandler(activity), event)
            }
        }

        // Trailing item showing the loading indicator
        lazy.item {
            flag.circularLoadingView()
        }

    }
}
