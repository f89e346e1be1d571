/*
 * Holds the organizer picker's state: loading and empty flags, the shown list, a backing list,
 * search text and the paging flag AutoSelectOrg reads.
 */
package com.syletro.android.accupasspartner.page.orgselect

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.syletro.android.accupasspartner.base.BaseVM
import com.syletro.android.accupasspartner.data.OrganizerSectionData
import app.domain.usecase.OrganizerListUseCase

class OrgSelectVM(
    application: Application,
    val repository: OrganizerListUseCase
) : BaseVM(application) {
    val loading = MutableLiveData<Boolean>()
    val empty = MutableLiveData<Boolean>()
    val organizerList: MutableLiveData<List<OrganizerSectionData>> = MutableLiveData()
    /**
     * A plain list, so changing it notifies no observer.
     */
    val allOrganizers = ArrayList<OrganizerSectionData>()
    var searchText = ""
    /**
     * Starts false, so AutoSelectOrg loads nothing until this is set true.
     */
    var hasMore = false
}
