/*
 * Exposes three observable flags that SelectEventAndTicketDialog observes, and holds an injected
 * use case; with no methods, the flags change only when other code sets them.
 */
package com.syletro.android.accupasspartner.page.selecteventandticket

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.domain.usecase.RemoveVerifyTicketCacheUseCase
import com.syletro.android.accupasspartner.base.BaseVM

class SelectEventAndTicketVM(
    application: Application,
    val ticketRepository: RemoveVerifyTicketCacheUseCase
) : BaseVM(application) {
    val isLoading = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    val isTicketSelected = MutableLiveData<Boolean>()
}
