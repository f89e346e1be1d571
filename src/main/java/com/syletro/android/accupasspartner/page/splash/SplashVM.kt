/*
 * Holds the splash screen's outcome signals as boolean LiveData that LoadingActivity observes,
 * plus the use cases, session store and crash logger that the splash steps run against. Only the
 * first-open request runs here. It launches in viewModelScope; on success it records the manager
 * user ID as a crash-report key and then sets firstOpenDone, and on error it sets showErrorDialog
 * instead.
 */
package com.syletro.android.accupasspartner.page.splash

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.SessionInfo
import app.domain.usecase.CheckVersionUpgradeUseCase
import app.domain.usecase.FirstOpenAppUseCase
import app.domain.usecase.OpenAppUseCase
import app.domain.usecase.TicketStatusCheckUseCase
import app.tracking.CrashLogger
import com.syletro.android.accupasspartner.base.BaseVM
import com.syletro.android.accupasspartner.data.Resource
import kotlinx.coroutines.launch

class SplashVM(
    application: Application,
    val appRepository: OpenAppUseCase,
    val firstOpenRepository: FirstOpenAppUseCase,
    val configRepository: CheckVersionUpgradeUseCase,
    val localRepository: TicketStatusCheckUseCase,
    val sessionStore: SessionInfo,
    val crashLogger: CrashLogger

) : BaseVM(application) {
    val sessionChecked: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val firstOpenDone: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val versionUpToDate: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val updateOffered: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val updateRequired: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val showErrorDialog: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    fun fetchFirstOpenInfo() {
        viewModelScope.launch {
            when (val response = firstOpenRepository.execute()) {
                is Resource.Success -> {
                    // A missing response body or managerUserId passes null as the key value, and
                    // navigation still proceeds.
                    crashLogger.setCrashlyticsKey("ManagerUserId", response.data?.managerUserId)
                    // Assigning value must happen on the main thread; viewModelScope dispatches on
                    // Dispatchers.Main.immediate, which meets that requirement.
                    firstOpenDone.value = true
                }
                is Resource.Error -> {
                    // Only this flag is set on failure, so navigation stops and the error dialog
                    // action takes over.
                    showErrorDialog.value = true
                }
                else -> {}
            }
        }
    }
}
