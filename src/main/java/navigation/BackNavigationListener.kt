package navigation

import android.app.Activity
import android.view.View

/** The toolbar's back arrow: goes back as the system back button does. */
class BackNavigationListener(private val toolbar: View, private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
