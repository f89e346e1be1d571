package com.syletro.android.accupasspartner.page.qrcode.staffauthorized

import android.app.Application
import com.syletro.android.accupasspartner.base.BaseVM
import app.domain.usecase.FetchResponseUseCase

/**
 * Adds nothing to BaseVM except exposing the use case as repository.
 */
class AuthorizedStaffVM(
    application: Application,
    val repository: FetchResponseUseCase
) : BaseVM(application)
