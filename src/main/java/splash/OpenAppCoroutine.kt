/*
 * Calls the app repository and turns the result into view-model state: error "102" goes straight
 * to the first-open fetch, "0" first starts a background local refresh, any other error raises the
 * error dialog, and success sets crash-report keys.
 */
package splash

import androidx.lifecycle.viewModelScope
import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.page.splash.SplashVM
import kotlinx.coroutines.launch

suspend fun openAppCoroutine(viewModel: SplashVM) {
    val result = viewModel.appRepository.execute()
    if (result is Resource.Error) {
        if (result.errorMsg == "102") {
            viewModel.fetchFirstOpenInfo()
        } else if (result.errorMsg == "0") {
            // refresh local data in the background, then continue
            viewModel.viewModelScope.launch { viewModel.localRepository.execute() }
            // The fetch starts without waiting for the launched local refresh.
            viewModel.fetchFirstOpenInfo()
        } else {
            viewModel.showErrorDialog.value = true
        }
    } else if (result is Resource.Success) {
        // When result.data is null, the manager user id passed is null.
        viewModel.crashLogger.setCrashlyticsKey("ManagerUserId", result.data?.managerUserId)
        viewModel.crashLogger.setCrashlyticsKey("AuthToken", viewModel.sessionStore.deviceToken)
        // Set last, after the crash-report keys are written.
        viewModel.sessionChecked.value = true
    }
}
