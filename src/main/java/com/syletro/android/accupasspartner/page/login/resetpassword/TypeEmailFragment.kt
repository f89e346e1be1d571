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
     * Going back restores the previous screen's title, only when the host is OrgLoginActivity.
     */
    override fun onBackPressed() {
        if (activity is OrgLoginActivity) {
            (activity as OrgLoginActivity).setToolbarTitle(getString(2131886294))
        }
    }

    override fun bindView(binding: ViewBinding) {
        binding as FragmentTypeEmailBinding
        // Overrides the title for this step. onBackPressed puts the earlier one back.
        if (activity is OrgLoginActivity) {
            (activity as OrgLoginActivity).setToolbarTitle(getString(2131886258))
        }

        binding.apply {
            submitButton.apply {
                // Submit starts disabled. The email watcher gets the whole binding, so it can
                // reach the button.
                setConfirmEnable(false)
                setText(2131886411)
                setClick(SendVerifyCodeAction(this@TypeEmailFragment, binding))
            }
            emailInput.afterTextChanged(EmailInputValidator(binding))
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_type_email, container, false)
        // Holds the id of the first required view that is missing
        var id = 2131296487
        val emailInput = ViewBindings.findChildViewById<TextInputEditText>(view, 2131296487)
        if (emailInput != null) {
            id = 2131296695
            val submitButton = ViewBindings.findChildViewById<NextTextView>(view, 2131296695)
            if (submitButton != null) {
                id = 2131296870
                // The input layout must exist but is not kept in the binding.
                if (ViewBindings.findChildViewById<TextInputLayout>(view, 2131296870) != null) {
                    id = 2131296940
                    // Both TextViews are required by the layout but not kept in the binding.
                    if (ViewBindings.findChildViewById<TextView>(view, 2131296940) != null) {
                        id = 2131296941
                        if (ViewBindings.findChildViewById<TextView>(view, 2131296941) != null) {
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
