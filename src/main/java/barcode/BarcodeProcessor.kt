package barcode

import android.app.Activity
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * Decodes QR codes from camera frames (luminance plane first, as in NV21) and hands each new code
 * to [onCode] on the main thread; the scanner decides what to do with a code seen again.
 */
class BarcodeProcessor(private val activity: Activity, private val onCode: (String) -> Unit) {
    private val reader = QRCodeReader()
    private var stopped = false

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
        activity.runOnUiThread { if (!stopped) onCode(text) }
    }

    fun stop() {
        stopped = true
    }
}
