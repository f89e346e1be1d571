/*
 * Backs the announcement list screen, but its one loader pages through the organizer's events that
 * have not ended. Each call fetches the page after lastCursor, appends it to events, and publishes
 * the list through eventsLive. It also mirrors the list into the session. The refresh and loading
 * flags are raised around the request and cleared once it returns.
 */
package com.syletro.android.accupasspartner.page.announcement.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.SessionInfo
import app.domain.usecase.AnnouncementListUseCase
import app.domain.usecase.OrgNotEndEventListUseCase
import app.startup.DateFormatter
import com.syletro.android.accupasspartner.base.BaseVM
import com.syletro.android.accupasspartner.data.EventSimpleData
import com.syletro.android.accupasspartner.data.OrgAnnouncementListViewData
import com.syletro.android.accupasspartner.data.Resource
import kotlinx.coroutines.launch

class AnnouncementListVM(application: Application,
                         val dataSource: AnnouncementListUseCase,
                         private val listRepository: OrgNotEndEventListUseCase,
                         val organizerStore: SessionInfo) : BaseVM(application) {
    /**
     * Java callers see the setter as setFirstPageRequested; Kotlin code still assigns initialized.
     */
    @set:JvmName("setFirstPageRequested")
    var initialized = false
    var timeZone = 0.0
    val isLoadingLive = MutableLiveData<Boolean>()
    val isEmptyLive = MutableLiveData<Boolean>()
    val announcementsLive = MutableLiveData<List<OrgAnnouncementListViewData>>()
    val pendingItems = arrayListOf<OrgAnnouncementListViewData>()
    var hasMore = false
    /** Whether the announcement list has another page; [hasMore] belongs to the events list. */
    var hasMoreAnnouncements = false
    var loadingMore = false
    var keyword = ""
    val isRefreshingLive = MutableLiveData<Boolean>()
    val events = arrayListOf<EventSimpleData>()
    val eventsLive = MutableLiveData<List<EventSimpleData>>()
    var lastCursor = ""

    /**
     * The parameter hides the timeZone property; a new DateFormatter gets the Double argument
     * second and the Int third.
     */
    fun buildQuery(eventId: String, timezone: Int, timeZone: Double): String = DateFormatter().formatDate(eventId, timeZone, timezone)

    fun loadAnnouncements() {
        viewModelScope.launch {
            isRefreshingLive.value = true
            loadingMore = true
            // With no org info in the session, the request goes out with an empty id.
            val orgId = organizerStore.orgInfo?.ID ?: ""
            val response = listRepository.execute(OrgNotEndEventListUseCase.Parameters(orgId, lastCursor))
            isRefreshingLive.value = false
            // Both flags are cleared before the result is checked, so an error also ends the
            // loading state.
            loadingMore = false
            // An error leaves the cursor, hasMore and events unchanged, so the next call asks for
            // the same page again.
            when (response) {
                is Resource.Error -> {

                }
                is Resource.Success -> response.data?.let {
                    hasMore = it.hasMore
                    // The last item is the cursor for the next page
                    if (it.dataList.isNotEmpty()) {
                        lastCursor = it.dataList.last().ID
                        // Each non-empty page overwrites timeZone with its first event's value.
                        timeZone = it.dataList.first().timeZone
                    }
                    // Pages accumulate, and nothing here clears events or resets lastCursor.
                    events.addAll(it.dataList)
                    // The same ArrayList instance is posted every time.
                    eventsLive.value = events
                    // The session keeps a copy for Main's event button.
                    organizerStore.orgEvents.apply { clear(); addAll(events) }
                }
                else -> Unit
            }
        }
    }
}
