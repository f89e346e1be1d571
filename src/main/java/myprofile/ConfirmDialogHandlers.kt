package myprofile

import android.content.DialogInterface
import app.common.AppUtils
import com.syletro.android.accupasspartner.main.MainActivity
import com.syletro.android.accupasspartner.page.my.MyProfileFragment

/** OK on the logout confirmation: log out, then start the app again. */
class PositiveHandler(private val fragment: MyProfileFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val activity = fragment.activity as? MainActivity ?: return
        activity.logout()
        AppUtils.restartApp(activity)
    }
}

/** Cancel only closes the confirmation. */
class CancelHandler : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()

    companion object {
        val instance = CancelHandler()
    }
}
