/*
 * On click, submits the email and typed code for checking when the network is available. Offline,
 * it sets the view model's expired state instead.
 */
package verifycode

import android.view.View
import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import com.syletro.android.accupasspartner.databinding.FragmentVerifyCodeBinding
import com.syletro.android.accupasspartner.page.login.resetpassword.VerifyCodeFragment
import kotlinx.coroutines.launch

class VerifyCodeSubmitAction(
    val fragment: VerifyCodeFragment,
    val binding: FragmentVerifyCodeBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The email comes from the fragment's arguments and the code from the input text.
        // Launching in viewModelScope cancels the load when the view model is cleared.
        if (AppUtils.isNetworkAvailable(fragment.requireActivity())) {
            val viewModel = fragment.viewModel
            val email = fragment.getEmailArgument()
            val code = binding.codeInput.text.toString()
            // Default context and start options.
            viewModel.viewModelScope.launch { LoadVerifyCodeAction(viewModel, email, code).load() }
        } else {
            // No request is sent here; setting expired to true lets observers of that state react
            // instead.
            fragment.viewModel.expired.value = true
        }
    }
}
