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
        const val KEY_TYPE = "TYPE"
    }

    override fun screenId(): String {
        return "CheckUpdateDialog"
    }

    override fun screenName(): String {
        return "CheckUpdateDialog"
    }

    /**
     * requireArguments throws if no bundle was set.
     */
    override fun bindViews(binding: ViewBinding) {
        binding as DialogCheckUpdateBinding
        // Back press and outside taps cannot close this dialog, so the user must pick an action.
        isCancelable = false
        // A missing KEY_TYPE reads as 0, which is the optional update with two actions.
        val type = requireArguments().getInt(KEY_TYPE, 0)
        binding.tvTitle.text = this.getString(R.string.check_update_body)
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
                // The forced update shows only the second action, wired to the single listener.
                // The first action and divider keep their layout visibility.
                this.tvSecondAction.visibility = View.VISIBLE
                this.tvDescription.text = this@CheckUpdateDialog.getString(R.string.logout)
                ViewUtils.setOnClick(this.tvSecondAction, CheckUpdateSingleListener(this@CheckUpdateDialog))
            }
        }
    }

    /**
     * Looks up each child in order and throws, naming the first one absent. Five of the views are
     * only checked for presence and are not kept in the binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_check_update, container, false)
        // Every required view must exist; otherwise report the first missing ID
        var missingId = 2131296395
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296395) != null) {
            missingId = 2131296573
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131296573) != null) {
                missingId = 2131296581
                if (ViewBindings.findChildViewById<Guideline>(view, 2131296581) != null) {
                    missingId = 2131296757
                    if (ViewBindings.findChildViewById<Guideline>(view, 2131296757) != null) {
                        // The root itself must be a ConstraintLayout. Any other root type fails
                        // here with ClassCastException instead of the missing-view error.
                        val rootLayout = view as ConstraintLayout
                        missingId = 2131296898
                        val tvDescription = ViewBindings.findChildViewById<TextView>(view, 2131296898)
                        if (tvDescription != null) {
                            missingId = 2131296914
                            val tvFirstAction = ViewBindings.findChildViewById<TextView>(view, 2131296914)
                            if (tvFirstAction != null) {
                                missingId = 2131296919
                                val tvSecondAction = ViewBindings.findChildViewById<TextView>(view, 2131296919)
                                if (tvSecondAction != null) {
                                    missingId = 2131296936
                                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, 2131296936)
                                    if (tvTitle != null) {
                                        missingId = 2131296952
                                        if (ViewBindings.findChildViewById<View>(view, 2131296952) != null) {
                                            missingId = 2131296953
                                            val divider = ViewBindings.findChildViewById<View>(view, 2131296953)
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
        // missingId is set just before each lookup, so it always holds the ID of the one that
        // failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        // Stretches the window to full screen on each resume. A missing dialog or window skips
        // this silently.
        val param = dialog?.window?.attributes
        param?.width = WindowManager.LayoutParams.MATCH_PARENT
        param?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = param
        super.onResume()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The style must be set before super.show because the dialog is created from it
        // afterwards.
        setStyle(STYLE_NORMAL, R.style.MyDialog)
        super.show(manager, tag)
    }

}
