/*
 * Holds the QR page's verify-item state: observable loading, failure, auth-invalid and item
 * values, plus a selected list and paging fields.
 */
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
    val requestFailed: MutableLiveData<Boolean> = MutableLiveData()
    val authInvalid: MutableLiveData<Boolean> = MutableLiveData()
    val verifyItems: MutableLiveData<List<VerifyItemSectionData>> = MutableLiveData()
    /**
     * A plain list, not LiveData, so adding or removing items notifies no observer; readers must
     * query it directly.
     */
    val selectedItems = arrayListOf<VerifyItemSectionData>()
    /**
     * Starts true, so the first page is fetched; each page's HasMore then replaces it.
     */
    var hasMore = true
    /**
     * Cursor kept beside hasMore for paging through verify items.
     */
    var cursor = ""
}
