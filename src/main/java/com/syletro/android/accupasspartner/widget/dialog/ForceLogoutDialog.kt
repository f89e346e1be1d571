package com.syletro.android.accupasspartner.widget.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

/**
 * 強制登出 Dialog
 */
class ForceLogoutDialog : OneActionDialog() {
    companion object {
    }

    override fun bindExtras() {
        // CLICK_LOGOUT is posted on "DIALOG_CLICK" as soon as the views are bound, not on a tap.
        setFragmentResult("DIALOG_CLICK", bundleOf("DIALOG_BUNDLE_KEY" to "CLICK_LOGOUT"))
    }
}
