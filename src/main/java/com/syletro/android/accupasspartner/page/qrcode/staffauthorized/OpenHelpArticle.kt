/*
 * Click callback that opens one fixed help article through AppUtils.openUrl, with the activity as
 * context.
 */
package com.syletro.android.accupasspartner.page.qrcode.staffauthorized

import app.common.AppUtils

internal class OpenHelpArticle(private val activity: AuthorizedStaffActivity) : () -> Unit {

    override fun invoke() {
        AppUtils.openUrl(
            activity,
            "https://support.example/knowledgebase/articles/1998505"
        )
    }
}
