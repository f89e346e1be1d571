package com.syletro.accountmanage.resetpassword

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.service.PreferenceService
import com.syletro.android.accupasspartner.base.BaseVM

/** State of the new-password step; ResetPwdLambda runs the reset and sets it. */
class ResetPwdVM(application: Application, val repository: PreferenceService) : BaseVM(application) {
    /** The id the code check returned, under which the new password is set. */
    var authId = ""

    val isResetting = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val passwordError = MutableLiveData<Boolean>()
    val resetDone = MutableLiveData<Boolean>()
    val finished = MutableLiveData<Boolean>()
}
