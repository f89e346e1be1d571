package verifycode

import app.data.service.PreferenceService
import com.syletro.accountmanage.resetpassword.ResetPwdVM
import com.syletro.android.accupasspartner.data.Resource

/** Sends the reset-password request and updates the view model's state from the result. */
class ResetPwdLambda(private val viewModel: ResetPwdVM, private val newPassword: String) {
    suspend operator fun invoke() {
        // isResetting is true only while the request runs and is cleared before the result is
        // read.
        viewModel.isResetting.value = true
        val result = viewModel.repository.execute(
            PreferenceService.ResetPwdRequest(viewModel.authId, newPassword)
        )
        viewModel.isResetting.value = false
        // Success sets resetDone; any result other than an error code or success leaves every flag
        // unchanged.
        when (result) {
            // error code 120 is reported through its own flag
            is Resource.ErrorCode -> if (result.errorCode == 120) {
                viewModel.loading.value = true
            } else {
                viewModel.passwordError.value = true
            }
            is Resource.Success -> viewModel.resetDone.value = true
            else -> {}
        }
    }
}
