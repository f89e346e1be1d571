/*
 * Click handler that opens the ticket-detail screen for one registered user, passing the search
 * activity's mode and previous verify data plus that user's name, phone and email as extras.
 */
package com.syletro.android.accupasspartner.page.searchticket

import android.content.Intent
import android.view.View
import com.syletro.android.accupasspartner.data.RegUserData
import com.syletro.android.accupasspartner.page.searchticket.ticketdetail.SearchTicketDetailInfoActivity

class TicketDetailNavigator(
    private val activity: SearchTicketActivity,
    private val userData: RegUserData
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        Intent(activity, SearchTicketDetailInfoActivity::class.java).apply {
            // These key strings must match the constants SearchTicketDetailInfoActivity reads in
            // onCreate.
            putExtra("MODE", activity.mode)
            putExtra("PREVIOUS_VERIFY_DATA", activity.previousVerifyData)
            putExtra("USER_NAME", userData.name)
            putExtra("USER_PHONE", userData.phone)
            putExtra("USER_EMAIL", userData.email)
        }.also { activity.startActivity(it) }
    }

}
