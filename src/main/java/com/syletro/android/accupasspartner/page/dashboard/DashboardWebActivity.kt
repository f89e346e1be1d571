/*
 * Shows the partner dashboard web page for one event inside a WebView, logged in through cookies
 * and wired to native code. onCreate builds the page address from the event id, sets the auth and
 * language cookies, configures the WebView and its JavaScript bridge, loads the page, then
 * subscribes to the view model. onResume starts polling into the view model's loadJob, and on
 * every resume after the first it asks the chart to refresh. onPause cancels the polling job, and
 * onDestroy clears the cookie store.
 */
package com.syletro.android.accupasspartner.page.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.data.SessionInfo
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseActivity
import androidx.viewbinding.ViewBinding
import com.syletro.android.accupasspartner.databinding.ActWebDashboardBinding
import com.syletro.android.accupasspartner.databinding.ViewToolbarBinding
import com.google.android.material.snackbar.Snackbar
import dashboard.web.BackNavListener
import dashboard.web.CookieDomains
import dashboard.web.DashboardJsBridge
import dashboard.web.DashboardWebViewClient
import dashboard.web.FetchCheckInCallback
import dashboard.web.LogoutDialogHandler
import dashboard.web.RefreshChartCallback
import dashboard.web.refreshPolling
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashboardWebActivity : BaseActivity<ViewBinding>() {
    val authStore: SessionInfo by inject()
    val dashboardVM: DashboardVM by viewModel()
    private lateinit var url: String
    /**
     * Stays false until the first onResume, so only returns to the screen trigger a chart refresh.
     */
    private var resumed = false

    companion object {
        /**
         * The event id travels as the KEY_EID extra that onCreate reads.
         */
        fun start(context: Context, eid: String) {
            Intent(context, DashboardWebActivity::class.java).also {
                it.putExtra("KEY_EID", eid)
                context.startActivity(it)
            }
        }
    }

    override fun inflateBinding() = ActWebDashboardBinding.inflate(layoutInflater)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty id, which leaves the route's id segment blank.
        val eid = intent.getStringExtra("KEY_EID").orEmpty()
        // The IS_DEBUG_MODE flag chooses the testing page or the production page, and the event id
        // fills the hash route.
        url = String.format(
            if(config.store.getBoolean("IS_DEBUG_MODE")) {
                "https://static.accupass.com/frontend/microservice/partner-dashboard-testing/index.html#/dashboard/%s"
            } else {
                "https://static.accupass.com/frontend/microservice/partner-dashboard/index.html#/dashboard/%s"
            }, eid)
        // The toolbar is reached by binding the toolbar layout onto the activity's root view.
        ViewToolbarBinding.bind((binding as ActWebDashboardBinding).root).toolbar.let {
            it.title = getString(R.string.partner_dashboard)
            it.setTitleTextColor(ContextCompat.getColor(this, R.color.textStrong))
            it.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            it.setNavigationIcon(R.drawable.ic_back)
            it.setNavigationIconTint(ContextCompat.getColor(this, R.color.baseBlue))
            it.setNavigationOnClickListener(BackNavListener(this, 0))
        }
        CookieManager.getInstance().let { cookieManager ->
            cookieManager.setAcceptCookie(true)
            // Both cookies are set for the page address before loadUrl, so the first request
            // already carries the token and the language.
            cookieManager.setCookie(url, "app_auth_token=${authStore.buildRequestBody()}")
            // zh_TW maps to zh-TW, and every other language gets en-US.
            cookieManager.setCookie(url, "lang=${if(config.language == "zh_TW") "zh-TW" else "en-US"}")
            // Remote WebView debugging is on only for debuggable builds.
            WebView.setWebContentsDebuggingEnabled(applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
            val webView = (binding as ActWebDashboardBinding).webView
            webView.webViewClient = DashboardWebViewClient(this)
            webView.settings.apply {
                javaScriptEnabled = true
                mediaPlaybackRequiresUserGesture = true
                domStorageEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                builtInZoomControls = true
                // Pinch zoom stays on while the on-screen zoom buttons are hidden.
                setDisplayZoomControls(false)
                // Appends an app marker to the default user agent so the page can tell it runs
                // inside the app.
                userAgentString = "$userAgentString; Accupass_APP"
            }
            webView.isHorizontalScrollBarEnabled = false
            webView.settings.setSupportMultipleWindows(true)
            // Page scripts reach DashboardJsBridge through a global named androidShare, so
            // renaming it breaks those calls.
            webView.addJavascriptInterface(DashboardJsBridge(this), "androidShare")
            webView.loadUrl(url)
        }
        dashboardVM.let {
            observe(it.refreshChart, RefreshChartCallback(this))
            // Reading value here creates the lazy LiveData.
            observe(it.checkInEventId.value, FetchCheckInCallback(this))
            observeDialogClick(LogoutDialogHandler(this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every cookie in the WebView store, not just this page's, including the auth
        // token.
        CookieManager.getInstance().removeAllCookies(CookieDomains.callback)
    }

    override fun onPause() {
        super.onPause()
        // loadJob runs in viewModelScope, which outlives the pause, so it has to be stopped here.
        dashboardVM.cancelLoad()
    }

    override fun onResume() {
        super.onResume()
        if(resumed) {
            dashboardVM.refreshChart.postValue(true)
        }
        resumed = true
        dashboardVM.let {
            // Polling restarts on every resume while firstLoad is true, and the job is kept so
            // onPause can cancel it.
            if(it.firstLoad) {
                it.loadJob = it.viewModelScope.launch { refreshPolling(it) }
            }
        }
    }

    /** Tells the user the dashboard cannot refresh while offline. */
    fun showSnackbar() {
        Snackbar.make(binding.root, R.string.error_internet_connection, Snackbar.LENGTH_SHORT).show()
    }

    override fun screenName() = "DashboardWebActivity"

    override fun screenId() = "DashboardWebActivity"
}
