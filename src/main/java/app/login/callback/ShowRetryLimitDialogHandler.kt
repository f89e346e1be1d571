/*
 * Builds the login lock dialog, with an icon, from a pair of numbers; its button only dismisses
 * it.
 */
package app.login.callback

import android.os.Bundle
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.login.EmailLoginFragment
import com.syletro.android.accupasspartner.widget.dialog.OneActionDialog

// 重試限制對話框處理器
class ShowRetryLimitDialogHandler(
    private val fragment: EmailLoginFragment
) : (Pair<Int, Int>) -> Unit {
    override fun invoke(limit: Pair<Int, Int>) {
        // The first number fills the header template and the second fills the time template, each
        // as text. For (30, 5) the header gets "30" and the description gets "5". The email login
        // click builds this pair as lock minutes to maximum failures.
        val title = String.format(fragment.getString(R.string.error_d3_login_limit_header), limit.first.toString())
        val description = String.format(fragment.getString(R.string.error_d3_login_limit_time), limit.second.toString())
        val action = fragment.getString(R.string.error_d3_login_limit_action)

        val bundle = Bundle().apply {
            putString("title", title)
            putString("description", description)
            putString("action", action)
            putBoolean("IS_SHOW_ICON", true)
        }

        OneActionDialog().apply {
            arguments = bundle
            actionListener = DismissDialogAction
        }.show(fragment.childFragmentManager, "OneBtnDialog")
    }
}
