/*
 * Builds a feedback screen with a toolbar that has back navigation, a row of category tabs, a text
 * input prefilled with a template and a submit button. The chosen category is kept in selectedTab
 * and selectedTabIndex. renderTabs reads them to style each tab, and a tab click updates both and
 * redraws the row. The view model's three LiveData fields are observed before the views are wired.
 * Submitting goes to SubmitFeedbackAction, which gets this activity and the whole binding.
 */
package com.syletro.android.accupasspartner.page.feedback

import app.feedback.FeedbackFragmentToggle
import app.feedback.ShowErrorState
import app.feedback.ShowSuccessState
import app.feedback.SubmitFeedbackAction
import app.feedback.UpdateInputBackground
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseActivity
import com.syletro.android.accupasspartner.databinding.ActivityFeedbackBinding
import com.syletro.android.accupasspartner.databinding.ViewPageFeedbackBinding
import com.syletro.android.accupasspartner.databinding.ViewToolbarBinding
import app.common.AppUtils
import app.common.gone
import app.common.setOnClick
import app.common.afterTextChanged
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackActivity :
    BaseActivity<ActivityFeedbackBinding>() {
    override fun screenName() = "Feedback"
    override fun screenId() = "FeedbackActivity"

    lateinit var pageFeedbackBinding: ViewPageFeedbackBinding
    private lateinit var viewToolbarBinding: ViewToolbarBinding

    // Feedback categories as (label, code) pairs
    private var tabs: Array<Pair<String, Int>?> = arrayOf()
    /**
     * A placeholder only: onCreate replaces it with the first tab. While the index is -1,
     * renderTabs highlights no tab.
     */
    var selectedTab: Pair<String, Int>? = "" to -1
    var selectedTabIndex = -1
    val viewModel : FeedbackVM by viewModel()

    override fun inflateBinding(): ActivityFeedbackBinding = ActivityFeedbackBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both bindings wrap views inside the activity's existing root view rather than inflating
        // new layouts, so the toolbar and page views are found in the same hierarchy as binding.
        pageFeedbackBinding = ViewPageFeedbackBinding.bind(binding.root)
        viewToolbarBinding = ViewToolbarBinding.bind(binding.root)
        tabs = arrayOf(
            getString(R.string.Bug_and_Error) to 101,
        )

        // These must be set before renderTabs runs below, or no tab is highlighted at first.
        // tabs[0] needs at least one entry, and the array holds exactly one (code 101).
        selectedTabIndex = 0
        selectedTab = tabs[0]

        // While sending, a loading dialog; then the sent or failed status.
        observe(viewModel.isSending, FeedbackFragmentToggle(this))
        observe(viewModel.sent, ShowSuccessState(this))
        observe(viewModel.messageResId, ShowErrorState(this))

        with(binding) {
            viewToolbarBinding.toolbar.run {
                title = getString(R.string.support)
                setTitleTextColor(ContextCompat.getColor(this@FeedbackActivity, R.color.basic_white))
                setBackgroundColor(ContextCompat.getColor(this@FeedbackActivity, R.color.basic_toolbar))
                setNavigationIcon(R.drawable.ic_back)
                setNavigationOnClickListener {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
            renderTabs()

            // Focus the input and bring up the keyboard once the layout has settled
            feedbackInput.let { input ->
                input.postDelayed({
                    input.requestFocus()
                    (input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(input, 0)
                }, 250L)
            }
            // Two separate listeners are added: one hides the hint on any change, the other
            // updates the input's background.
            feedbackInput.afterTextChanged { hintText.gone() }
            feedbackInput.afterTextChanged(UpdateInputBackground(binding))

            // The button's label and its enabled styling are set here, before its click handler is
            // attached.
            nextButton.setText(R.string.submit)
            val nextBinding = nextButton.nextBinding
            nextButton.isEnabled = true
            val nextContext = nextButton.viewContext
            // The text colour and background follow the button's enabled state: white on
            // bg_next_enable when enabled, the disabled colour on bg_next_disable otherwise.
            if (nextButton.isEnabled) {
                nextBinding.nextText.setTextColor(ContextCompat.getColor(nextContext, R.color.basic_white))
                nextBinding.nextText.background = nextContext.getDrawable(R.drawable.bg_next_enable)
            } else {
                nextBinding.nextText.setTextColor(ContextCompat.getColor(nextContext, R.color.basic_text_disable))
                nextBinding.nextText.background = nextContext.getDrawable(R.drawable.bg_next_disable)
            }
            // SubmitFeedbackAction checks the input, then posts it.
            nextButton.setClick(SubmitFeedbackAction(this@FeedbackActivity, binding))
        }

        val template = getString(R.string.feedback_template)
        // Prefills the input with the template text. Moving the selection to template.length puts
        // the cursor after it, so typing appends to the template.
        binding.feedbackInput.setText(template)
        binding.feedbackInput.setSelection(template.length)
    }

    /**
     * Rebuilds the whole tab row on every call instead of restyling views in place. It clears
     * tagsLayout, then adds each tab view followed by a spacer. A tab click calls this method
     * again.
     */
    fun renderTabs() {
        binding.tagsLayout.removeAllViews()
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        tabs.forEachIndexed { i, t ->
            val tabView = View.inflate(
                this@FeedbackActivity,
                R.layout.view_tab,
                null
            )
            val textView = tabView.findViewById<TextView>(R.id.tab_text)!!
            textView.text = t?.first
            // A click hides the hint, records this tab as selected and redraws the row so the
            // highlight moves. With the single tab, index 0 stays selected.
            textView.setOnClick {
                binding.hintText.gone()
                selectedTabIndex = i
                selectedTab = tabs[i]
                renderTabs()
            }

            // Only the tab whose index equals selectedTabIndex gets bg_tab with white text. Every
            // other tab gets bg_un_tab.
            if (selectedTabIndex != i) {
                tabView.setBackgroundResource(R.drawable.bg_un_tab)
                textView.setTextColor(ContextCompat.getColor(this, R.color.basic_text_2))
            } else {
                tabView.setBackgroundResource(R.drawable.bg_tab)
                textView.setTextColor(ContextCompat.getColor(this, R.color.basic_white))
            }
            // The spacer is 10 dp wide and 2 px high. One is added after every tab, the last one
            // included.
            val tabSpace = View(this@FeedbackActivity).apply {
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.width = AppUtils.dpToPx(context, 10)
                layoutParams.height = 2
            }
            binding.tagsLayout.addView(tabView)
            binding.tagsLayout.addView(tabSpace)
        }
    }

    companion object
}
