/*
 * View model that exposes the injected TicketStatusCheckUseCase publicly as repository, which
 * MainActivity.logout invokes.
 */
package com.syletro.android.accupasspartner.main

import android.app.Application
import com.syletro.android.accupasspartner.base.BaseVM
import app.domain.usecase.TicketStatusCheckUseCase

class MainVM(
    application: Application,
    val repository: TicketStatusCheckUseCase
) : BaseVM(application)
