/*
 * Keeps the announcement WebView from navigating by itself, sending every link the user follows to
 * a Custom Tab instead.
 */
package com.syletro.android.accupasspartner.page.announcement.info

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.browser.customtabs.CustomTabsIntent

class DetailWebViewClient(private val dialog: AnnouncementDetailDialog) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // If the dialog is no longer attached to an activity, the link is dropped.
        dialog.activity?.let {
            CustomTabsIntent.Builder().build().launchUrl(it, request.url)
        }
        return true
    }
}
