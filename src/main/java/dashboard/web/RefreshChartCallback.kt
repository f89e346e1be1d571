package dashboard.web

import app.common.AppUtils

import com.syletro.android.accupasspartner.page.dashboard.DashboardWebActivity

class RefreshChartCallback(
    val activity: DashboardWebActivity
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            activity.showSnackbar()
        } else {
            activity.viewBinding.webView.evaluateJavascript(
                StringBuffer()
                    .append("javascript:refreshChartData(")
                    .append("'")
                    .append(activity.authStore.token)
                    .append("'")
                    .append(")")
                    .toString(), null
            )
        }
    }
}
