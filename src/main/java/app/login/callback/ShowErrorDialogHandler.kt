/*
 * Shows a single-button dialog telling the user that Facebook login failed, with no icon and an OK
 * button that dismisses it.
 */
package app.login.callback

import android.os.Bundle
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.login.EmailLoginFragment
import com.syletro.android.accupasspartner.widget.dialog.OneActionDialog
import dialog.DismissDialogAction

// 錯誤對話框處理器
class ShowErrorDialogHandler(
    private val fragment: EmailLoginFragment
) : (Boolean) -> Unit {
    /**
     * The value is ignored. Shows nothing if the fragment is detached from its activity.
     */
    override fun invoke(value: Boolean) {
        fragment.activity?.let { context ->
            val title = context.getString(R.string.error_d1_face_book_fail)
            val description = context.getString(R.string.error_d1_facebook_hint)
            val action = context.getString(R.string.button_ok)

            // OneActionDialog reads its title, description, action label and icon switch from
            // these argument keys. The other dialog handlers here use the same keys.
            val bundle = Bundle().apply {
                putString("title", title)
                putString("description", description)
                putString("action", action)
                putBoolean("IS_SHOW_ICON", false)
            }

            // The tag OneBtnDialog is shared with the retry-limit and success dialogs in the same
            // child fragment manager.
            OneActionDialog().apply {
                arguments = bundle
                actionListener = DismissDialogAction.INSTANCE
            }.show(fragment.childFragmentManager, "OneBtnDialog")
        }
    }
}
