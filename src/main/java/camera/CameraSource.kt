/*
 * Opens the default camera with NV21 previews and passes each preview frame to frameProcessor
 * while holding processorLock. release takes the same lock, so it cannot stop the camera and
 * processor while a frame is in process.
 */
package camera

import android.app.Activity
import android.graphics.ImageFormat
import android.hardware.Camera
import android.view.SurfaceHolder
import barcode.BarcodeProcessor

/**
 * The back camera's preview frames, handed one by one to the current frame processor.
 */
@Suppress("DEPRECATION")
class CameraSource(private val activity: Activity, private var flashOn: Boolean, val overlay: GraphicOverlay) {
    val processorLock = Any()
    var frameProcessor: BarcodeProcessor? = null
    private var camera: Camera? = null

    fun start(holder: SurfaceHolder?) {
        // A second start while the camera is open does nothing.
        if (camera != null) return
        // Camera.open returns null when there is no back-facing camera; that case becomes an
        // IOException.
        val opened = Camera.open() ?: throw java.io.IOException("no camera")
        camera = opened
        opened.parameters = opened.parameters.apply { previewFormat = ImageFormat.NV21 }
        // Applying the flash here lets a mode set before the camera opened take effect.
        applyFlash(opened)
        holder?.let { opened.setPreviewDisplay(it) }
        opened.setPreviewCallback { data, cam ->
            val size = cam.parameters.previewSize
            val format = cam.parameters.previewFormat
            synchronized(processorLock) {
                // Frames in other preview formats are dropped without notice.
                if (format == ImageFormat.NV21 || format == ImageFormat.YV12) {
                    frameProcessor?.process(data, size.width, size.height)
                }
            }
        }
        opened.startPreview()
    }

    fun stop() {
        camera?.let {
            // The callback is cleared before release, so no frame reaches a freed camera.
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        // Reset so a later start opens the camera again.
        camera = null
    }

    fun release() {
        synchronized(processorLock) {
            stop()
            // After this, BarcodeProcessor ignores new frames and results still queued for the UI
            // thread.
            frameProcessor?.stop()
        }
    }

    /** 1 turns the torch on, 0 off; applied now if the camera runs, else when it starts. */
    fun setFlashMode(mode: Int) {
        // Any value other than 1 turns the torch off.
        flashOn = mode == 1
        camera?.let { applyFlash(it) }
    }

    private fun applyFlash(cam: Camera) {
        val params = cam.parameters
        params.flashMode = if (flashOn) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        // getParameters returns a copy, so changes count only once they are written back.
        cam.parameters = params
    }
}
