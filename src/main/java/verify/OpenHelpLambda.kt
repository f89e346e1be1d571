/*
 * Opens a fixed help-article web address through AppUtils; when the dialog has no activity, the
 * let block is skipped and nothing happens.
 */
package verify

import app.common.AppUtils
import com.syletro.android.accupasspartner.page.EventSettingInfoDialog

class OpenHelpLambda(private val dialog: EventSettingInfoDialog) : () -> Unit {
    override fun invoke() {
        dialog.activity?.let { activity ->
            val url = "https://support.example/knowledgebase/articles/1998505"
            AppUtils.openUrl(activity, url)
        }
    }
}
