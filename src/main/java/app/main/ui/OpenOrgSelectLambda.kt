/*
 * Click handler that shows a new SelectOrgDialog on every click, through the activity's support
 * fragment manager under a fixed tag.
 */
package app.main.ui

import android.view.View
import com.syletro.android.accupasspartner.main.MainActivity
import com.syletro.android.accupasspartner.page.orgselect.SelectOrgDialog

class OpenOrgSelectLambda(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        SelectOrgDialog()
            .show(activity.supportFragmentManager, "selectOrgDialog")
    }
}
