/*
 * Provides a one-button dialog that subclasses extend through bindExtras. newInstance packs title,
 * description, action text and an icon flag into the arguments; bindViews reads them back, wires
 * the action to OneActionPrimaryListener and runs bindExtras. When isShowSecondButton is set, a
 * tap on the root layout calls OneActionSecondListener. bindViews casts its argument to the
 * DialogOneActionBinding that createBinding builds, so the two must stay in step.
 */
package com.syletro.android.accupasspartner.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseDialogFragment
import com.syletro.android.accupasspartner.databinding.DialogOneActionBinding
import action.OneActionPrimaryListener
import action.OneActionSecondListener

/**
 * OneBtnDialog 有一個Action
 */
open class OneActionDialog : BaseDialogFragment<ViewBinding>() {
    companion object {
        fun newInstance(title: String, description: String, action: String, isShowIcon: Boolean): OneActionDialog {
            return OneActionDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("description", description)
                    putString("action", action)
                    // Bundles without IS_SHOW_ICON, like the one AuthInvalidDialog builds, read as
                    // false in bindViews.
                    putBoolean("IS_SHOW_ICON", isShowIcon)
                }
            }
        }

        fun newDefaultInstance(context: Context): OneActionDialog {
            return newInstance(
                title = context.getString(R.string.are_you_sure),
                description = context.getString(R.string.are_you_sure_desc),
                action = context.getString(R.string.confirm),
                isShowIcon = false
            )
        }
    }

    override fun screenId(): String {
        return "OneBtnDialog"
    }

    override fun screenName(): String {
        return "OneBtnDialog"
    }

    /**
     * Read only in bindViews, so it must be set before that runs; when true the whole root layout
     * becomes a click target.
     */
    var isShowSecondButton = false
    var actionListener: ((OneActionDialog) -> Unit)? = null

    override fun bindViews(binding: ViewBinding) {
        binding as DialogOneActionBinding
        // requireArguments throws when no bundle was set, so dialogs made with the bare
        // constructor need arguments from the caller; missing text keys show as empty strings.
        with(requireArguments()) {
            val title = getString("title", "")
            val description = getString("description", "")
            val action = getString("action", "")
            val isShowIcon = getBoolean("IS_SHOW_ICON", false)
            binding.tvTitle.text = title
            binding.tvDescription.text = description
            binding.tvAction.text = action
            // A false flag leaves the icon's visibility as the layout defines it, which lets
            // subclasses decide in bindExtras.
            if (isShowIcon) {
                binding.ivIcon.visibility = View.VISIBLE
            }
        }
        binding.tvAction.setOnClickListener(OneActionPrimaryListener(this))
        // Runs after the default action listener is attached, so a subclass can replace it, as
        // ForceLogoutDialog does.
        bindExtras()
        if (isShowSecondButton) {
            (this.binding as DialogOneActionBinding).clRoot.setOnClickListener(OneActionSecondListener(this))
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The layout dims the whole window around its card, so the window fills the screen as
        // TwoActionDialog's does.
        setStyle(STYLE_NORMAL, R.style.CommonDialogTheme)
        super.show(manager, tag)
    }

    /**
     * Empty hook; by the time it runs, the title, description and action text are already set.
     */
    open fun bindExtras() {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_one_action, container, false)
        // Every required view must exist; otherwise report the first missing ID
        var missingId = R.id.fl_content
        // Lookups go fl_content, iv_icon, both guidelines, tv_action, tv_description, tv_title,
        // with missingId moved forward before each; if iv_icon exists but left_guideline does not,
        // the error names left_guideline. The guidelines are checked but not kept.
        val flContent = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_content)
        if (flContent != null) {
            missingId = R.id.iv_icon
            val ivIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon)
            if (ivIcon != null) {
                missingId = R.id.left_guideline
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.left_guideline) != null) {
                    missingId = R.id.right_guideline
                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.right_guideline) != null) {
                        // The root itself must be a ConstraintLayout; it is passed twice below and
                        // is the clRoot that bindViews makes clickable for the second button.
                        val clRoot = view as ConstraintLayout
                        missingId = R.id.tv_action
                        val tvAction = ViewBindings.findChildViewById<TextView>(view, R.id.tv_action)
                        if (tvAction != null) {
                            missingId = R.id.tv_description
                            val tvDescription = ViewBindings.findChildViewById<TextView>(view, R.id.tv_description)
                            if (tvDescription != null) {
                                missingId = R.id.tv_title
                                val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                if (tvTitle != null) {
                                    return DialogOneActionBinding(
                                        clRoot,
                                        flContent,
                                        ivIcon,
                                        clRoot,
                                        tvAction,
                                        tvDescription,
                                        tvTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name, such as one ending in id/tv_title.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
