/*
 * Hosts a SurfaceView and starts cameraSource on request. start passes the holder only while the
 * surface exists, otherwise null, and clears startRequested either way. surfaceCreated therefore
 * starts the camera only if a request is still pending.
 */
package camera

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout

/** Shows the camera preview and starts the camera source once its surface exists. */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var graphicOverlay: GraphicOverlay? = null
    var cameraSource: CameraSource? = null
    /**
     * Must be true before start does anything; one start clears it.
     */
    var startRequested = false
    private var surfaceAvailable = false
    private val surfaceView = SurfaceView(context)

    init {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // Set before start so the holder, not null, is passed.
                surfaceAvailable = true
                start()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Later starts pass null until the surface is created again.
                surfaceAvailable = false
            }
        })
        addView(surfaceView)
    }

    fun start() {
        if (!startRequested) return
        cameraSource?.start(if (surfaceAvailable) surfaceView.holder else null)
        startRequested = false
    }

    fun stop() {
        cameraSource?.stop()
    }
}
