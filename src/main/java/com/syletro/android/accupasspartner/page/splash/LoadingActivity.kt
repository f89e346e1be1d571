/*
 * Runs the launch screen. It resets a global flag, starts the login-status check, and turns each
 * SplashVM LiveData signal into a screen action, such as navigating to login or showing the error
 * dialog. Update-dialog clicks either open the store listing and finish, or go on to navigateNext.
 * navigateNext branches on whether a device token is stored: with none it requests first-open
 * info, otherwise it starts the open-app coroutine. The companion functions let the splash actions
 * call back into the activity.
 */
package com.syletro.android.accupasspartner.page.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseActivity
import com.syletro.android.accupasspartner.databinding.ActLoadingBinding
import com.syletro.android.accupasspartner.widget.dialog.CheckUpdateDialog
import app.data.SessionInfo
import flags.AppFlags
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import splash.ErrorDialogAction
import splash.LoadingHideAction
import splash.LoadingRetryAction
import splash.LoadingShowAction
import splash.loginStatusCoroutine
import splash.NavigateAfterSessionCheck
import splash.NavigateToLoginAction
import splash.openAppCoroutine

class LoadingActivity : BaseActivity<ViewBinding>() {
    override fun screenId(): String = "LoadingActivity"

    override fun screenName(): String = "LoadingActivity"

    val viewModel: SplashVM by inject()
    val accountStore: SessionInfo by inject()

    override fun inflateBinding(): ViewBinding {
        return ActLoadingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_loading)
        // Reset the global flag on every launch
        AppFlags.active = false

        // Launched in the view model's scope, so the check is cancelled when the view model is
        // cleared rather than when this activity is recreated.
        viewModel.viewModelScope.launch { loginStatusCoroutine(viewModel) }

        with(viewModel) {
            observe(firstOpenDone, NavigateToLoginAction(this@LoadingActivity))
            observe(sessionChecked, NavigateAfterSessionCheck(this@LoadingActivity))
            observe(versionUpToDate, LoadingRetryAction(this@LoadingActivity))
            observe(updateOffered, LoadingHideAction(this@LoadingActivity))
            observe(updateRequired, LoadingShowAction(this@LoadingActivity))
            observe(showErrorDialog, ErrorDialogAction(this@LoadingActivity))
        }

        // The dialog result carries the pressed button under DIALOG_BUNDLE_KEY; any value other
        // than the two handled below does nothing.
        observeDialogClick { result ->
            when (result.get("DIALOG_BUNDLE_KEY")) {
                "UPDATE" -> {
                    val appPackageName = packageName // getPackageName() from Context or Activity object
                    try {
                        // The market scheme needs an installed store app to handle it; if none
                        // does, the web listing is opened instead.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                    } catch (_: ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                    }
                    // Finishes after handing off to the store, so this screen does not stay behind
                    // the store page.
                    finish()
                }

                "LATER" -> {
                    navigateNext()
                }
            }
        }
    }

    fun navigateNext() {
        // An empty stored device token sends the device through the first-open request, whose
        // result later fires firstOpenDone or showErrorDialog.
        if (accountStore.deviceToken.isEmpty()) {
            viewModel.fetchFirstOpenInfo()
        } else {
            viewModel.viewModelScope.launch { openAppCoroutine(viewModel) }
        }
    }

    companion object {
        /** The version check asks for an update: 0 offers it, 1 (below the minimum) forces it. */
        fun updateState(activity: LoadingActivity, state: Int) = activity.showUpdateDialog(state)

        /** The version is fine: go on to the device and session checks. */
        fun checkAppStatus(activity: LoadingActivity) = activity.navigateNext()
    }

    fun showUpdateDialog(type: Int) {
        val bundle = Bundle()
        // The state passed through updateState reaches the dialog unchanged under TYPE.
        bundle.putInt("TYPE", type)
        val dialog = CheckUpdateDialog()
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "CheckUpdateDialog")
    }
}
