/*
 * Runs the scanning mode for staff who are already authorized. restoreFromIntent loads the saved
 * event selection and puts the org token into the session store. Scans are then verified through
 * VerifyTicketAction. When the authorization-invalid dialog is dismissed, all stored staff
 * authorization is wiped and the activity switches itself to STAFF_NOT_AUTHORIZED_MODE through
 * initMode.
 */
package app.qrcode.presenter

import verify.VerifyData
import qrcode.ui.VerifyTicketAction
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.common.ViewUtils
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.databinding.ActQrcodeScanningBinding
import com.syletro.android.accupasspartner.page.qrcode.QrCodeActivity
import kotlinx.coroutines.launch

class StaffQrCodePresenter(private val activity: QrCodeActivity) : QrCodeContract {

    override fun registerDismissListener() {
        activity.observeDialogClick { data ->
            when (data.get("DIALOG_BUNDLE_KEY")) {
                "EVENT_SETTING_DIALOG_ON_DISMISS" -> {
                    activity.isErrorShown = false
                }
                "AUTH_INVALID_ON_DISMISS" -> {
                    // 清除 staff 授權資料，切換到 STAFF_NOT_AUTHORIZED_MODE
                    activity.sessionStore.authToken = ""
                    // The token is cleared in the session, in settings and in the temporary keys,
                    // and hasPreviousSetting is reset, so no stored value can restore the
                    // authorized mode.
                    activity.settings.setOrgAuthToken("")
                    activity.settings.clearTempKeys()
                    activity.settings.hasPreviousSetting = false
                    // Rewrites MODE on the current intent and reinitializes from it instead of
                    // starting a new activity; isErrorShown is cleared only after the switch.
                    activity.intent.putExtra("MODE", "STAFF_NOT_AUTHORIZED_MODE")
                    activity.initMode(activity.intent)
                    activity.isErrorShown = false
                }
            }
        }
    }

    override fun observeViewModel() {
    }

    override fun showScanningUi() {
        val binding = activity.binding as ActQrcodeScanningBinding

        ViewUtils.setGone(binding.tvStaffTitle)
        ViewUtils.setGone(binding.tvStaffDescription)
        binding.tvScanHint.visibility = View.VISIBLE

        ViewUtils.setGone(binding.tvStaffAuthHint)
        // Unlike the basic mode, which shows the bare ID, here the event ID is inserted into the
        // verify_basic_event_info format string.
        binding.tvEventInfo.text = String.format(
            activity.getString(R.string.verify_basic_event_info),
            activity.previousVerifyData.event.ID
        )
        binding.tvEventInfo.visibility = View.VISIBLE
    }

    override fun handleTicketCode(ticketCode: String) {
        // There is no duplicate or isErrorShown check here, so every scan is sent to
        // VerifyTicketAction.
        activity.lifecycleScope.launch { VerifyTicketAction(activity, ticketCode)() }
    }

    override fun restoreFromIntent(intent: Intent) {
        // The !! makes a missing PREVIOUS_VERIFY_DATA extra throw before the token is read.
        activity.previousVerifyData = intent.getParcelableExtra<VerifyData>("PREVIOUS_VERIFY_DATA")!!
        // 讀取 orgAuthToken：有 secureStore 時優先使用，否則讀取 prefs
        val settings = activity.settings
        val secureStore = settings.encryptedPrefs
        // If there is no encrypted store, the plain store is read with an empty-string default, so
        // a token that was never saved leaves the session token empty.
        activity.sessionStore.authToken = if (secureStore != null) {
            secureStore.getString("ORG_AUTH_TOKEN")
        } else {
            settings.store.getString("ORG_AUTH_TOKEN", "")
        }
    }
}
