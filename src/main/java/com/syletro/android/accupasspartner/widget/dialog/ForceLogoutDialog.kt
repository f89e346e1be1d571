package com.syletro.android.accupasspartner.widget.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import action.OneActionPrimaryListener
import com.syletro.android.accupasspartner.databinding.DialogOneActionBinding

/**
 * 強制登出 Dialog
 */
class ForceLogoutDialog : OneActionDialog() {
    companion object {
    }

    override fun bindExtras() {
        // CLICK_LOGOUT is posted on "DIALOG_CLICK" when the action is tapped, before its listener runs.
        (binding as DialogOneActionBinding).tvAction.setOnClickListener {
            setFragmentResult("DIALOG_CLICK", bundleOf("DIALOG_BUNDLE_KEY" to "CLICK_LOGOUT"))
            OneActionPrimaryListener(this).onClick(it)
        }
    }
}
