/*
 * Maps a Boolean processing signal onto the shared loading dialog: true shows it and false
 * dismisses it, both through the activity's supportFragmentManager.
 */
package verify

import androidx.viewbinding.ViewBinding
import app.common.LoadingDialogUtils
import com.syletro.android.accupasspartner.page.BaseVerifyActivity

class DialogToggleAction(private val activity: BaseVerifyActivity<ViewBinding>) : (Boolean) -> Unit {
    override fun invoke(isProcessing: Boolean) {
        if (isProcessing) {
            LoadingDialogUtils.showLoadingDialog(activity.supportFragmentManager)
        } else {
            LoadingDialogUtils.dismissLoadingDialog(activity.supportFragmentManager)
        }
    }
}
