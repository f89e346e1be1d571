package app.login.callback

import com.syletro.android.accupasspartner.page.login.LoginFragment
import com.syletro.android.accupasspartner.page.qrcode.QrCodeActivity
import com.syletro.android.accupasspartner.widget.dialog.TwoActionDialog
import verify.VerifyData

/** Opens the scanner as an authorized staff device with the setting saved by the last authorization. */
class StaffLoginFirstActionHandler(private val fragment: LoginFragment) : (TwoActionDialog) -> Unit {
    override fun invoke(dialog: TwoActionDialog) {
        val store = fragment.loginRepository
        val event = store.selectedEvent
        if (event == null) {
            LoginFragment.openQrCodeScanner(fragment)
        } else {
            QrCodeActivity.launcher.startWithVerifyData(
                fragment.requireActivity(),
                VerifyData(event, store.getSelectedVerifyItems(), store.isSelectAllTicketClass, store.remark),
                "STAFF_AUTHORIZED_MODE"
            )
        }
        dialog.dismiss()
    }
}

/** Opens the scanner to wait for a new authorization QR code. */
class StaffLoginSecondActionHandler(private val fragment: LoginFragment) : (TwoActionDialog) -> Unit {
    override fun invoke(dialog: TwoActionDialog) {
        LoginFragment.openQrCodeScanner(fragment)
        dialog.dismiss()
    }
}
