/*
 * Handles a result bundle and calls the fragment's sendVerifyCodeIfNeeded only when its
 * "BUNDLE_KEY" entry equals "CLICK_RESEND_MAIL". Any other bundle is ignored.
 */
package verifycode

import android.os.Bundle
import com.syletro.android.accupasspartner.page.login.resetpassword.VerifyCodeFragment

class ResendMailResultHandler(val fragment: VerifyCodeFragment) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        if (bundle.get("BUNDLE_KEY") == "CLICK_RESEND_MAIL") {
            fragment.sendVerifyCodeIfNeeded()
        }
    }

}
