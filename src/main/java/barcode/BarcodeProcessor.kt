package barcode

import android.app.Activity
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * Decodes QR codes from camera frames (luminance plane first, as in NV21) and hands each new code
 * to [onCode] on the main thread. A code is reported once until another one is seen.
 */
class BarcodeProcessor(private val activity: Activity, private val onCode: (String) -> Unit) {
    private val reader = QRCodeReader()
    private var stopped = false
    private var lastCode: String? = null

    fun process(frame: ByteArray, width: Int, height: Int) {
        if (stopped) return
        val source = PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false)
        val text = try {
            reader.decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: NotFoundException) {
            return
        } catch (e: Exception) {
            return
        } finally {
            reader.reset()
        }
        if (text == lastCode) return
        lastCode = text
        activity.runOnUiThread { if (!stopped) onCode(text) }
    }

    fun stop() {
        stopped = true
    }
}
