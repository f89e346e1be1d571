package splash

import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.page.splash.SplashVM

suspend fun loginStatusCoroutine(viewModel: SplashVM) {
    val result = viewModel.configRepository.execute()

    if (result is Resource.Error) {
        // Only data == true marks a network failure; false or null shows the generic error dialog.
        if (result.data == true) {
            viewModel.showNetworkError.value = true
        } else {
            viewModel.showErrorDialog.value = true
        }
    } else if (result is Resource.Success) {
        // True shows the privacy policy, false shows the notice.
        if (result.data == true)
            viewModel.showPrivacyPolicy.value = true
        else
            viewModel.showNotice.value = true
    }
}
