/*
 * Turns a scanned staff authorization code into a working event setup. handleTicketCode parses the
 * code as JSON into StaffAuth, checks its fields, decodes the token and starts
 * LoadVerifyItemsAction. The observers set up in observeViewModel react to the result: loaded
 * verify items are saved to settings and shown in EventSettingInfoDialog, while failures clear the
 * session token. Dismissing that dialog relaunches the activity in STAFF_AUTHORIZED_MODE. The
 * parsed staffAuth field carries data from the scan to the verifyItems observer, so the observer
 * does nothing unless a scan has succeeded.
 */
package app.qrcode.presenter

import qrcode.ui.LoadVerifyItemsAction
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import app.common.LoadingDialogUtils
import app.common.ViewUtils
import com.syletro.android.accupasspartner.data.EventSimpleData
import com.syletro.android.accupasspartner.data.StaffAuth
import com.syletro.android.accupasspartner.databinding.ActQrcodeScanningBinding
import com.syletro.android.accupasspartner.page.EventSettingInfoDialog
import com.syletro.android.accupasspartner.page.qrcode.QrCodeActivity
import com.google.gson.Gson
import kotlinx.coroutines.launch
import verify.VerifyData

class StaffAuthPresenter(private val activity: QrCodeActivity) : QrCodeContract {

    /**
     * The last code that passed parsing and token decoding; a repeat scan of the same code is
     * ignored.
     */
    private var ticketCode: String = ""
    /**
     * Set on every non-duplicate scan, then nulled if validation or decoding fails, so it is
     * non-null only after an accepted code.
     */
    private var staffAuth: StaffAuth? = null

    override fun registerDismissListener() {
        activity.observeDialogClick { data ->
            when (data.get("DIALOG_BUNDLE_KEY")) {
                "EVENT_SETTING_DIALOG_ON_DISMISS" -> {
                    // 授權後重新開啟 QrCodeActivity
                    Log.e("QQQ", "授權成功 重開 QrCodeActivity")
                    activity.isErrorShown = false
                    // Relaunches with the same previousVerifyData that the verifyItems observer
                    // just stored.
                    QrCodeActivity.launcher.startWithVerifyData(
                        activity,
                        activity.previousVerifyData,
                        "STAFF_AUTHORIZED_MODE"
                    )
                }
                "ON_DISMISS",
                "AUTH_INVALID_ON_DISMISS" -> {
                    activity.isErrorShown = false
                }
            }
        }
    }

    override fun observeViewModel() {
        // Clears the activity-owned observers first, so calling this again does not leave earlier
        // observers attached beside the new ones.
        activity.qrCodeViewModel.loading.removeObservers(activity)
        activity.qrCodeViewModel.verifyItems.removeObservers(activity)
        activity.qrCodeViewModel.requestFailed.removeObservers(activity)
        activity.qrCodeViewModel.authInvalid.removeObservers(activity)

        activity.observeLiveData(activity.qrCodeViewModel.loading) { loading ->
            if (loading) {
                LoadingDialogUtils.showLoadingDialog(activity.supportFragmentManager)
            } else {
                LoadingDialogUtils.dismissLoadingDialog(activity.supportFragmentManager)
            }
        }

        // Persists the authorization in a fixed order: first the in-memory previousVerifyData,
        // then the org token and the selection in settings, then the current time as the expiry
        // timestamp, and finally the dialog is shown. Note that saveSelection takes remark before
        // isSelectAllTicketClass, while VerifyData takes them the other way round.
        activity.observeLiveData(activity.qrCodeViewModel.verifyItems) { verifyItems ->
            staffAuth?.let { staffAuth ->
                Log.e("QQQ", "設定 activity 資料")
                activity.previousVerifyData = VerifyData(
                    EventSimpleData.create(
                        staffAuth.eventId,
                        staffAuth.eventName
                    ),
                    ArrayList(verifyItems),
                    staffAuth.isSelectAllTicketClass,
                    staffAuth.remark
                )
                activity.settings.setOrgAuthToken(staffAuth.authToken)
                activity.settings.saveSelection(
                    EventSimpleData.create(
                        staffAuth.eventId,
                        staffAuth.eventName
                    ),
                    ArrayList(verifyItems),
                    staffAuth.remark,
                    staffAuth.isSelectAllTicketClass
                )
                activity.settings.store.putLong("STAFF_QRCODE_EXPIRED_TIMESTAMP", System.currentTimeMillis())

                Log.e("QQQ", "開啟 EventSettingInfoDialog")
                EventSettingInfoDialog.newInstance(
                    activity.currentMode,
                    VerifyData(
                        EventSimpleData.create(
                            staffAuth.eventId,
                            staffAuth.eventName
                        ),
                        ArrayList(verifyItems),
                        staffAuth.isSelectAllTicketClass,
                        staffAuth.remark
                    ),
                ).show(activity.supportFragmentManager, "EventSettingInfoDialog")
            }
        }

        // Resets isErrorShown so scanning can resume, but ticketCode still holds the failed code,
        // so a rescan of that same code is still skipped.
        activity.observeLiveData(activity.qrCodeViewModel.requestFailed) {
            activity.sessionStore.authToken = ""
            activity.isErrorShown = false
            Log.e("QQQ", "api 錯誤")
            AppUtils.showToast(activity, "發生未知的錯誤")
        }

        // isErrorShown is not reset here, unlike in the request-failed handler.
        activity.observeLiveData(activity.qrCodeViewModel.authInvalid) {
            // Clears the token and rebuilds the views, leaving isErrorShown as it is.
            activity.sessionStore.authToken = ""
            Log.e("QQQ", "權限不足 錯誤")
            activity.initViews()
        }
    }

