/*
 * Click handler that scrolls the activity's view pager to page 0 with animation, then calls
 * selectTab(0); the cast throws unless binding is an ActivityMainBinding.
 */
package app.main.ui

import com.syletro.android.accupasspartner.databinding.ActivityMainBinding
import android.view.View
import com.syletro.android.accupasspartner.main.MainActivity

class SelectFirstTabLambda(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        (activity.binding as ActivityMainBinding).viewPager.setCurrentItem(0, true)
        activity.selectTab(0)
    }
}
