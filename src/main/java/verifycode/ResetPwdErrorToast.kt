/*
 * Shows a try-again-later toast at the top of the fragment's activity and ignores the Boolean
 * argument. requireActivity throws if the fragment is detached.
 */
package verifycode

import app.common.AppUtils
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.login.resetpassword.ResetPwdFragment

class ResetPwdErrorToast(val fragment: ResetPwdFragment) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        AppUtils.showToastAtTop(
            fragment.requireActivity(),
            fragment.getString(R.string.please_try_again_later)
        )
    }
}
