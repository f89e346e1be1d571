/*
 * Mirrors the loading flag onto a loading dialog held in the fragment's child fragment manager:
 * true shows it, false dismisses it.
 */
package app.login.callback

import app.common.LoadingDialogUtils
import com.syletro.android.accupasspartner.page.login.EmailLoginFragment

// 加載狀態處理器
class LoadingVisibilityHandler(
    private val fragment: EmailLoginFragment
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            LoadingDialogUtils.showLoadingDialog(fragment.childFragmentManager)
        } else {
            LoadingDialogUtils.dismissLoadingDialog(fragment.childFragmentManager)
        }
    }
}
