/*
 * Marks an error as shown on the activity and then rebuilds its views through initViews, in that
 * order.
 */
package verify

import androidx.viewbinding.ViewBinding
import com.syletro.android.accupasspartner.page.BaseVerifyActivity

class SuccessLoadingAction(private val activity: BaseVerifyActivity<ViewBinding>) :
    (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        activity.isErrorShown = true
        activity.initViews()
    }
}
