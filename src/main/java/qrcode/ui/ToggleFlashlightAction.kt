/*
 * Toggles the flashlight on a click: it flips isFlashOn, sets flash mode 1 when on and 0 when off,
 * redraws the icon and restarts the camera.
 */
package qrcode.ui

import android.view.View
import com.syletro.android.accupasspartner.databinding.ActQrcodeScanningBinding
import com.syletro.android.accupasspartner.page.qrcode.QrCodeActivity

class ToggleFlashlightAction(val activity: QrCodeActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        // Turning on while the flash setting is set unchecks the flash switch first.
        if (!activity.isFlashOn && activity.settings.isFlashSet) {
            (activity.binding as ActQrcodeScanningBinding).switchFlash.isChecked = false
        }

        activity.isFlashOn = !activity.isFlashOn
        if (activity.isFlashOn) {
            activity.cameraSource?.setFlashMode(1)
        } else {
            activity.cameraSource?.setFlashMode(0)
        }

        (activity.binding as ActQrcodeScanningBinding).ivFlash.invalidate()

        activity.startCameraSource()
    }
}
