/*
 * Click handler that opens a new SelectEventAndTicketDialog through the activity's fragment
 * manager, passing IS_SHOW_PREVIOUS_SETTING = true.
 */
package app.main.ui

import android.os.Bundle
import android.view.View
import com.syletro.android.accupasspartner.main.MainActivity
import com.syletro.android.accupasspartner.page.selecteventandticket.SelectEventAndTicketDialog

class ShowEventTicketLambda(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        SelectEventAndTicketDialog()
            .also {
                // Arguments are attached before show() so they are already in place when the
                // fragment manager adds the dialog.
                it.arguments = Bundle().apply {
                    putBoolean("IS_SHOW_PREVIOUS_SETTING", true)
                }
            }
            .show(activity.supportFragmentManager, "SelectEventAndTicketDialog")
    }
}
