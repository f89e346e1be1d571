/*
 * Backs the profile page with two injected providers and one observable organizer record.
 */
package com.syletro.android.accupasspartner.page.my

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.SessionInfo
import app.data.SpInfoProvider
import com.syletro.android.accupasspartner.base.BaseVM
import com.syletro.android.accupasspartner.data.OrganizerSectionData

class MyProfileVM(
    application: Application,
    val userRepository: SessionInfo,
    val organizerRepository: SpInfoProvider
) : BaseVM(application) {

    /**
     * This has no value, so it reads null until something sets it.
     */
    val organizerData: MutableLiveData<OrganizerSectionData> = MutableLiveData()

}
