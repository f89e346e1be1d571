/*
 * Screen where the user enters the emailed reset code for the address passed in the "EMAIL"
 * argument. bindView connects each VerifyCodeVM LiveData to its own observer object and hooks the
 * input, the next button and the resend text to helper actions. It then asks for a code to be
 * sent. sendVerifyCodeIfNeeded limits sends with an expiry timestamp kept in SpInfoProvider. The
 * companion showErrorMessage lets helpers mark the code as invalid and show a message.
 */
package com.syletro.android.accupasspartner.page.login.resetpassword

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.viewModelScope

import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseFragment
import com.syletro.android.accupasspartner.data.VerifyType
import com.syletro.android.accupasspartner.databinding.FragmentVerifyCodeBinding
import com.syletro.android.accupasspartner.page.login.OrgLoginActivity

import app.common.AppUtils.isNetworkAvailable
import app.common.setOnClick

import app.data.SpInfoProvider
import app.data.service.UserService

import dialog.DialogResultListener

import verifycode.ClearCodeAction
import verifycode.ResendMailResultHandler
import verifycode.VerifyCodeBackAction
import verifycode.VerifyCodeErrorToast
import verifycode.VerifyCodeInputWatcher
import verifycode.VerifyCodeLoadingObserver
import verifycode.VerifyCodeMethodPicker
import verifycode.VerifyCodeNetworkErrorToast
import verifycode.VerifyCodeOneButtonDialog
import verifycode.VerifyCodeResendDialog
import verifycode.VerifyCodeSendFailedToast
import verifycode.VerifyCodeSubmitAction
import verifycode.VerifyCodeSuccessNavigator

import app.common.afterTextChanged

import kotlinx.coroutines.launch

import listener.BackPressedListener

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerifyCodeFragment : BaseFragment<FragmentVerifyCodeBinding>(),
    BackPressedListener {
    val viewModel: VerifyCodeVM by viewModel()
    val preferences: SpInfoProvider by inject()

    /**
     * Restores the reset-password toolbar title on back navigation, but only when the host is
     * OrgLoginActivity.
     */
    override fun onBackPressedFromLogin() {
        if (activity is OrgLoginActivity) {
            (activity as OrgLoginActivity).setToolbarTitle(getString(R.string.reset_password_title))
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVerifyCodeBinding {
        return FragmentVerifyCodeBinding.inflate(layoutInflater, container, false)
    }

    override fun bindView(binding: FragmentVerifyCodeBinding) = with(binding) {
        // Each LiveData gets its own observer built with this fragment. The expired flag, which
        // sendVerifyCodeIfNeeded sets when offline, goes to VerifyCodeBackAction.
        observe(viewModel.isRequesting, VerifyCodeLoadingObserver(this@VerifyCodeFragment))
        observe(viewModel.authId, VerifyCodeSuccessNavigator(this@VerifyCodeFragment))
        observe(viewModel.codeValid, VerifyCodeSendFailedToast(this@VerifyCodeFragment))
        observe(viewModel.sendEnabled, VerifyCodeNetworkErrorToast(this@VerifyCodeFragment))
        observe(viewModel.verifying, VerifyCodeErrorToast(this@VerifyCodeFragment))
        observe(viewModel.loading, VerifyCodeResendDialog(this@VerifyCodeFragment))
        observe(viewModel.resendEnabled, VerifyCodeOneButtonDialog(this@VerifyCodeFragment))
        observe(viewModel.expired, VerifyCodeBackAction(this@VerifyCodeFragment))
        // Dialog clicks from child fragments arrive as fragment results under "DIALOG_CLICK" and
        // are passed to ResendMailResultHandler, tied to this fragment's lifecycle.
        childFragmentManager.setFragmentResultListener(
            "DIALOG_CLICK",
            this@VerifyCodeFragment,
            DialogResultListener(ResendMailResultHandler(this@VerifyCodeFragment))
        )
        if (activity is OrgLoginActivity) {
            (activity as OrgLoginActivity).setToolbarTitle(getString(R.string.reset_password_title))
        }

        // The email_is_sent string needs one format slot for the email; with no argument, it is
        // filled with an empty string.
        descriptionText.text =
            String.format(getString(R.string.email_is_sent), getEmailArgument())

        // The next button starts disabled, and VerifyCodeSubmitAction runs on click.
        nextButton.setConfirmEnable(false)
        nextButton.setText(R.string.next)
        nextButton.setOnClick(
            VerifyCodeSubmitAction(
                this@VerifyCodeFragment,
                this
            )
        )
        codeInput.setOnComplete(ClearCodeAction(binding))
        codeInput.afterTextChanged(VerifyCodeInputWatcher(binding))
        resendText.setOnClick(VerifyCodeMethodPicker(this@VerifyCodeFragment))
        sendVerifyCodeIfNeeded()
    }

    /**
     * Returns "" when arguments are null or lack the key.
     */
    fun getEmailArgument(): String {
        return arguments?.getString("EMAIL", "") ?: ""
    }


    /**
     * Offline, it sets expired to true and returns without sending.
     */
    fun sendVerifyCodeIfNeeded() {
        if (!isNetworkAvailable(requireActivity())) {
            viewModel.expired.value = true
            return
        }
        val expireTime = preferences.verifyCodeMailSendExpireTime
        // Example: a send at time T stores T + 60000. Binding again at T + 30000 finds the expiry
        // still ahead and sends nothing, while at T + 61000 it sends again.
        if (expireTime >= System.currentTimeMillis()) {
            //Already sent, expire time not reached
            return
        }
        val email = getEmailArgument()
        val type = VerifyType.email.value
        // The request runs in viewModelScope, so it is not cancelled along with this fragment's
        // view.
        viewModel.viewModelScope.launch {
            viewModel.codeSender.execute(UserService.ResetMailRequest(email, type))
        }
        // The expiry is written right after the launch, before the request finishes, so a failed
        // send still blocks another one for 60 s.
        preferences.store.putLong("VERIFY_CODE_MAIL_SEND_EXPIRE_TIME", System.currentTimeMillis() + 60 * 1000)
    }

    override fun screenId() = "VerifyCodeFragment"

    override fun screenName() = "VerifyCodeFragment"

    companion object {
        @JvmStatic
        fun showErrorMessage(vcf: VerifyCodeFragment, message: String) = with(vcf) {
            binding.codeInput.setVerifyStatus(false)
            binding.errorText.visibility = View.VISIBLE
            binding.errorText.text = message
        }
    }
}
