/*
 * Starts MainActivity as the only activity left in a fresh task.
 */
package app.login.callback

import android.content.Intent
import com.syletro.android.accupasspartner.main.MainActivity
import com.syletro.android.accupasspartner.page.login.EmailLoginFragment

// 導航到主頁處理器
class NavigateToMainHandler(
    private val fragment: EmailLoginFragment
) : (Boolean) -> Unit {
    /**
     * The value is ignored, so any emission, even false, navigates.
     */
    override fun invoke(value: Boolean) {
        val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK. Together they empty the current
        // task before MainActivity starts, so back cannot return to the login screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        fragment.startActivity(intent)
    }
}
