/*
 * Builds a one-action login-error dialog that shows a warning-tinted close icon and reports its
 * dismissal as a fragment result. createDialog fills the title, description and action arguments
 * that OneActionDialog.bindViews reads before it calls bindExtras.
 */
package com.syletro.android.accupasspartner.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.databinding.DialogOneActionBinding

class AuthInvalidDialog : OneActionDialog() {
    companion object {
        fun createDialog(context: Context): OneActionDialog {
            val bundle = Bundle().apply {
                putString("title", context.getString(R.string.login_error_dialog_header_title))
                putString("description", context.getString(R.string.he_ran_into_an_issue_changing_your_devices_for_this_account_please_try_logging_in_again))
                putString("action", context.getString(R.string.okay))
            }
            return AuthInvalidDialog().apply {
                arguments = bundle
            }
        }
    }

    /**
     * The arguments carry no IS_SHOW_ICON, so the base leaves the icon as the layout defines it;
     * this is where the icon gets its image and is shown.
     */
    override fun bindExtras() {
        (binding as DialogOneActionBinding).ivIcon.setImageResource(R.drawable.ic_close_circle)
        // The tint needs a context, so it is applied only while an activity is attached; the image
        // and visibility are set either way.
        activity?.let {
            (binding as DialogOneActionBinding).ivIcon.setColorFilter(ContextCompat.getColor(it, R.color.warning))
        }
        (binding as DialogOneActionBinding).ivIcon.visibility = View.VISIBLE
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // Sent on every dismissal, under the DIALOG_CLICK request key, with
        // AUTH_INVALID_ON_DISMISS as the DIALOG_BUNDLE_KEY value.
        setFragmentResult("DIALOG_CLICK", bundleOf("DIALOG_BUNDLE_KEY" to "AUTH_INVALID_ON_DISMISS"))
    }
}
