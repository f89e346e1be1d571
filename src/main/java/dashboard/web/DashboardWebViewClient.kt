/*
 * Shows the progress bar while a page loads. It hides the bar when onPageFinished runs or an error
 * is reported.
 */
package dashboard.web

import com.syletro.android.accupasspartner.databinding.ActWebDashboardBinding
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import app.common.ViewUtils

import com.syletro.android.accupasspartner.page.dashboard.DashboardWebActivity

class DashboardWebViewClient(
    val activity: DashboardWebActivity
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // The cast throws ClassCastException if the activity's binding is not an
        // ActWebDashboardBinding. The same cast is made in each callback.
        ViewUtils.setGone((activity.binding as ActWebDashboardBinding).progressBar)

    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        (activity.binding as ActWebDashboardBinding).progressBar.visibility = View.VISIBLE

    }

    /**
     * This overload is called for failing subresources as well as the main page, so one broken
     * resource hides the bar while the page may still be loading.
     */
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        ViewUtils.setGone((activity.binding as ActWebDashboardBinding).progressBar)

    }

}
