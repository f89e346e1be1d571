package action

import com.syletro.android.accupasspartner.widget.dialog.StatusDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Keeps a status dialog up for a moment, then closes it. */
class StatusLoadTask(private val dialog: StatusDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        dialog.dismissAllowingStateLoss()
    }
}
