/*
 * Handles a network failure: it reports an unsuccessful verify response with no data, marks an
 * error as shown, and opens a one-button message whose confirm, through ResetLoadingCallback,
 * clears that flag.
 */
package verify

import androidx.viewbinding.ViewBinding
import com.syletro.android.accupasspartner.page.BaseVerifyActivity
import com.syletro.android.accupasspartner.widget.verifydialog.OneButtonDialog

class NetworkErrorAction(private val activity: BaseVerifyActivity<ViewBinding>) : (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) {
        activity.onVerifyResponse(false, null)
        activity.isErrorShown = true
        OneButtonDialog.show(
            msg = "網路連線狀況不佳",
            fragmentManager = activity.supportFragmentManager,
            listener = ResetLoadingCallback(activity)
        )
    }
}