    override fun showScanningUi() {
        val binding = activity.binding as ActQrcodeScanningBinding

        binding.tvStaffTitle.visibility = View.VISIBLE
        binding.tvStaffDescription.visibility = View.VISIBLE
        ViewUtils.setGone(binding.tvScanHint)

        ViewUtils.setGone(binding.tvEventInfo)
        binding.layoutResultPanel.visibility = View.INVISIBLE
        binding.tvStaffAuthHint.visibility = View.VISIBLE
    }

    override fun handleTicketCode(ticketCode: String) {
        // While isErrorShown is true (from an accepted scan until a dismiss or a request failure),
        // all scans are dropped.
        if (activity.isErrorShown) return
        if (ticketCode == this.ticketCode) return

        Log.e("QQQ", "ticket received")
        // Malformed JSON throws here and is turned into null rather than escaping.
        staffAuth = try {
            Gson().fromJson(ticketCode, StaffAuth::class.java)
        } catch (ex: Exception) {
            Log.e("QQQ", "QRCode 解析失敗 $ex")
            null
        }

        // Fields are checked in order and only the first missing one is logged. For example, JSON
        // with authToken, eventId and eventName but no remark logs the missing remark and fails; a
        // null staffAuth fails on the first check.
        val isParsingFailed = staffAuth.let {
            when {
                it?.authToken == null -> {
                    Log.e("QQQ", "無 authToken")
                    true
                }
                it?.eventId == null -> {
                    Log.e("QQQ", "無 id")
                    true
                }
                it?.eventName == null -> {
                    Log.e("QQQ", "無 name")
                    true
                }
                it?.remark == null -> {
                    Log.e("QQQ", "無 remark")
                    true
                }
                it?.verifyItems == null -> {
                    Log.e("QQQ", "無 verifyItems")
                    true
                }
                else -> {
                    false
                }
            }
        }

        if (isParsingFailed) {
            staffAuth = null
        }

        staffAuth?.let { staffAuth ->
            Log.e("QQQ", "staffAuth $staffAuth")
            // If decoding fails, the method returns before recording ticketCode, so the same code
            // can be scanned again.
            staffAuth.authToken = try {
                activity.apiClient.decodeToken(staffAuth.authToken)
            } catch (ex: Exception) {
                Log.e("QQQ", "$ex")
                this.staffAuth = null
                return
            }
            // Set before the request so that further scans are blocked until a dismiss handler or
            // requestFailed clears it.
            activity.isErrorShown = true
            this.ticketCode = ticketCode
            activity.sessionStore.authToken = staffAuth.authToken
            val viewModel = activity.qrCodeViewModel
            // Runs on the ViewModel's scope, so the load continues even if the activity is
            // recreated; its results reach the observers registered in observeViewModel.
            viewModel.viewModelScope.launch { LoadVerifyItemsAction(viewModel, staffAuth.eventId, staffAuth.verifyItems)() }
        }
    }

    override fun restoreFromIntent(intent: Intent) {
    }
}
