package splash

import android.content.DialogInterface
import com.syletro.android.accupasspartner.page.splash.LoadingActivity

/** The data-fail dialog's OK: the app cannot go on, so the loading screen closes. */
class LoadingOkListener(private val activity: LoadingActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = activity.finish()
}

/** Back on the data-fail dialog closes the loading screen as OK does. */
class LoadingCancelListener(private val activity: LoadingActivity) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) = activity.finish()
}
