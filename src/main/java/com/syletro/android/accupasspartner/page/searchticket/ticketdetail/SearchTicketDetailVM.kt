/*
 * Holds the ticket-detail screen's observable state and paging fields: the activity observes the
 * four LiveData fields and reads hasMorePages and requestToken when deciding on and building the
 * next request.
 */
package com.syletro.android.accupasspartner.page.searchticket.ticketdetail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.domain.usecase.OrderTicketDetailUseCase
import app.domain.usecase.RegUserOrderTicketDetailsUseCase
import com.syletro.android.accupasspartner.base.BaseVM
import com.syletro.android.accupasspartner.data.OrderTicketDetailResultModel

class SearchTicketDetailVM(
    application: Application,
    val repository: RegUserOrderTicketDetailsUseCase,
    private val useCase: OrderTicketDetailUseCase
) : BaseVM(application) {
    val isLoading = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    val authInvalid = MutableLiveData<Boolean>()
    val ticketDetailsLiveData = MutableLiveData<List<OrderTicketDetailResultModel>>()
    val ticketDetails = arrayListOf<OrderTicketDetailResultModel>()
    var pageIndex = 0
    /**
     * Starts false, so onLoadMore fetches nothing until something sets it to true.
     */
    var hasMorePages = false
    var requestToken = ""
}
