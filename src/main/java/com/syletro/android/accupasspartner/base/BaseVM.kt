/*
 * Abstract AndroidViewModel base that exposes the Application as app and carries a settable
 * isInitialized flag, which starts false.
 */
package com.syletro.android.accupasspartner.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

abstract class BaseVM(val app: Application) : AndroidViewModel(app) {
    var isInitialized: Boolean = false
}
