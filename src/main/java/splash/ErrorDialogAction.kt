/*
 * Shows an alert reporting that app data failed to load, with OK and cancel handled by listeners
 * bound to the loading activity; the Boolean argument is never read.
 */
package splash

import androidx.appcompat.app.AlertDialog
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.splash.LoadingActivity

class ErrorDialogAction(private val activity: LoadingActivity) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        val alertDialog = AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.app_data_fail))
            .setPositiveButton(activity.getString(R.string.alert_ok), LoadingOkListener(activity))
            .setOnCancelListener(LoadingCancelListener(activity))
            .create()
        // Outside taps leave the dialog open, so it closes only through OK or a cancel such as
        // back.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

}
