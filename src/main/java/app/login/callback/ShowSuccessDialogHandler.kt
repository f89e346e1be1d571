/*
 * Shows a success dialog with an icon, whose title, message and button text come from string
 * resources. It uses the same argument keys and tag as the other one-button dialogs.
 */
package app.login.callback

import android.os.Bundle
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.login.EmailLoginFragment
import com.syletro.android.accupasspartner.widget.dialog.OneActionDialog

// 成功對話框處理器
class ShowSuccessDialogHandler(
    private val fragment: EmailLoginFragment
) : (Boolean) -> Unit {
    /**
     * The value is ignored. fragment.getString throws IllegalStateException if the fragment is not
     * attached.
     */
    override fun invoke(value: Boolean) {
        val title = fragment.getString(R.string.dialog_title_huge_success)
        val description = fragment.getString(R.string.dialog_msg_verify_success)
        val action = fragment.getString(R.string.dialog_action_let_get_start)

        val bundle = Bundle().apply {
            putString("title", title)
            putString("description", description)
            putString("action", action)
            putBoolean("IS_SHOW_ICON", true)
        }

        OneActionDialog().apply {
            arguments = bundle
            // DismissOneActionDialogAction only dismisses, so the button closes the dialog and
            // does nothing else.
            actionListener = DismissOneActionDialogAction
        }.show(fragment.childFragmentManager, "OneBtnDialog")
    }
}
