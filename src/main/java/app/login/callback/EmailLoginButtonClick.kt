/*
 * Handles the email login tap. Without a network it shows the fragment's status dialog. Otherwise
 * it runs the login use case in the view model's coroutine scope and turns the result into one of
 * the view model's flags. Loading is raised before the call and dropped after it, and observers of
 * loginFailed, retryLimited and loginSuccess react to the outcome.
 */
package app.login.callback

import androidx.lifecycle.viewModelScope
import android.view.View
import app.common.AppUtils
import app.domain.usecase.LoginUseCase
import com.syletro.android.accupasspartner.data.LoginResponse
import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.page.login.EmailLoginFragment
import kotlinx.coroutines.launch

// 登入按鈕點擊處理器
class EmailLoginButtonClick(
    private val fragment: EmailLoginFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!AppUtils.isNetworkAvailable(fragment.requireActivity())) {
            fragment.showStatusDialog()
        } else {
            val loginViewModel = fragment.viewModel
            val email = fragment.email
            val password = fragment.password

            loginViewModel.viewModelScope.launch {
                loginViewModel.loading.value = true
                // Suspends until the repository returns a Resource. The email and password are the
                // values captured when the tap happened.
                val resource = loginViewModel.loginRepository.execute(LoginUseCase.Parameters(email, password))
                loginViewModel.loading.value = false
                if (resource is Resource.Error) {
                    val errorMsg = resource.errorMsg
                    // Any error code other than RETRY_LIMITED, including this one, ends in
                    // loginFailed.
                    if (errorMsg == "WRONG_PWD_OR_ACCOUNT_NOT_FOUND") {
                        loginViewModel.loginFailed.value = true
                    } else if (errorMsg == "RETRY_LIMITED") {
                        // 鎖定分鐘數與最大失敗次數
                        val response = resource.data as LoginResponse
                        // Requires the error to carry a LoginResponse, or the cast above throws
                        // inside the coroutine. The pair is lock minutes to maximum failures.
                        loginViewModel.retryLimited.value =
                            response.lockLoginMinutes to response.maxLoginFailTimes
                    } else {
                        loginViewModel.loginFailed.value = true
                    }
                } else if (resource is Resource.Success) {
                    loginViewModel.loginSuccess.value = true
                }
            }
        }
    }
}
