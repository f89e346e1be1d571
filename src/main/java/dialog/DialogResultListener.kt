package dialog

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/** Hands a dialog's result bundle to the screen's handler. */
class DialogResultListener(private val handler: (Bundle) -> Unit) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) = handler(result)
}
