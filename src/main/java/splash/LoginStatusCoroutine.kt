package splash

import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.page.splash.SplashVM

suspend fun loginStatusCoroutine(viewModel: SplashVM) {
    val result = viewModel.configRepository.execute()

    if (result is Resource.Error) {
        // Only data == true means this version is below the minimum and must update; false or
        // null shows the generic error dialog.
        if (result.data == true) {
            viewModel.updateRequired.value = true
        } else {
            viewModel.showErrorDialog.value = true
        }
    } else if (result is Resource.Success) {
        // True offers a newer version; false means this version is up to date.
        if (result.data == true)
            viewModel.updateOffered.value = true
        else
            viewModel.versionUpToDate.value = true
    }
}
