/*
 * Passes a tap to the activity's back handling, and does nothing once the fragment is detached.
 */
package app.login.callback

import android.view.View
import com.syletro.android.accupasspartner.page.login.EmailLoginFragment

// 返回導航處理器
class NavigateBackHandler(
    private val fragment: EmailLoginFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.onBackPressed()
    }
}
