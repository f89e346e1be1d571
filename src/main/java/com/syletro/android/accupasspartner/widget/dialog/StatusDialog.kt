/*
 * Shows a description line over an undimmed screen and runs StatusLoadTask while the fragment is
 * resumed. createDialog sets the please-wait text and turns off cancellation. createBinding checks
 * the layout's views and builds DialogStatusBinding, which bindViews receives already typed, so it
 * needs no cast.
 */
package com.syletro.android.accupasspartner.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseDialogFragment
import com.syletro.android.accupasspartner.databinding.DialogStatusBinding
import action.StatusLoadTask

/**
 * 狀態視窗
 */
open class StatusDialog : BaseDialogFragment<DialogStatusBinding>() {
    companion object {
        fun createDialog(context: Context): StatusDialog {
            return StatusDialog().apply {
                arguments = Bundle().apply {
                    putString("description", context.getString(R.string.please_wait))
                }
                // Cancellation is turned off only for instances made here; one made with the bare
                // constructor keeps the default.
                isCancelable = false
            }
        }
    }

    override fun screenId(): String {
        return "StatusDialog"
    }

    override fun screenName(): String {
        return "StatusDialog"
    }

    override fun bindViews(binding: DialogStatusBinding) {
        val description =
            requireArguments().getString("description", "")
        binding.tvDescription.text = description

        // launchWhenResumed starts the block once the fragment's lifecycle reaches RESUMED and
        // suspends it whenever it drops below that.
        lifecycleScope.launchWhenResumed(StatusLoadTask(this))
    }

    override fun onResume() {
        super.onResume()
        // Applied after super.onResume so nothing behind the window is dimmed; skipped while there
        // is no dialog or window.
        dialog?.window?.setDimAmount(0.0f)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        setStyle(STYLE_NORMAL, R.style.MyDialog)
        super.show(manager, tag)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogStatusBinding {
        val view = inflater.inflate(R.layout.dialog_status, container, false)
        // Every required view must exist; otherwise report the first missing ID
        var missingId = R.id.iv_icon
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon) != null) {
            missingId = R.id.left_guideline
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.left_guideline) != null) {
                missingId = R.id.right_guideline
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.right_guideline) != null) {
                    val rootLayout = view as ConstraintLayout
                    // Unlike the earlier lookups, tv_description's missingId is set after its
                    // lookup fails, so when every other view exists but tv_description does not,
                    // the error still names tv_description.
                    val tvDescription = ViewBindings.findChildViewById<TextView>(view, R.id.tv_description)
                    if (tvDescription != null) {
                        return DialogStatusBinding(rootLayout, rootLayout, tvDescription)
                    }
                    missingId = R.id.tv_description
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
