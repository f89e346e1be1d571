package dashboard.web

import android.app.Activity
import android.view.View

/** The toolbar's back arrow: closes the screen with the given result code. */
class BackNavListener(private val activity: Activity, private val resultCode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.setResult(resultCode)
        activity.finish()
    }
}
