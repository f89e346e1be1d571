/*
 * Runs the email-and-password login form: it wires the form's views to handler objects, watches
 * the view model's LiveData and allows login only when the input is valid. bindView runs first and
 * leaves the button disabled. After that, updateLoginButton checks the email and password fields
 * and either turns the button on with a click handler or calls disableLoginButton. Facebook login
 * goes through callbackManager, which must receive onActivityResult so the registered
 * FacebookLoginCallback sees the result. A back-press callback added in onAttach logs out of
 * Facebook when facebookLoggedIn is set, then passes the press on.
 */
package com.syletro.android.accupasspartner.page.login

import android.content.Context
import android.content.Intent
import android.util.Patterns
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import callback.EmailFocusChangeListener
import app.login.callback.EmailInputHandler
import callback.EmailKeyListener
import app.login.callback.EmailLoginButtonClick
import app.login.callback.FacebookLoginCallback
import app.login.callback.FacebookLoginClick
import app.login.callback.LoadingVisibilityHandler
import app.login.callback.NavigateToMainHandler
import app.login.callback.OpenResetPasswordHandler
import app.login.callback.PasswordInputHandler
import app.login.callback.ShowErrorDialogHandler
import app.login.callback.ShowLoginFormHandler
import app.login.callback.ShowRetryLimitDialogHandler
import app.login.callback.ShowSuccessDialogHandler
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseFragment
import com.syletro.android.accupasspartner.databinding.FragmentEmailLoginBinding
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import app.common.disableActionMode
import app.common.setOnClick
import app.common.afterTextChanged
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailLoginFragment : BaseFragment<ViewBinding>() {
    val viewModel by viewModel<EmailLoginVM>()
    /**
     * Read by updateLoginButton; both start empty, which keeps the button disabled until each is
     * filled.
     */
    var email: String = ""
    var password: String = ""

    /**
     * Facebook SDK result dispatcher, created once per fragment instance and fed by
     * onActivityResult.
     */
    val callbackManager = CallbackManager.Factory.create()


    override fun bindView(binding: ViewBinding) {
        // The base class passes a plain ViewBinding, so it is cast to the concrete type; any other
        // layout binding would throw ClassCastException here.
        binding as FragmentEmailLoginBinding

        (activity as? OrgLoginActivity)?.setToolbarTitle(getString(R.string.organization_login))

        // Both fields are empty at this point, so the button starts in the state updateLoginButton
        // would also choose.
        disableLoginButton(binding)

        // Together with the next line, this blocks the copy and paste menus on the password field.
        binding.passwordInput.disableActionMode()
        binding.passwordInput.isLongClickable = false

        observe(viewModel.loading, LoadingVisibilityHandler(this))
        observe(viewModel.loginSuccess, NavigateToMainHandler(this))

        observe(viewModel.loginFailed, ShowErrorDialogHandler(this))
        observe(viewModel.loginEnabled, ShowSuccessDialogHandler(this))
        observe(viewModel.retryLimited, ShowRetryLimitDialogHandler(this))

        // loginSuccess is observed a second time, so every value reaches both
        // NavigateToMainHandler and ShowLoginFormHandler.
        observe(viewModel.loginSuccess, ShowLoginFormHandler(this))

        (binding.forgotPasswordText).setOnClick(OpenResetPasswordHandler(this))
        binding.emailInput.setOnFocusChangeListener(EmailFocusChangeListener(binding, this))
          binding.emailInput.afterTextChanged(EmailInputHandler(this))
          binding.passwordInput.afterTextChanged(PasswordInputHandler(this))
          binding.emailInput.setOnKeyListener(EmailKeyListener(this))
        /**
         * fb 登入
         */
        (this.binding as FragmentEmailLoginBinding).facebookLoginLayout.setOnClick(FacebookLoginClick(this))
        // Registers on the process-wide LoginManager singleton, routed through this fragment's own
        // callbackManager.
        LoginManager.getInstance().registerCallback(
            callbackManager,
            FacebookLoginCallback(this),
        )

    }

    /**
     * Checked on back press to decide whether a Facebook logout is needed; starts false.
     */
    var facebookLoggedIn = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment is the lifecycle owner, so the callback is removed when the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this@EmailLoginFragment, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (facebookLoggedIn){
                    LoginManager.getInstance().logOut()
                }
                // Disabling itself before dispatching again lets onBackPressed reach the next
                // handler or the default behaviour instead of landing back in this callback.
                isEnabled = false
                activity?.onBackPressed()
            }
        })
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding, the Facebook login result never reaches the callback registered
        // in bindView.
        callbackManager.onActivityResult(requestCode, resultCode, data)

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentEmailLoginBinding.inflate(inflater, container, false,)
    }

    override fun screenId(): String {
        // Both identifiers are the simple class name, for example EmailLoginFragment.
        return this::class.java.simpleName
    }

    override fun screenName(): String {
        return this::class.java.simpleName
    }

    /**
     * Dims the text and background and clears the listener, so taps do nothing until
     * updateLoginButton installs a handler again.
     */
    fun disableLoginButton(binding: FragmentEmailLoginBinding) {
        binding.loginButtonText.setTextColor(
            ContextCompat.getColor(requireActivity(),
                R.color.color_0381FE_60alpha
            )
        )

        binding.loginButton.setBackgroundResource(R.drawable.bg_r8_color_0381fe_6alpha)
        binding.loginButton.setOnClickListener(null)
    }

    companion object {
        // Enables the login button only for a valid email and a non-empty password.
        fun updateLoginButton(fragment: EmailLoginFragment) {
            val binding = fragment.binding as FragmentEmailLoginBinding
            val emailValid = Patterns.EMAIL_ADDRESS.matcher(fragment.email).matches()
            val passwordNotEmpty = fragment.password.isNotEmpty()
            if (passwordNotEmpty && emailValid) {
                binding.loginButton.setBackgroundResource(R.drawable.bg_r8_color_0381fe)
                binding.loginButtonText.setTextColor(
                    ContextCompat.getColor(fragment.requireActivity(), R.color.white)
                )

                // Installed again each time the input becomes valid, because disableLoginButton
                // removed the previous listener.
                binding.loginButton.setOnClick(EmailLoginButtonClick(fragment))
            } else {
                fragment.disableLoginButton(binding)
            }
        }

    }
}
