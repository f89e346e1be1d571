/*
 * Shows and dismisses one LoadingDialog, which both methods find through the "LoadingDialog"
 * fragment tag.
 */
package app.common

import androidx.fragment.app.FragmentManager
import com.syletro.android.accupasspartner.widget.dialog.LoadingDialog

object LoadingDialogUtils {
    fun dismissLoadingDialog(fragmentManager: FragmentManager) {
        // as? yields null for a missing fragment or one of another type, and then nothing is
        // dismissed.
        val loadingDialog = fragmentManager.findFragmentByTag("LoadingDialog") as? LoadingDialog
        loadingDialog?.dismiss()
    }

    fun showLoadingDialog(fragmentManager: FragmentManager) {
        val loadingDialog = fragmentManager.findFragmentByTag("LoadingDialog")
        // A tagged fragment that exists but is not added does not stop a new dialog from being
        // shown.
        if (loadingDialog != null && loadingDialog.isAdded) {
            return
        }
        LoadingDialog().show(fragmentManager, "LoadingDialog")
    }

}
