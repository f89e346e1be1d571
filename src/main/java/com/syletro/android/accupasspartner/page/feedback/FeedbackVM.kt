/*
 * Holds the LiveData the feedback screen observes: a sending flag, a sent flag and a string
 * resource id for messages. The feedback use case is kept as repository.
 */
package com.syletro.android.accupasspartner.page.feedback

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.syletro.android.accupasspartner.base.BaseVM
import app.domain.usecase.PostFeedbackUseCase

class FeedbackVM(application: Application, val repository: PostFeedbackUseCase) : BaseVM(application) {

    val isSending = MutableLiveData<Boolean>()

    val sent = MutableLiveData<Boolean>()

    val messageResId = MutableLiveData<Int>()
}
