/*
 * Lets the user set a new password in the reset flow. It reads the auth id from its arguments into
 * a Koin-provided view model and connects the view model's observable values to handler objects.
 * Input checks and submission go to helper classes that receive the fragment or its binding. The
 * submit button starts disabled, and showPasswordError turns it off again while showing a mismatch
 * message under the confirm field. Inside OrgLoginActivity it changes the toolbar title and
 * restores the earlier one on back press.
 */
package com.syletro.android.accupasspartner.page.login.resetpassword

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import backpress.BackPressHandler
import com.syletro.accountmanage.resetpassword.ResetPwdVM
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseFragment
import com.syletro.android.accupasspartner.common.NextTextView
import com.syletro.android.accupasspartner.databinding.FragmentTypeNewPasswordBinding
import com.syletro.android.accupasspartner.page.login.OrgLoginActivity
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.common.afterTextChanged
import verifycode.ConfirmPasswordValidator
import verifycode.NewPasswordValidator
import verifycode.ResetPwdErrorToast
import verifycode.ResetPwdFinishFlow
import verifycode.ResetPwdLoadingObserver
import verifycode.ResetPwdOneButtonDialog
import verifycode.ResetPwdRetryAction
import verifycode.ResetPwdSubmitAction
import app.common.ViewUtils

@StabilityInferred(parameters = 0)
class ResetPwdFragment : BaseFragment<ViewBinding>(), BackPressHandler {

    override fun screenId(): String = "ResetPwdFragment"

    override fun screenName(): String = "ResetPwdFragment"

    /**
     * Called by OrgLoginActivity before the back stack is popped, so the title goes back to the
     * one TypeEmailFragment sets.
     */
    override fun onBackPressed() {
        if (activity is OrgLoginActivity) {
            (activity as OrgLoginActivity).setToolbarTitle(getString(R.string.forgot_password_title))
        }
    }

    override fun bindView(binding: ViewBinding) {
        binding as FragmentTypeNewPasswordBinding
        viewModel.apply {
            // A missing AUTH_ID argument gives an empty id rather than null, while
            // requireArguments itself throws if no arguments bundle was set.
            authId = requireArguments().getString("AUTH_ID") ?: ""
            observe(isResetting, ResetPwdLoadingObserver(this@ResetPwdFragment))
            observe(loading, ResetPwdErrorToast(this@ResetPwdFragment))
            observe(passwordError, ResetPwdOneButtonDialog(this@ResetPwdFragment))
            observe(resetDone, ResetPwdFinishFlow(this@ResetPwdFragment))
            observe(finished, ResetPwdRetryAction(this@ResetPwdFragment))
        }

        if (activity is OrgLoginActivity) {
            (activity as OrgLoginActivity).setToolbarTitle(getString(R.string.set_new_password))
        }

        binding.apply {
            submitButton.apply {
                // Starts disabled. The submit action and the validators both receive the binding,
                // which gives them access to this button.
                setConfirmEnable(false)
                setText(R.string.confirm)
                setClick(ResetPwdSubmitAction(this@ResetPwdFragment, binding))
            }

            // A long press on text normally opens the selection and copy menu, so turning it off
            // removes that route on both password fields.
            newPasswordInput.isLongClickable = false
            confirmPasswordInput.isLongClickable = false
            ViewUtils.disableActionMode(newPasswordInput)
            ViewUtils.disableActionMode(confirmPasswordInput)

            newPasswordInput.afterTextChanged(NewPasswordValidator(this@ResetPwdFragment, this))
            confirmPasswordInput.afterTextChanged(ConfirmPasswordValidator(this, this@ResetPwdFragment))
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_type_new_password, container, false)
        // Holds the id of the first required view that is missing
        var id = R.id.et_new_password
        // Each lookup sets id first, so if til_new_password is absent the exception names
        // til_new_password and not an earlier id.
        val newPasswordInput = ViewBindings.findChildViewById<EditText>(view, R.id.et_new_password)
        if (newPasswordInput != null) {
            id = R.id.et_confirm_password
            val confirmPasswordInput = ViewBindings.findChildViewById<EditText>(view, R.id.et_confirm_password)
            if (confirmPasswordInput != null) {
                id = R.id.submit_button
                val submitButton = ViewBindings.findChildViewById<NextTextView>(view, R.id.submit_button)
                if (submitButton != null) {
                    id = R.id.til_new_password
                    val newPasswordLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_new_password)
                    if (newPasswordLayout != null) {
                        id = R.id.til_confirm_password
                        val confirmPasswordLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_confirm_password)
                        if (confirmPasswordLayout != null) {
                            id = R.id.tv_page_title
                            // The title and description views are only checked for presence; the
                            // binding keeps neither of them.
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_page_title) != null) {
                                id = R.id.tv_page_description
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_page_description) != null) {
                                    return FragmentTypeNewPasswordBinding(
                                        view as ScrollView,
                                        newPasswordInput,
                                        confirmPasswordInput,
                                        submitButton,
                                        newPasswordLayout,
                                        confirmPasswordLayout
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * Needs the fragment's view to exist, because binding must already be a
         * FragmentTypeNewPasswordBinding. Clearing the error icon leaves only the mismatch text,
         * and the button stays disabled until something enables it again.
         */
        fun showPasswordError(fragment: ResetPwdFragment) {
            (fragment.binding as FragmentTypeNewPasswordBinding).apply {
                confirmPasswordLayout.errorIconDrawable = null
                confirmPasswordLayout.error = fragment.getString(R.string.password_confirm_not_match)
                submitButton.setConfirmEnable(false)
            }
        }
    }

    /**
     * Koin's lazy delegate, scoped to this fragment and first resolved when bindView reads it.
     */
    val viewModel: ResetPwdVM by viewModel()
}
