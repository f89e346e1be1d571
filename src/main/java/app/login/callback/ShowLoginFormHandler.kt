/*
 * Switches the email login screen into its state after Facebook login. It marks the fragment as
 * Facebook logged in, retitles the login activity's toolbar and removes its navigation icon. It
 * then shows the fragment's own toolbar with a back button.
 */
package app.login.callback

import com.syletro.android.accupasspartner.databinding.FragmentEmailLoginBinding
import android.view.View
import app.common.ViewUtils
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.login.EmailLoginFragment
import com.syletro.android.accupasspartner.page.login.OrgLoginActivity

// 設定工具列並顯示返回按鈕
class ShowLoginFormHandler(
    private val fragment: EmailLoginFragment
) : (Boolean) -> Unit {
    override fun invoke(isShow: Boolean) {
        // Set to true whatever isShow holds, so the argument has no effect.
        fragment.facebookLoggedIn = true
        fragment.activity?.let { activity ->
            if (activity is OrgLoginActivity) {
                activity.setToolbarTitle(fragment.getString(R.string.org_type_email_title))
                activity.viewToolbarBinding.toolbar.navigationIcon = null
            }
        }
        fragment.activity?.let {
            with(fragment.binding as FragmentEmailLoginBinding) {
                toolbarLayout.toolbar.visibility = View.VISIBLE
                ViewUtils.setOnClick(toolbarLayout.backButton, NavigateBackHandler(fragment))
            }
        }
    }
}
