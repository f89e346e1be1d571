/*
 * First step of the password reset: collects an email address and submits it through
 * SendVerifyCodeAction. Input checks go to EmailInputValidator, which receives the whole binding.
 * The submit button starts disabled with the send-verify-code label. Inside OrgLoginActivity it
 * switches the toolbar to the forgot-password title and puts the org login title back on back
 * press.
 */
package com.syletro.android.accupasspartner.page.login.resetpassword

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import backpress.BackPressHandler
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseFragment
import com.syletro.android.accupasspartner.common.NextTextView
import com.syletro.android.accupasspartner.databinding.FragmentTypeEmailBinding
import com.syletro.android.accupasspartner.page.login.OrgLoginActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.common.afterTextChanged
import verifycode.EmailInputValidator

@StabilityInferred(parameters = 0)
class TypeEmailFragment : BaseFragment<ViewBinding>(), BackPressHandler {

    companion object {}

    override fun screenId(): String = "TypeEmailFragment"

    override fun screenName(): String = "TypeEmailFragment"

    /**
     * Runs before OrgLoginActivity pops the back stack, restoring the title that its onCreate
     * first set.
     */
    override fun onBackPressed() {
        if (activity is OrgLoginActivity) {
            (activity as OrgLoginActivity).setToolbarTitle(getString(R.string.org_login))
        }
    }

    override fun bindView(binding: ViewBinding) {
        // The cast throws ClassCastException if binding is not the FragmentTypeEmailBinding built
        // by createBinding.
        binding as FragmentTypeEmailBinding
        if (activity is OrgLoginActivity) {
            (activity as OrgLoginActivity).setToolbarTitle(getString(R.string.forgot_password_title))
        }

        binding.apply {
            submitButton.apply {
                setConfirmEnable(false)
                setText(R.string.send_verify_code)
                setClick(SendVerifyCodeAction(this@TypeEmailFragment, binding))
            }
            emailInput.afterTextChanged(EmailInputValidator(binding))
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_type_email, container, false)
        // Holds the id of the first required view that is missing
        var id = R.id.email_input
        // As in the other check chain, id is advanced before each lookup, so a layout without
        // til_email throws an exception that names til_email.
        val emailInput = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.email_input)
        if (emailInput != null) {
            id = R.id.submit_button
            val submitButton = ViewBindings.findChildViewById<NextTextView>(view, R.id.submit_button)
            if (submitButton != null) {
                id = R.id.til_email
                // til_email and the two text views are required but not stored; the binding keeps
                // only the root, the input and the button.
                if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_email) != null) {
                    id = R.id.tv_page_title
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_page_title) != null) {
                        id = R.id.tv_page_description
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_page_description) != null) {
                            return FragmentTypeEmailBinding(view as ScrollView, emailInput, submitButton)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
