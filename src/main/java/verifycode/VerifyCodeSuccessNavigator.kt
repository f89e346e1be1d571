/*
 * After a successful check, pushes the reset-password fragment carrying the user id and shows a
 * toast at the top. Under any host other than OrgLoginActivity it does nothing.
 */
package verifycode

import android.os.Bundle
import app.common.AppUtils
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.login.OrgLoginActivity
import com.syletro.android.accupasspartner.page.login.resetpassword.ResetPwdFragment
import com.syletro.android.accupasspartner.page.login.resetpassword.VerifyCodeFragment

class VerifyCodeSuccessNavigator(val fragment: VerifyCodeFragment) : (String) -> Unit {
    override fun invoke(userId: String) {
        if (fragment.activity is OrgLoginActivity) {
            val loginActivity = (fragment.activity as OrgLoginActivity)
            // The id travels in the new fragment's arguments under "AUTH_ID", and the fragment is
            // added with the tag "ResetPwdFragment" through the activity's addFragment.
            loginActivity.addFragment(ResetPwdFragment().apply {
                arguments = Bundle().also {
                    it.putString(
                        "AUTH_ID",
                        userId
                    )
                }
            }, "ResetPwdFragment")
            // The email-sent toast follows the fragment push and appears only if an activity is
            // still attached.
            fragment.activity?.let {
                AppUtils.showToastAtTop(
                    it,
                    fragment.getString(R.string.vc_reset_pwd_email_sent_info)
                )
            }
        }
    }
}
