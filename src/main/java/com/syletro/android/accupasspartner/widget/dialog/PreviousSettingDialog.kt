/*
 * Builds a two-action dialog about a device connected on another phone, with a danger-tinted close
 * icon and a fragment result on dismissal. createDialog supplies the title, description, two
 * action labels and a vertical action orientation as arguments for TwoActionDialog.
 */
package com.syletro.android.accupasspartner.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.databinding.DialogTwoActionBinding

class PreviousSettingDialog : TwoActionDialog() {
    companion object {
        fun createDialog(context: Context): TwoActionDialog {
            val bundle = Bundle().apply {
                putString("title", context.getString(R.string.device_connected_in_other_mobile_device))
                putString("description", context.getString(R.string.if_you_continue_the_established_connection_for_other_devices_will_be_disconnected))
                putString("first_action", context.getString(R.string.go_back))
                putString("second_action", context.getString(R.string.connect))
                putInt("action_orientation", LinearLayout.VERTICAL)
            }
            return PreviousSettingDialog().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Sets the close icon and shows it; the danger tint is applied only while an activity is
     * attached.
     */
    override fun setupActions() {
        (binding as DialogTwoActionBinding).ivIcon.setImageResource(R.drawable.ic_close_circle)
        activity?.let {
            (binding as DialogTwoActionBinding).ivIcon.setColorFilter(ContextCompat.getColor(it, R.color.danger))
        }
        (binding as DialogTwoActionBinding).ivIcon.visibility = View.VISIBLE
    }

    override fun onDismiss(di: DialogInterface) {
        // Posted after the base dismissal under DIALOG_CLICK with ON_DISMISS, on every dismissal
        // whichever action led to it.
        super.onDismiss(di)
        setFragmentResult("DIALOG_CLICK", bundleOf(
            "DIALOG_BUNDLE_KEY" to "ON_DISMISS")
        )
    }
}
