/*
 * Ends the reset-password flow and ignores the argument. It resets the login activity's toolbar
 * title, then pops the activity's fragment back stack.
 */
package verifycode

import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.login.OrgLoginActivity
import com.syletro.android.accupasspartner.page.login.resetpassword.ResetPwdFragment

class ResetPwdFinishFlow(val fragment: ResetPwdFragment) : (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
        // The title is changed only when the host is OrgLoginActivity; under any other activity
        // only the back stack is popped.
        if (fragment.activity is OrgLoginActivity) {
            (fragment.activity as OrgLoginActivity).setToolbarTitle(fragment.getString(R.string.login))
        }
        fragment.activity?.supportFragmentManager?.run {
            // Pops every entry of the activity's back stack.
            for (i in 0..backStackEntryCount) {
                // popBackStack is asynchronous, so these calls queue pops rather than removing
                // entries at once.
                fragment.activity?.supportFragmentManager?.popBackStack()
            }
        }
    }
}
