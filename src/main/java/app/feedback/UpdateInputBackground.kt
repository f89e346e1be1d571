/*
 * Switches the feedback input's background by content: any non-empty text, even spaces, gets the
 * focus background, and empty text gets the plain one.
 */
package app.feedback

import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.databinding.ActivityFeedbackBinding

/**
 * 更新输入框背景的回调
 * 根据是否有文本内容来设置不同的背景样式
 */
class UpdateInputBackground(
    private val binding: ActivityFeedbackBinding
): (String) -> Unit {

    override fun invoke(text: String) {
        // 已有输入内容
        if (text.isNotEmpty()) {
            binding.feedbackInput.setBackgroundResource(R.drawable.bg_feedback_edit_focus)
        } else {
            // 无输入内容，设置普通状态的背景
            binding.feedbackInput.setBackgroundResource(R.drawable.bg_feedback_edit)
        }
    }
}
