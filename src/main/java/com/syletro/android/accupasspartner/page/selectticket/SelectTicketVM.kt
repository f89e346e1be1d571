/*
 * Holds the ticket-selection screen's state: loading and success flags and the section list as
 * LiveData, a list of selected items, the current query, and a plain loading flag. This class only
 * declares these fields and runs no loading itself.
 */
package com.syletro.android.accupasspartner.page.selectticket

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.SpInfoProvider
import app.domain.usecase.EventVerifyItemListUseCase
import com.syletro.android.accupasspartner.base.BaseVM
import com.syletro.android.accupasspartner.data.VerifyItemSectionData

class SelectTicketVM(application: Application, val ticketRepository:EventVerifyItemListUseCase, val verifyRepository:SpInfoProvider):BaseVM(application){
    val loadingState= MutableLiveData<Boolean>()
    val successState =MutableLiveData<Boolean>()
    val sections = MutableLiveData<List<VerifyItemSectionData>>()
    /**
     * This is a plain list, not LiveData, so adding or removing items notifies no observer.
     */
    val selectedItems=ArrayList<VerifyItemSectionData>()
    var query: String=""
    var isLoading:Boolean=false
}
