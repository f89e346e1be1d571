package com.syletro.android.accupasspartner.page.qrcode

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.syletro.android.accupasspartner.base.BaseVM
import com.syletro.android.accupasspartner.data.VerifyItemSectionData
import app.domain.usecase.EventVerifyItemListUseCase

class QrCodeVM(
    application: Application,
    val repository: EventVerifyItemListUseCase
) : BaseVM(application) {
    val loading = MutableLiveData<Boolean>()
    val success: MutableLiveData<Boolean> = MutableLiveData()
    val error: MutableLiveData<Boolean> = MutableLiveData()
    val verifyItems: MutableLiveData<List<VerifyItemSectionData>> = MutableLiveData()
    /**
     * A plain list, not LiveData, so edits notify no observer.
     */
    val selectedItems = arrayListOf<VerifyItemSectionData>()
    /**
     * Starts true, so scanning is allowed until something turns it off.
     */
    var scanEnabled = true
    var searchText = ""
}
