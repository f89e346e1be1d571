/*
 * Opens the fixed privacy policy page through AppUtils, using the login fragment's activity as
 * context.
 */
package app.login.callback

import app.common.AppUtils
import com.syletro.android.accupasspartner.page.login.LoginFragment

class OpenPrivacyPolicyAction(
    private val fragment: LoginFragment
) : () -> Unit {
    override fun invoke() {
        AppUtils.openUrl(fragment.requireActivity(), "https://www.eventhub.example/terms/privacy")
    }
}
