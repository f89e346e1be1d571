/*
 * Confirm listener of the result-code 1 need-confirm dialog; it clears isErrorShown and does not
 * itself touch confirmDialog.
 */
package verify

import androidx.viewbinding.ViewBinding
import app.ticket.verify.ConfirmListener
import com.syletro.android.accupasspartner.page.BaseVerifyActivity

class DismissCallback(private val activity: BaseVerifyActivity<ViewBinding>) :
    ConfirmListener {

    override fun onConfirm() {
        activity.isErrorShown = false
    }
}
