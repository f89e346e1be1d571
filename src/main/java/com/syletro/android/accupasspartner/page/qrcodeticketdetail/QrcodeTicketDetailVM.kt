/*
 * Holds the ticket-detail screen's state as public MutableLiveData: loading, empty and
 * auth-invalid flags plus the fetched detail model. Because they are public, code outside this
 * class writes them and the activity observes them.
 */
package com.syletro.android.accupasspartner.page.qrcodeticketdetail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.domain.usecase.OrderTicketDetailUseCase
import com.syletro.android.accupasspartner.base.BaseVM
import com.syletro.android.accupasspartner.data.OrderTicketDetailResultModel

class QrcodeTicketDetailVM(
    application: Application,
    val repository: OrderTicketDetailUseCase
): BaseVM(application) {
    val loading = MutableLiveData<Boolean>()
    val showEmpty = MutableLiveData<Boolean>()
    val authInvalid = MutableLiveData<Boolean>()
    val ticketDetail = MutableLiveData<OrderTicketDetailResultModel>()

}
