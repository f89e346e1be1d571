package qrcode.ui

import com.syletro.android.accupasspartner.page.qrcode.QrCodeActivity
import com.syletro.android.accupasspartner.widget.dialog.TwoActionDialog
import verify.VerifyData

class AuthorizeStaffAction(val activity: QrCodeActivity) : (TwoActionDialog) -> Unit {
    override fun invoke(dialog: TwoActionDialog) {
        // Relaunches the QR screen in staff-authorized mode with the staff event and credentials
        // read from settings.
        QrCodeActivity.startWithVerifyData(activity, VerifyData(
            activity.settings.staffEventId(),
            activity.settings.staffEventName(),
            activity.settings.staffAccount(),
            activity.settings.staffToken()
        ), "STAFF_AUTHORIZED_MODE")

        // The dialog is dismissed only after the launch call returns.
        dialog.dismiss()
    }
}
