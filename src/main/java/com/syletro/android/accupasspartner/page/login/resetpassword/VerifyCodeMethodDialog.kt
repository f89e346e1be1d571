/*
 * Dialog that, once bound, checks getVerifyCodePhoneSendExpireTime every second on its lifecycle
 * scope. When the value is nonzero, it stops the dialog from closing on an outside touch and stops
 * polling.
 */
package com.syletro.android.accupasspartner.page.login.resetpassword

import androidx.lifecycle.lifecycleScope

import com.syletro.android.accupasspartner.widget.dialog.OneActionDialog

import app.data.SpInfoProvider

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class VerifyCodeMethodDialog : OneActionDialog() {

    val preferences: SpInfoProvider by inject()

    override fun bindExtras() {
        lifecycleScope.launch {
            while (isActive) {
                delay(1000)
                val expireTime =
                    preferences.getVerifyCodePhoneSendExpireTime()
                // A zero value keeps the loop polling, and the loop ends with the lifecycle scope
                // if the value never changes.
                if (expireTime == 0L) {
                    continue
                }
                dialog?.setCanceledOnTouchOutside(false)
                return@launch
            }
        }
    }

}
