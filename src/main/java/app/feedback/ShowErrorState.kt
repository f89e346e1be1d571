/*
 * Shows an error banner on the feedback page by making the status layout visible with the error
 * icon and the text of the passed string resource, then hides it again from a coroutine.
 */
package app.feedback

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.common.ViewUtils
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.feedback.FeedbackActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShowErrorState(
    private val activity: FeedbackActivity
): (Int) -> Unit {
    override fun invoke(messageResId: Int) {
        val binding = activity.pageFeedbackBinding
        binding.statusLayout.setVisibility(View.VISIBLE)
        binding.statusIcon.setImageResource(R.drawable.ic_error)
        binding.statusText.setText(activity.getString(messageResId))
        // Hide the error state again after two seconds
        activity.lifecycleScope.launch {
            // Runs on the activity's lifecycle scope, so the delayed hide is cancelled if the
            // activity is destroyed first.
            delay(2000)
            ViewUtils.setGone(binding.statusLayout)
        }
    }
}
