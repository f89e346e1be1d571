/*
 * Decides what a staff login tap does from stored staff state. A QR code saved more than a day ago
 * clears the staff data and reopens the scanner. A still-valid staff login offers a dialog about
 * the previous setting, and otherwise the scanner opens directly. The dialog's first and second
 * buttons are wired to separate handlers.
 */
package app.login.callback

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.login.LoginFragment
import com.syletro.android.accupasspartner.widget.dialog.PreviousSettingDialog

// Staff Login按鈕點擊處理器
class StaffLoginClickHandler(
    private val fragment: LoginFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // 檢查QR碼是否過期
        val lastSaveTime = fragment.loginRepository.store.getLong("STAFF_QRCODE_EXPIRED_TIMESTAMP")
        // Age in whole seconds since the saved time. For example, a code saved 25 hours ago gives
        // 90000, which is over the 86400-second limit.
        val time = ((System.currentTimeMillis() - lastSaveTime) / 1000)

        if (time > 60 * 60 * 24) {
            // Clears the staff data and marks staff as logged out before scanning, then returns so
            // the dialog branch is skipped.
            fragment.loginRepository.clearStaffData()
            fragment.loginRepository.setStaffQrCode("")
            fragment.loginRepository.setStaffLoggedIn(false)
            LoginFragment.openQrCodeScanner(fragment)
            return
        }

        // 曾經登入過則顯示先前設定對話框，否則直接開啟掃描
        if (fragment.loginRepository.isStaffLoggedIn()) {
            fragment.activity?.let {
                val bundle = Bundle().apply {
                    putString("title", it.getString(R.string.pref_login_via_qrcode))
                    putString("description", it.getString(R.string.pref_login_via_qrcode_hint))
                    putString("first_action", it.getString(R.string.previous_setting_seeagain))
                    putString("second_action", it.getString(R.string.button_next_time))
                    putInt("action_orientation", LinearLayout.VERTICAL)
                }

                PreviousSettingDialog().apply {
                    arguments = bundle
                    showThirdAction = true
                    onFirstActionListener = StaffLoginFirstActionHandler(fragment)
                    onSecondActionListener = StaffLoginSecondActionHandler(fragment)
                }.show(it.supportFragmentManager, "PreviousSettingDialog")
            }
        } else {
            LoginFragment.openQrCodeScanner(fragment)
        }
    }
}
