/*
 * Asks the page to reload its chart by calling refreshChartData with the session token. Without
 * network it shows the activity's snackbar instead.
 */
package dashboard.web

import com.syletro.android.accupasspartner.databinding.ActWebDashboardBinding
import app.common.AppUtils

import com.syletro.android.accupasspartner.page.dashboard.DashboardWebActivity

class RefreshChartCallback(
    val activity: DashboardWebActivity
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            activity.showSnackbar()
        } else {
            (activity.binding as ActWebDashboardBinding).webView.evaluateJavascript(
                StringBuffer()
                    .append("javascript:refreshChartData(")
                    .append("'")
                    .append(activity.authStore.getToken())
                    .append("'")
                    .append(")")
                    .toString(), null
            )
        }
    }
}
