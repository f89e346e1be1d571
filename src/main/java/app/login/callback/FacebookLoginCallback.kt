/*
 * Receives the Facebook login result and exchanges its access token and user id for an app login
 * through the view model's user repository. Like the email flow, it ends in loginFailed or
 * loginSuccess. Cancellation does nothing. A Facebook error is shown as a long toast only when it
 * has a message and the fragment still has an activity.
 */
package app.login.callback

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.domain.usecase.FbLoginUseCase
import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.page.login.EmailLoginFragment
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import kotlinx.coroutines.launch

// Facebook登入回調處理器
class FacebookLoginCallback(
    private val fragment: EmailLoginFragment
) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        val accessToken = result.accessToken
        val loginViewModel = fragment.viewModel
        val token = accessToken.token
        val userId = accessToken.userId

        loginViewModel.viewModelScope.launch {
            // postValue queues the loading change onto the main thread, whereas the outcome flags
            // below are set directly.
            loginViewModel.loading.postValue(true)
            val resource = loginViewModel.userRepository.execute(FbLoginUseCase.Parameters(token, userId))
            loginViewModel.loading.postValue(false)
            if (resource is Resource.Error) {
                // Both branches set loginFailed, so every error code gives the same result.
                if (resource.errorMsg == "ACCOUNT_NOT_FOUND") {
                    loginViewModel.loginFailed.value = true
                } else {
                    loginViewModel.loginFailed.value = true
                }
            } else if (resource is Resource.Success) {
                loginViewModel.loginSuccess.value = true
            }
        }
    }

    override fun onCancel() {
        // 空實現
    }

    override fun onError(error: FacebookException) {
        error.message?.let { errorMessage ->
            fragment.activity?.let { activity ->
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
            }
        }
    }
}
