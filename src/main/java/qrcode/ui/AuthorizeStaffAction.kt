package qrcode.ui

import com.syletro.android.accupasspartner.page.qrcode.QrCodeActivity
import com.syletro.android.accupasspartner.widget.dialog.TwoActionDialog
import verify.VerifyData

class AuthorizeStaffAction(val activity: QrCodeActivity) : (TwoActionDialog) -> Unit {
    override fun invoke(dialog: TwoActionDialog) {
        // Relaunches the QR screen in staff-authorized mode with the staff event and credentials
        // read from settings (the selection the staff authorization saved).
        QrCodeActivity.launcher.startWithVerifyData(activity, VerifyData(
            activity.settings.selectedEvent!!,
            activity.settings.getSelectedVerifyItems(),
            activity.settings.isSelectAllTicketClass,
            activity.settings.remark
        ), "STAFF_AUTHORIZED_MODE")

        // The dialog is dismissed only after the launch call returns.
        dialog.dismiss()
    }
}
