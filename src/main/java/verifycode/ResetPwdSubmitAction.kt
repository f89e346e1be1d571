package verifycode

import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import app.common.ViewUtils
import com.syletro.android.accupasspartner.databinding.FragmentTypeNewPasswordBinding
import com.syletro.android.accupasspartner.page.login.resetpassword.ResetPwdFragment
import kotlinx.coroutines.launch

class ResetPwdSubmitAction(
    val fragment: ResetPwdFragment,
    val binding: FragmentTypeNewPasswordBinding
) : () -> Unit {

    override fun invoke() {
        // Offline, no request is sent. The view model's finished is set, which the fragment
        // observes to show the offline status.
        if (AppUtils.isNetworkAvailable(fragment.requireActivity())) {
            val viewModel = fragment.viewModel
            // The confirm-password field's text is what gets sent as the new password.
            val password = ViewUtils.getText(binding.confirmPasswordInput)
            viewModel.viewModelScope.launch { ResetPwdLambda(viewModel, password)() }
        } else {
            fragment.viewModel.finished.value = true
        }
    }

}
