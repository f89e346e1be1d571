/*
 * Shows a cancelable dialog with a title, a description and two action buttons, taking their texts
 * and the button arrangement from the fragment's arguments bundle. createBinding builds the view
 * binding by hand and fails if any required child is absent. bindViews then fills the texts,
 * attaches the click listeners, lets subclasses adjust the actions through setupActions, and can
 * rewire the button constraints. Flags such as showThirdAction are read only inside bindViews, so
 * they must be set before the view is created.
 */
package com.syletro.android.accupasspartner.widget.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import click.FirstActionClickListener
import click.SecondActionClickListener
import click.ThirdActionClickListener
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseDialogFragment
import com.syletro.android.accupasspartner.databinding.DialogTwoActionBinding
import com.syletro.android.accupasspartner.widget.RoundConstraintLayout
import app.common.AppUtils.dpToPx

open class TwoActionDialog : BaseDialogFragment<DialogTwoActionBinding>() {

    /**
     * Callbacks receive the dialog itself, so a handler can act on the instance that was clicked.
     */
    var onFirstActionListener: ((TwoActionDialog) -> Unit)? = null
    var onSecondActionListener: ((TwoActionDialog) -> Unit)? = null

    /**
     * Read once in bindViews; when true, a tap on the root layout goes to
     * ThirdActionClickListener, and changing it after the view exists has no effect.
     */
    var showThirdAction = false

    /** When true, either action also closes the dialog. */
    var dismissOnAction = false

    final override fun screenName() = "TwoActionDialog"

    final override fun screenId() = "TwoActionDialog"

    final override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogTwoActionBinding {
        val view = inflater.inflate(R.layout.dialog_two_action, container, false)
        // Every required child must be present; the id of the first missing one is reported
        var missingId = R.id.fl_content
        // Each nested check first sets missingId to the id it is about to look up, so a failed
        // lookup falls through with that id; for example, a layout without tv_second stops at the
        // seventh check with missingId set to tv_second.
        if (ViewBindings.findChildViewById<FrameLayout>(view, missingId) != null) {
            missingId = R.id.iv_icon
            val imageView = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (imageView != null) {
                missingId = R.id.left_guideline
                if (ViewBindings.findChildViewById<Guideline>(view, missingId) != null) {
                    missingId = R.id.layout_content
                    val contentLayout = ViewBindings.findChildViewById<RoundConstraintLayout>(view, missingId)
                    if (contentLayout != null) {
                        missingId = R.id.right_guideline
                        if (ViewBindings.findChildViewById<Guideline>(view, missingId) != null) {
                            // The root is cast, not looked up, so a layout whose root is not a
                            // ConstraintLayout fails here with a ClassCastException instead of the
                            // missing-view error.
                            val rootLayout = view as ConstraintLayout
                            missingId = R.id.tv_description
                            val descriptionView = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (descriptionView != null) {
                                missingId = R.id.tv_first
                                val firstActionView = ViewBindings.findChildViewById<TextView>(view, missingId)
                                if (firstActionView != null) {
                                    missingId = R.id.tv_second
                                    val secondActionView = ViewBindings.findChildViewById<TextView>(view, missingId)
                                    if (secondActionView != null) {
                                        missingId = R.id.tv_title
                                        val titleView = ViewBindings.findChildViewById<TextView>(view, missingId)
                                        if (titleView != null) {
                                            return DialogTwoActionBinding(
                                                rootLayout,
                                                imageView,
                                                contentLayout,
                                                rootLayout,
                                                descriptionView,
                                                firstActionView,
                                                secondActionView,
                                                titleView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    final override fun bindViews(viewBinding: DialogTwoActionBinding) {
        isCancelable = true
        // requireArguments throws if no bundle was set; a missing key gives empty text, and a
        // missing orientation gives horizontal.
        val title = requireArguments().getString("title", "")
        val description = requireArguments().getString("description", "")
        val firstAction = requireArguments().getString("first_action", "")
        val secondAction = requireArguments().getString("second_action", "")
        val actionOrientation = requireArguments().getInt("action_orientation", ACTION_ORIENTATION_HORIZONTAL)
        with(viewBinding) {
            tvTitle.text = title
            tvDescription.text = description
            tvFirstAction.text = firstAction
            tvSecondAction.text = secondAction
            // These default listeners are attached before setupActions, so an override can replace
            // them, since setOnClickListener keeps only the last listener.
            tvFirstAction.setOnClickListener(FirstActionClickListener(this@TwoActionDialog))
            tvSecondAction.setOnClickListener(SecondActionClickListener(this@TwoActionDialog, 0))
        }
        setupActions()
        // Only the exact value 1 changes the layout, and 0 or any other value keeps the XML
        // arrangement. In the changed layout both buttons get width 0 (match constraints). The
        // second button spans from the content's start to the first button's start, and the first
        // spans from the second's end to the content's end, both bottom-aligned with 4 dp gaps.
        if (actionOrientation == ACTION_ORIENTATION_VERTICAL) {
            (binding.tvFirstAction.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = 0
                startToEnd = binding.tvSecondAction.id
                endToEnd = binding.layoutContent.id
                bottomToBottom = binding.layoutContent.id
                bottomMargin = dpToPx(requireContext(), 16).toInt()
                marginStart = dpToPx(requireContext(), 4).toInt()
            }
            (binding.tvSecondAction.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = 0
                // The second button's link below another view is cleared so its top can follow the
                // first button instead.
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                startToStart = binding.layoutContent.id
                endToStart = binding.tvFirstAction.id
                topToTop = binding.tvFirstAction.id
                bottomToBottom = binding.layoutContent.id
                topMargin = 0
                marginEnd = dpToPx(requireContext(), 4).toInt()
            }
        }
        if(showThirdAction){
            binding.layoutRoot.setOnClickListener(ThirdActionClickListener(this@TwoActionDialog))
        }
    }

    /**
     * Empty by default; subclasses override it to change the action texts or listeners after the
     * base setup.
     */
    open fun setupActions() {
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        // setStyle only takes effect if it runs before the underlying Dialog is created, so the
        // theme is applied here before the transaction from super.show.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialogTheme)
        super.show(manager, tag)
    }

    companion object {

        /**
         * Values read from the action_orientation argument; horizontal is used when the key is
         * absent.
         */
        const val ACTION_ORIENTATION_HORIZONTAL = 0

        const val ACTION_ORIENTATION_VERTICAL = 1

    }

}
