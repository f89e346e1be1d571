package action

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.syletro.android.accupasspartner.widget.dialog.CheckUpdateDialog

/** Hands the choice to LoadingActivity, which reads it under "DIALOG_CLICK", and closes. */
private fun CheckUpdateDialog.answer(choice: String) {
    setFragmentResult("DIALOG_CLICK", bundleOf("DIALOG_BUNDLE_KEY" to choice))
    dismiss()
}

/** Optional update, first action: later. */
class CheckUpdateFirstListener(private val dialog: CheckUpdateDialog) : (View) -> Unit {
    override fun invoke(view: View) = dialog.answer("LATER")
}

/** Optional update, second action: update now. */
class CheckUpdateSecondListener(private val dialog: CheckUpdateDialog) : (View) -> Unit {
    override fun invoke(view: View) = dialog.answer("UPDATE")
}

/** Forced update, the only action: update. */
class CheckUpdateSingleListener(private val dialog: CheckUpdateDialog) : (View) -> Unit {
    override fun invoke(view: View) = dialog.answer("UPDATE")
}
