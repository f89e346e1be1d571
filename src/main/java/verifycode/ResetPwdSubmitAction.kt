package verifycode

import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import app.common.ViewUtils
import app.ixrinor.ResetPwdLambda
import com.syletro.android.accupasspartner.databinding.FragmentTypeNewPasswordBinding
import com.syletro.android.accupasspartner.page.login.resetpassword.ResetPwdFragment
import coroutine.CoroutineLauncher

class ResetPwdSubmitAction(
    val fragment: ResetPwdFragment,
    val binding: FragmentTypeNewPasswordBinding
) : () -> Unit {

    override fun invoke() {
        // Offline, no request is sent. The view model's networkError is set so observers can
        // report it.
        if (AppUtils.isNetworkAvailable(fragment.requireActivity())) {
            val viewModel = fragment.getViewModel()
            // The confirm-password field's text is what gets sent as the new password.
            val password = ViewUtils.getText(binding.confirmPasswordInput)
            // Default context and start options.
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, ResetPwdLambda(viewModel, password, null), 3)
        } else {
            fragment.getViewModel().networkError.value = true
        }
    }

}
