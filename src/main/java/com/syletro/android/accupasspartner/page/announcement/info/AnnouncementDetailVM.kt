/*
 * Holds what an announcement detail screen observes: a loading flag, a pull-to-refresh flag and
 * the loaded announcement response, alongside the use case used to fetch it.
 */
package com.syletro.android.accupasspartner.page.announcement.info

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.domain.usecase.AnnouncementDetailUseCase
import com.syletro.android.accupasspartner.base.BaseVM
import com.syletro.android.accupasspartner.data.GetAnnouncementDetailResponse

class AnnouncementDetailVM(application: Application, val repository: AnnouncementDetailUseCase) : BaseVM(application) {
    //  區塊載入
    val loadingState = MutableLiveData<Boolean>()
    //  是否下拉更新
    val refreshing = MutableLiveData<Boolean>()
    //  公告內容
    val detail = MutableLiveData<GetAnnouncementDetailResponse>()
}
