/*
 * Keeps the dashboard's polling job and its chart and check-in signals in the ViewModel. The
 * activity launches polling into loadJob and cancels it from onPause.
 */
package com.syletro.android.accupasspartner.page.dashboard

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.domain.usecase.TicketStatusCheckUseCase
import com.syletro.android.accupasspartner.base.BaseVM
import kotlinx.coroutines.Job

class DashboardVM(application: Application, val repository: TicketStatusCheckUseCase) : BaseVM(application) {
    var loadJob: Job? = null
    val refreshChart = MutableLiveData<Boolean>()
    /**
     * This is a Lazy, so the LiveData is created when value is first read.
     */
    val checkInEventId = lazy {
        MutableLiveData<String>()
    }
    var firstLoad = true

    fun cancelLoad() {
        loadJob?.cancel()
    }
}
