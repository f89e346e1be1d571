package camera

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The layer drawn over the camera preview; cleared whenever the frame processor changes. */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun clear() {
        postInvalidate()
    }
}
