/*
 * Confirm listener of the result-code 0 information dialog in VerifyResultHandler; pressing it
 * only sets isErrorShown back to false.
 */
package verify

import androidx.viewbinding.ViewBinding
import app.ticket.verify.ConfirmListener
import com.syletro.android.accupasspartner.page.BaseVerifyActivity

class CloseInfoCallback(private val activity: BaseVerifyActivity<ViewBinding>) :
    ConfirmListener {

    override fun onConfirm() {
        activity.isErrorShown = false
    }
}
