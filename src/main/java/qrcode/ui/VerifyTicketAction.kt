/*
 * Reacts to one scanned code on the activity: it returns early while the view model is initialized
 * or an error or completion flag is set, may play a sound and vibrate per the stored settings,
 * then hands the code to QrCodeActivity.verifyCode. A repeat of the pending code is resent only
 * after five seconds. Setting isCompleted blocks further scans for one second.
 */
package qrcode.ui

import android.media.MediaPlayer
import android.util.Log
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.qrcode.QrCodeActivity
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class VerifyTicketAction(private val activity: QrCodeActivity, private val code: String) {

    suspend operator fun invoke() {
        Log.e("QQQ", "verifyTicket isShowDialog " + activity.isErrorShown)
        if (activity.viewModel.isInitialized) return
        if (activity.isErrorShown || activity.isCompleted) return

        if (activity.settings.store.getBoolean("IS_VOICE_SET")) {
            val mediaPlayer = MediaPlayer.create(activity, R.raw.security)
            mediaPlayer.setOnCompletionListener { it.release() }
            mediaPlayer.start()
        }
        if (activity.settings.store.getBoolean("IS_VIBRATION_SET")) {
            activity.vibrate()
        }
        // The same code is only verified again once 5 seconds have passed
        if (code == activity.pendingCode) {
            // Times are in milliseconds, so with verifyStartTime at 1000 a repeat at 5999 is
            // skipped and one at 6000 is resent.
            if (Calendar.getInstance().timeInMillis - activity.verifyStartTime >= 5 * 1000) {
                QrCodeActivity.verifyCode(activity, code)
            }
        } else {
            activity.pendingCode = code
            QrCodeActivity.verifyCode(activity, code)
        }

        // Ignore further scans for a second, then allow them again on the main thread
        activity.isCompleted = true
        withContext(Dispatchers.IO) {
            delay(1000)
            withContext(Dispatchers.Main) {
                activity.isCompleted = false
            }
        }
    }

}
