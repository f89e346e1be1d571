/*
 * Confirm listener for VerifyResultHandler's result-code 4 message; pressing it clears
 * isErrorShown.
 */
package verify

import androidx.viewbinding.ViewBinding
import app.ticket.verify.ConfirmListener
import com.syletro.android.accupasspartner.page.BaseVerifyActivity

class ReturnCallback(private val activity: BaseVerifyActivity<ViewBinding>) : ConfirmListener {

    override fun onConfirm() {
        activity.isErrorShown = false
    }
}
