/*
 * Drives the dialog's resend button as a one-second countdown toward the stored mail expiry time.
 * Each call redraws the button once, waits a second, then launches a new updater in the dialog's
 * lifecycle scope. The ticks repeat until the expiry passes, and then the button returns to its
 * resend look.
 */
package verifycode

import com.syletro.android.accupasspartner.databinding.DialogOneActionBinding
import androidx.lifecycle.lifecycleScope
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.login.resetpassword.VerifyCodeMethodDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ResendCountdownUpdater(private val dialog: VerifyCodeMethodDialog) {
    suspend fun update() {
        val time = dialog.preferences.verifyCodeMailSendExpireTime
        if (time > System.currentTimeMillis()) {
            (dialog.binding as DialogOneActionBinding).tvAction.background = dialog.context?.getDrawable(
                R.drawable.ss_alpha25_shape_8dp_corner_0f62fe_bg)
            // Whole seconds left, truncated: 9,500 ms remaining gives 9, which is shown as "09".
            val seconds: Int = ((time - System.currentTimeMillis()) / 1000).toInt()
            (dialog.binding as DialogOneActionBinding).tvAction.text = String.format(
                dialog.getString(R.string.countdown_btn_time),
                if (seconds < 10) "0${seconds}" else "$seconds")
            delay(1000L)
            // Schedules the next countdown tick
            dialog.lifecycleScope.launch { ResendCountdownUpdater(dialog).update() }
        } else {
            // Without a context nothing is restored and the countdown chain simply stops.
            dialog.context?.let {
                (dialog.binding as DialogOneActionBinding).tvAction.background = it.getDrawable(R.drawable.shape_4dp_0f62fe_bg)
                (dialog.binding as DialogOneActionBinding).tvAction.text = it.getString(R.string.button_Resend)
            }
        }
    }
}
