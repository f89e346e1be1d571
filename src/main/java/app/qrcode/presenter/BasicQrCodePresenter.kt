/*
 * Runs the plain scanning mode of QrCodeActivity. It restores the event selection from the
 * launching intent, shows the scan hint with the raw event ID, and hands each scanned code to
 * VerifyTicketAction on the activity's lifecycle scope. Dismissing the event setting dialog only
 * clears the activity's isErrorShown flag.
 */
package app.qrcode.presenter

import verify.VerifyData
import qrcode.ui.VerifyTicketAction
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.common.ViewUtils
import com.syletro.android.accupasspartner.databinding.ActQrcodeScanningBinding
import com.syletro.android.accupasspartner.page.qrcode.QrCodeActivity
import kotlinx.coroutines.launch

class BasicQrCodePresenter(private val activity: QrCodeActivity) : QrCodeContract {

    override fun registerDismissListener() {
        activity.observeDialogClick { data ->
            val key = data.get("DIALOG_BUNDLE_KEY")
            if (key == "EVENT_SETTING_DIALOG_ON_DISMISS") {
                activity.isErrorShown = false
            }
        }
    }

    override fun observeViewModel() {
    }

    override fun showScanningUi() {
        val binding = activity.binding as ActQrcodeScanningBinding

        binding.tvScanHint.visibility = View.VISIBLE

        ViewUtils.setGone(binding.tvStaffAuthHint)
        binding.tvEventInfo.text = activity.previousVerifyData.event.ID
        binding.tvEventInfo.visibility = View.VISIBLE
    }

    override fun handleTicketCode(ticketCode: String) {
        // Every scan starts its own coroutine with no duplicate or isErrorShown check, and the
        // coroutine is cancelled when the activity's lifecycle ends.
        activity.lifecycleScope.launch { VerifyTicketAction(activity, ticketCode)() }
    }

    override fun restoreFromIntent(intent: Intent) {
        // The !! throws if the PREVIOUS_VERIFY_DATA extra is missing; showScanningUi reads
        // previousVerifyData.event, so this value must be set before it runs.
        activity.previousVerifyData = intent.getParcelableExtra<VerifyData>("PREVIOUS_VERIFY_DATA")!!
    }
}
