/*
 * Acts on a dialog result bundle only when DIALOG_BUNDLE_KEY holds CLICK_LOGOUT. In that case it
 * logs out of the Facebook login SDK, runs the view model's repository call, and clears stored
 * user data and the session.
 */
package dashboard.web

import android.os.Bundle

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import com.syletro.android.accupasspartner.page.dashboard.DashboardWebActivity
import com.facebook.login.LoginManager

class LogoutDialogHandler(
    val activity: DashboardWebActivity
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        if(bundle["DIALOG_BUNDLE_KEY"] == "CLICK_LOGOUT") {
            LoginManager.getInstance().logOut()
            val vm = activity.dashboardVM
            // The launch returns at once, so the two clears below run before the repository call
            // has finished.
            vm.viewModelScope.launch {
                vm.repository()
            }
            activity.config.clearUserData()
            activity.authStore.clearSession()
        }
    }
}
