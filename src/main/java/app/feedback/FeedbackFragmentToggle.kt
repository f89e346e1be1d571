/*
 * Maps a show/hide flag onto the shared loading dialog: true shows it and false dismisses it, both
 * through the activity's fragment manager.
 */
package app.feedback

import app.common.LoadingDialogUtils
import com.syletro.android.accupasspartner.page.feedback.FeedbackActivity

class FeedbackFragmentToggle(
    private val activity: FeedbackActivity
): (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) {
            LoadingDialogUtils.showLoadingDialog(
                activity.supportFragmentManager
            )
        } else {
            LoadingDialogUtils.dismissLoadingDialog(
                activity.supportFragmentManager
            )
        }
    }
}
