/*
 * Sends the account and code through the view model's code sender as a reset-mail request and maps
 * the result onto view-model flags, with the requesting flag set only around the call.
 */
package verifycode

import app.data.service.UserService
import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.page.login.resetpassword.VerifyCodeVM

class SubmitVerifyCodeAction(
    private val viewModel: VerifyCodeVM,
    private val account: String,
    private val code: String
) {

    suspend fun submit() {
        // isRequesting is true only while the request is in flight.
        viewModel.isRequesting.value = true
        val result = viewModel.codeSender.execute(UserService.ResetMailRequest(account, code))
        viewModel.isRequesting.value = false
        if (result is Resource.ErrorCode) {
            // Error code 123 sets the loading flag, while every other error code re-enables
            // resend.
            if (result.errorCode == 123) {
                viewModel.loading.value = true
            } else {
                viewModel.resendEnabled.value = true
            }
        } else if (result is Resource.Success) {
            viewModel.verifying.value = true
        }
    }
}
