package actions

import android.widget.CompoundButton
import app.data.SpInfoProvider
import com.syletro.android.accupasspartner.page.qrcode.QrCodeActivity

/** The scanner's sound switch: remembered for VerifyTicketAction. */
class VoiceToggleListener(private val activity: QrCodeActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.settings.store.putBoolean("IS_VOICE_SET", isChecked)
    }
}

/** The scanner's vibration switch: remembered for VerifyTicketAction. */
class VibrationToggleListener(private val activity: QrCodeActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.settings.store.putBoolean("IS_VIBRATION_SET", isChecked)
    }
}

/** The flash switch: remembered, and the torch follows it at once. */
class FlashToggleListener(private val activity: QrCodeActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.settings.store.putBoolean(SpInfoProvider.KEY_IS_FLASH_SET, isChecked)
        activity.isFlashOn = isChecked
        activity.cameraSource?.setFlashMode(if (isChecked) 1 else 0)
    }
}
