/*
 * Shows the success banner in the same status views the error banner uses, with a fixed icon and
 * string, then closes the feedback page after a delay.
 */
package app.feedback

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.feedback.FeedbackActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShowSuccessState(
    private val activity: FeedbackActivity
): (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        val binding = activity.pageFeedbackBinding
        binding.statusLayout.setVisibility(View.VISIBLE)
        binding.statusIcon.setImageResource(R.drawable.ic_success)
        binding.statusText.setText(R.string.feedbackSuccess)
        // Close the page after showing the success state for two seconds
        activity.lifecycleScope.launch {
            // Tied to the activity's lifecycle scope, so finish is not called if the activity is
            // destroyed during the wait.
            delay(2000)
            activity.finish()
        }
    }
}
