/*
 * Receives calls from the dashboard page's JavaScript and turns them into app actions: a check-in
 * event id is posted into the view model, and error codes become a dialog or a snackbar. Code "0"
 * opens a one-button dialog whose action finishes the activity. Codes "112" and "113" open a
 * non-cancelable forced-logout dialog whose action restarts the app. Code "400" shows a short
 * snackbar. Both dialog paths first cancel loading and clear firstLoad, and they share the tag
 * "OneBtnDialog", so an open dialog of either kind blocks the other.
 */
package dashboard.web

import android.os.Bundle
import android.webkit.JavascriptInterface

import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.dashboard.DashboardWebActivity
import com.syletro.android.accupasspartner.widget.dialog.ForceLogoutDialog
import com.syletro.android.accupasspartner.widget.dialog.OneActionDialog
import com.google.android.material.snackbar.Snackbar

class DashboardJsBridge(
    val activity: DashboardWebActivity
) {

    @JavascriptInterface
    fun updateCheckInData(eventId: String) {
        // postValue is used because methods marked @JavascriptInterface are invoked on a WebView
        // background thread, not the main thread.
        activity.dashboardVM.checkInEventId.value.postValue(eventId)
    }

    @JavascriptInterface
    fun errorCode(code: String) {
        // Any code not listed, including an empty string, is ignored.
        when (code) {
            "0" -> {
                activity.dashboardVM.cancelLoad()
                activity.dashboardVM.firstLoad = false
                // The tag lookup stops repeated error reports from the page from stacking copies
                // of the dialog.
                if (activity.supportFragmentManager.findFragmentByTag("OneBtnDialog") == null) {
                    val dialog = OneActionDialog.newDefaultInstance(activity)
                    dialog.actionListener = FinishOnDismissCallback(activity)
                    dialog.show(activity.supportFragmentManager, "OneBtnDialog")
                }
            }
            "112", "113" -> {
                showExpiredDialog()
            }
            "400" -> {
                val message = activity.getString(R.string.dashboard_request_failed)
                Snackbar.make(activity.binding.root, message, Snackbar.LENGTH_SHORT).show()
            }
            else -> {
                // DO NOTHING
            }
        }
    }

    private fun showExpiredDialog() {
        activity.dashboardVM.cancelLoad()
        activity.dashboardVM.firstLoad = false
        if (activity.supportFragmentManager.findFragmentByTag("OneBtnDialog") == null) {
            val bundle = Bundle()
            bundle.putString("title", activity.getString(R.string.session_expired_title))
            bundle.putString("description", activity.getString(R.string.session_expired_desc))
            bundle.putString("action", activity.getString(R.string.session_expired_btn))
            val dialog = ForceLogoutDialog()
            dialog.arguments = bundle
            dialog.actionListener = DismissDialogCallback(activity)
            dialog.isCancelable = false
            dialog.show(activity.supportFragmentManager, "OneBtnDialog")
        }
    }
}
