/*
 * Sends the account and code through the view model's user repository and turns the outcome into
 * view-model state: the requesting flag around the call, then one of three flags on an error code,
 * or the auth id on success.
 */
package verifycode

import app.data.service.ObjectService
import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.page.login.resetpassword.VerifyCodeVM

class LoadVerifyCodeAction(
    private val viewModel: VerifyCodeVM,
    private val account: String,
    private val code: String,
) {

    suspend fun load() {
        // isRequesting is true only for the duration of the request.
        viewModel.isRequesting.value = true
        val result =
            viewModel.userRepository.execute(ObjectService.VerifyCodeRequest(account, code))
        viewModel.isRequesting.value = false
        // Results that are neither an error code nor a success change no state beyond the
        // requesting flag.
        if (result is Resource.ErrorCode) {
            when (result.errorCode) {
                121 -> {
                    viewModel.sendEnabled.value = true
                }
                122 -> {
                    viewModel.codeValid.value = true
                }
                else -> {
                    viewModel.resendEnabled.value = true
                }
            }
        } else if (result is Resource.Success) {
            viewModel.authId.value = result.data
        }
    }
}
