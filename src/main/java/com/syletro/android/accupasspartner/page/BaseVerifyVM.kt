/*
 * Holds the LiveData that the verify screen observes: loading, verifying and confirmed flags plus
 * the use-case result. This class never writes them.
 */
package com.syletro.android.accupasspartner.page

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.syletro.android.accupasspartner.base.BaseVM
import app.domain.usecase.VerifyTicketUseCase

class BaseVerifyVM(
    application: Application,
    val repository: VerifyTicketUseCase
) : BaseVM(application) {
    val isLoading = MutableLiveData<Boolean>()
    val isVerifying = MutableLiveData<Boolean>()
    val isConfirmed = MutableLiveData<Boolean>()
    val resultLiveData = MutableLiveData<VerifyTicketUseCase.Result>()
    /**
     * Created on first access.
     */
    val extraLiveData by lazy { MutableLiveData<Any?>() }
}
