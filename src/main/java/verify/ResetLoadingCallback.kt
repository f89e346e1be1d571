/*
 * Confirm listener for NetworkErrorAction's message; pressing it clears the isErrorShown flag that
 * action set.
 */
package verify

import androidx.viewbinding.ViewBinding
import app.ticket.verify.ConfirmListener
import com.syletro.android.accupasspartner.page.BaseVerifyActivity

class ResetLoadingCallback(private val activity: BaseVerifyActivity<ViewBinding>) :
    ConfirmListener {

    override fun onConfirm() {
        activity.isErrorShown = false
    }
}
