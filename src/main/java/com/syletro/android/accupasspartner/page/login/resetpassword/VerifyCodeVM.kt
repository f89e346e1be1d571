/*
 * View model holding the verify-code screen's LiveData flags and two injected services.
 * VerifyCodeFragment observes each flag and calls codeSender directly from viewModelScope.
 */
package com.syletro.android.accupasspartner.page.login.resetpassword

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.data.service.ObjectService
import app.data.service.UserService

import com.syletro.android.accupasspartner.base.BaseVM

class VerifyCodeVM(
    application: Application,
    val userRepository: ObjectService,
    val codeSender: UserService
) : BaseVM(application) {

    val isRequesting = MutableLiveData<Boolean>()
    val authId = MutableLiveData<String>()

    val sendEnabled = MutableLiveData<Boolean>()
    val codeValid = MutableLiveData<Boolean>()

    val resendEnabled = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val verifying = MutableLiveData<Boolean>()
    /**
     * VerifyCodeFragment sets this to true when there is no network before a send.
     */
    val expired = MutableLiveData<Boolean>()
}
