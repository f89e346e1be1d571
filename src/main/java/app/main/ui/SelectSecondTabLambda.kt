/*
 * Same as the first-tab handler but for index 1: animated scroll to page 1, then selectTab(1); the
 * cast needs binding to be an ActivityMainBinding.
 */
package app.main.ui

import com.syletro.android.accupasspartner.databinding.ActivityMainBinding
import android.view.View
import com.syletro.android.accupasspartner.main.MainActivity

class SelectSecondTabLambda(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        (activity.binding as ActivityMainBinding).viewPager.setCurrentItem(1, true)
        activity.selectTab(1)
    }
}
