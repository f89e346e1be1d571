/*
 * Asks the page to load check-in data by calling its fetchCheckInData function with the session
 * token and the event id. When no network is available, it shows the activity's snackbar instead.
 */
package dashboard.web

import com.syletro.android.accupasspartner.databinding.ActWebDashboardBinding
import app.common.AppUtils

import com.syletro.android.accupasspartner.page.dashboard.DashboardWebActivity

class FetchCheckInCallback(
    val activity: DashboardWebActivity
) : (String) -> Unit {

    override fun invoke(eventId: String) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            activity.showSnackbar()
        } else {
            (activity.binding as ActWebDashboardBinding).webView.evaluateJavascript(
                StringBuffer()
                    .append("javascript:fetchCheckInData(")
                    .append("'")
                    .append(activity.authStore.getToken())
                    .append("'")
                    .append(",")
                    .append("'")
                    .append(eventId)
                    .append("'")
                    .append(")")
                    .toString(), null
            )
        }
    }
}
