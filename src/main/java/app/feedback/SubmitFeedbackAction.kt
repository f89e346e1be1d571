/*
 * Handles a feedback submit. It checks the form, then builds a request from the input text, the
 * chosen tab, stored user info and device details, and sends it from the view model's scope. The
 * outcome is written only to the view model's isSending, messageResId and sent values, not to any
 * view.
 */
package app.feedback

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.view.View
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.data.RequestPostFeedback
import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.data.UserSimpleData
import com.syletro.android.accupasspartner.databinding.ActivityFeedbackBinding
import com.syletro.android.accupasspartner.page.feedback.FeedbackActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SubmitFeedbackAction(
    private val activity: FeedbackActivity,
    private val binding: ActivityFeedbackBinding
): () -> Unit {
    override fun invoke() {
        // Checks run in order: with no tab chosen (-1) only the hint shows, and the input is
        // checked only once a tab is picked.
        if (activity.selectedTabIndex == -1) {
            binding.hintText.setVisibility(View.VISIBLE)
        } else if (binding.feedbackInput.text.isBlank()) {
            // Blank means empty or whitespace only, so input of just spaces gets the empty-input
            // background and nothing is sent.
            binding.feedbackInput.setBackgroundResource(R.drawable.bg_feedback_edit_empty)
        } else {
            val viewModel = activity.viewModel
            val data = activity.config.store.getObject(
                "USER_INFO", UserSimpleData::class.java
            )
            // Without stored user info or an email, the request still goes out, with an empty
            // email.
            val userId = data?.email?:""
            val requestPostFeedback = RequestPostFeedback(
                type = activity.selectedTab?.second?:0,
                description = binding.feedbackInput.text.toString(),
                email = userId,
                network = "",
                softwareVersion = activity.packageManager.getPackageInfo(
                    activity.packageName,
                    0
                ).versionName?:"",
                carrier = (activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                    .networkOperatorName?:"",
                modelNumber = Build.BRAND + " " + Build.MODEL,
            )
            // The request runs in the view model's scope rather than the activity's lifecycle
            // scope.
            viewModel.viewModelScope.launch {
                viewModel.isSending.value = true
                val result = viewModel.repository.execute(requestPostFeedback)
                // isSending is cleared before the result is checked, so the sending state ends on
                // both error and success.
                viewModel.isSending.value = false
                if (result is Resource.Error) {
                    // An error with an empty message gets the generic unknown-error string, and
                    // any other error gets the feedback-failure string.
                    if (result.errorMsg.isEmpty()) {
                        viewModel.messageResId.value = R.string.unknownError
                    } else {
                        viewModel.messageResId.value = R.string.feedbackFail
                    }
                } else if (result is Resource.Success) {
                    viewModel.sent.value = true
                }
            }
        }
    }
}
