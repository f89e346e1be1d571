/*
 * Holds the search screen's state as public MutableLiveData: loading, empty and auth-invalid flags
 * plus the list of matching users, which the activity observes and other code writes.
 */
package com.syletro.android.accupasspartner.page.searchticket

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.domain.usecase.SearchRegUserUseCase
import com.syletro.android.accupasspartner.base.BaseVM
import com.syletro.android.accupasspartner.data.RegUserData

class SearchTicketVM(
    application: Application,
    val repository: SearchRegUserUseCase
): BaseVM(application) {
    val loading = MutableLiveData<Boolean>()
    val showEmpty = MutableLiveData<Boolean>()
    val authInvalid = MutableLiveData<Boolean>()

    /**
     * Each emission replaces the whole result list rather than appending to it.
     */
    val users = MutableLiveData<List<RegUserData>>()
}
