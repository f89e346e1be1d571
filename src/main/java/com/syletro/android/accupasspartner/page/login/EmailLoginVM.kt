/*
 * Holds the MutableLiveData fields that EmailLoginFragment observes for loading, success, failure,
 * enabled and retry-limit states, next to the injected login and Facebook use cases.
 */
package com.syletro.android.accupasspartner.page.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.domain.usecase.FbLoginUseCase
import app.domain.usecase.LoginUseCase
import com.syletro.android.accupasspartner.base.BaseVM
import kotlin.Pair

class EmailLoginVM(application: Application, val loginRepository: LoginUseCase, val userRepository: FbLoginUseCase) :
    BaseVM(application) {

    // Define LiveData to hold various states
    val emailValid = MutableLiveData<Boolean>()
    val loginFailed = MutableLiveData<Boolean>()
    val loginEnabled = MutableLiveData<Boolean>()
    /**
     * Carries two integers together as a single observed value.
     */
    val retryLimited = MutableLiveData<Pair<Int, Int>>()
    val loading = MutableLiveData<Boolean>()
    val loginSuccess = MutableLiveData<Boolean>()

}
