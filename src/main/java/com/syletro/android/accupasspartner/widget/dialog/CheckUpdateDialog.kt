/*
 * Shows a full-screen, non-cancelable update prompt in one of two modes chosen by the TYPE
 * argument. createBinding inflates dialog_check_update and checks each expected view before
 * building DialogCheckUpdateBinding. bindViews then sets the title, picks which action views are
 * visible and attaches the listeners for that mode. show applies the MyDialog style before the
 * fragment is shown, and onResume stretches the window to the screen.
 */
package com.syletro.android.accupasspartner.widget.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.common.ViewUtils
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseDialogFragment
import com.syletro.android.accupasspartner.databinding.DialogCheckUpdateBinding
import action.CheckUpdateFirstListener
import action.CheckUpdateSecondListener
import action.CheckUpdateSingleListener

/**
 * 有新版本時 弱更/強更畫面
 */
class CheckUpdateDialog : BaseDialogFragment<ViewBinding>() {
    companion object {
        /**
         * Mode key: 0, also used when the key is absent, shows both actions and the divider; any
         * other value shows only the second action.
         */
        const val KEY_TYPE = "TYPE"
    }

    override fun screenId(): String {
        return "CheckUpdateDialog"
    }

    override fun screenName(): String {
        return "CheckUpdateDialog"
    }

    override fun bindViews(binding: ViewBinding) {
        binding as DialogCheckUpdateBinding
        // Back presses and touches outside the window no longer dismiss the dialog.
        isCancelable = false
        // requireArguments throws when no bundle was set, so callers need a bundle even when TYPE
        // stays at its default.
        val type = requireArguments().getInt(KEY_TYPE, 0)
        binding.tvTitle.text = this.getString(R.string.check_update_body)
        // Two-action mode: both actions and the divider are made visible, and the description view
        // gets the update_now text.
        if (type == 0) {//普通更新
            (this.binding as DialogCheckUpdateBinding).apply {
                this.tvFirstAction.visibility = View.VISIBLE
                this.tvSecondAction.visibility = View.VISIBLE
                this.divider.visibility = View.VISIBLE
                this.tvDescription.text = this@CheckUpdateDialog.getString(R.string.update_now)
                ViewUtils.setOnClick(this.tvFirstAction, CheckUpdateFirstListener(this@CheckUpdateDialog))
                ViewUtils.setOnClick(this.tvSecondAction, CheckUpdateSecondListener(this@CheckUpdateDialog))
            }
        } else {//強制更新
            (this.binding as DialogCheckUpdateBinding).apply {
                // Single-action mode: only the second action is made visible, the description gets
                // the logout text, and its click goes to CheckUpdateSingleListener; the first
                // action and divider keep their layout visibility.
                this.tvSecondAction.visibility = View.VISIBLE
                this.tvDescription.text = this@CheckUpdateDialog.getString(R.string.logout)
                ViewUtils.setOnClick(this.tvSecondAction, CheckUpdateSingleListener(this@CheckUpdateDialog))
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_check_update, container, false)
        // Every required view must exist; otherwise report the first missing ID
        var missingId = R.id.cl_content
        // missingId is moved forward just before each lookup, so a failed lookup leaves it naming
        // that view; if cl_content and iv_update exist but left_guideline does not, the error
        // names left_guideline. cl_content, iv_update, both guidelines and view_horizontal_line
        // are only checked, not kept.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_content) != null) {
            missingId = R.id.iv_update
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_update) != null) {
                missingId = R.id.left_guideline
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.left_guideline) != null) {
                    missingId = R.id.right_guideline
                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.right_guideline) != null) {
                        val rootLayout = view as ConstraintLayout
                        missingId = R.id.tv_description
                        val tvDescription = ViewBindings.findChildViewById<TextView>(view, R.id.tv_description)
                        if (tvDescription != null) {
                            missingId = R.id.tv_first_action
                            val tvFirstAction = ViewBindings.findChildViewById<TextView>(view, R.id.tv_first_action)
                            if (tvFirstAction != null) {
                                missingId = R.id.tv_second_action
                                val tvSecondAction = ViewBindings.findChildViewById<TextView>(view, R.id.tv_second_action)
                                if (tvSecondAction != null) {
                                    missingId = R.id.tv_title
                                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                    if (tvTitle != null) {
                                        missingId = R.id.view_horizontal_line
                                        if (ViewBindings.findChildViewById<View>(view, R.id.view_horizontal_line) != null) {
                                            missingId = R.id.view_vertical_line
                                            val divider = ViewBindings.findChildViewById<View>(view, R.id.view_vertical_line)
                                            if (divider != null) {
                                                return DialogCheckUpdateBinding(
                                                    rootLayout,
                                                    tvDescription,
                                                    tvFirstAction,
                                                    tvSecondAction,
                                                    tvTitle,
                                                    divider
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
        }
        // getResourceName gives the full package:id/name form, for example one ending in
        // id/left_guideline.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        // The attributes are read, set to MATCH_PARENT both ways and written back so the window
        // covers the screen; each step is skipped while there is no dialog or window.
        val param = dialog?.window?.attributes
        param?.width = WindowManager.LayoutParams.MATCH_PARENT
        param?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = param
        super.onResume()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The style has to be in place before the fragment creates its dialog, which happens after
        // show is called.
        setStyle(STYLE_NORMAL, R.style.MyDialog)
        super.show(manager, tag)
    }

}
