package splash

import com.syletro.android.accupasspartner.page.splash.LoadingActivity

class LoadingShowAction(private val activity: LoadingActivity) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        // Always passes state 1, whatever Boolean arrives; LoadingHideAction passes 0.
        LoadingActivity.updateState(activity, 1)
    }
}
