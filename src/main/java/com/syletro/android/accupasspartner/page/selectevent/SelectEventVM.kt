/*
 * Holds the state of an event-selection screen: observable LiveData for loading, emptiness and the
 * event list, plus a plain selected-event list, a selection flag and a search keyword. Only the
 * LiveData fields notify observers; the other fields change silently, and the class has no methods
 * of its own.
 */
package com.syletro.android.accupasspartner.page.selectevent

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.SessionInfo
import app.domain.usecase.OrgNotEndEventListUseCase
import com.syletro.android.accupasspartner.base.BaseVM
import com.syletro.android.accupasspartner.data.EventSimpleData

class SelectEventVM(
    application: Application,
    val eventRepository: OrgNotEndEventListUseCase,
    val eventFilterStore: SessionInfo
) : BaseVM(application) {
    val isLoading = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    val events = MutableLiveData<List<EventSimpleData>>()
    val selectedEvents = ArrayList<EventSimpleData>()
    var hasSelection = false
    var searchKeyword = ""
}
