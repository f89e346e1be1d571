/*
 * Chooses the QR screen's menu icons and titles by the activity's presenter type, reads them from
 * typed array resources, resolves the titles to strings and renders them with ShowMenu. A
 * staff-auth presenter renders nothing until settings report staff authorization, and any other
 * presenter type throws.
 */
package qrcode.ui

import androidx.compose.runtime.Composable
import app.qrcode.presenter.BasicQrCodePresenter
import app.qrcode.presenter.StaffAuthPresenter
import app.qrcode.presenter.StaffQrCodePresenter
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.qrcode.QrCodeActivity

class QrCodeLayoutContent(val activity: QrCodeActivity) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val manager = activity.manager
        if (manager is StaffAuthPresenter && !activity.settings.isStaffAuthorized()) return

        // Menu icon array resource for the current manager type
        val menuArray = when (manager) {
            is BasicQrCodePresenter -> R.array.qr_menu_icons_org
            is StaffQrCodePresenter -> R.array.qr_menu_icons_staff
            is StaffAuthPresenter -> R.array.qr_menu_icons_staff_auth
            else -> throw Exception("Manager type not found!")
        }
        // The typed array is copied into plain IDs and then recycled, since it must not be read
        // after recycle.
        val imageArray = activity.resources.obtainTypedArray(menuArray)
        // An entry without a resource ID becomes 0.
        val imageIds = IntArray(imageArray.length()) { i ->
            imageArray.getResourceId(i, 0)
        }
        imageArray.recycle()

        // Menu title array resource for the current manager type
        val titleArray = when (manager) {
            is BasicQrCodePresenter -> R.array.qr_menu_titles_org
            is StaffQrCodePresenter -> R.array.qr_menu_titles_staff
            is StaffAuthPresenter -> R.array.qr_menu_titles_staff_auth
            else -> throw Exception("Manager type not found!")
        }
        val nameArray = activity.resources.obtainTypedArray(titleArray)
        val titleIds = IntArray(nameArray.length()) { i ->
            nameArray.getResourceId(i, 0)
        }
        nameArray.recycle()

        val labels = ArrayList<String>(titleIds.size).also { collection ->
            for (resId in titleIds) {
                collection += activity.getString(resId)
            }
        }

        // A fresh checker is made on each composition, yet its state lives in the activity's
        // lastMode field, so recreating it loses nothing.
        QrCodeActivity.ShowMenu(
            activity, imageIds, labels, RefreshStateChecker(activity)
        )
    }
}
