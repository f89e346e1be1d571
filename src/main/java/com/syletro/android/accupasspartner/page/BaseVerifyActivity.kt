/*
 * Base screen for ticket verification. On creation it inflates the subclass's view binding and
 * attaches handlers to four LiveData streams of the shared view model. verifyTicket checks the
 * scanned input, builds a request from previousVerifyData and the chosen items, and starts the
 * verification coroutine; the results come back through those streams. If the input fails the
 * check, a one-button hint dialog opens instead. The locale is applied first, in
 * attachBaseContext, and onResume either restarts the app or logs a screen view.
 */
package com.syletro.android.accupasspartner.page

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.data.VerifyItemIdData
import com.syletro.android.accupasspartner.data.VerifyTicketRequest
import com.syletro.android.accupasspartner.data.VerifyTicketResponse
import com.syletro.android.accupasspartner.widget.verifydialog.OneButtonDialog
import com.syletro.android.accupasspartner.widget.verifydialog.ShowNeedConfirmDialog
import com.google.firebase.analytics.FirebaseAnalytics
import app.common.AppUtils
import app.common.LiveDataUtils
import config.GlobalProperty
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.data.SpInfoProvider
import app.ticket.verify.ConfirmListener
import app.ticket.verify.TicketDetailVO as TicketDetail
import verify.DialogToggleAction
import verify.NetworkErrorAction
import verify.VerifyData
import verify.SuccessLoadingAction
import verify.VerifyResultHandler
import verify.VerifyTicketCoroutine

abstract class BaseVerifyActivity<out V : ViewBinding> : AppCompatActivity() {
    /**
     * Koin resolves it lazily on first access; verifyTicket launches work in its scope, and
     * onCreate observes its LiveData.
     */
    val viewModel: BaseVerifyVM by inject()
    /**
     * attachBaseContext reads it to set the locale, so it is already resolved before onCreate
     * runs.
     */
    val cache: SpInfoProvider by inject()

    /**
     * Assigned in onCreate from createBinding; reading binding before then throws.
     */
    private lateinit var _binding: V
    val binding: V
        get() = _binding

    var isProcessing = false
    var isErrorShown = false // 是否正在顯示錯誤提示窗
    var isCompleted = false
    var confirmDialog: ShowNeedConfirmDialog? = null
    /**
     * Supplies the event ID and remark for every request, and the default item list when no
     * verifyData is passed.
     */
    lateinit var previousVerifyData: VerifyData

    /**
     * Final, so every subclass runs with the locale taken from the cached settings.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppUtils.setAppLocale(newBase, cache))
    }

    open fun onVerifyResponse(isConfirmed: Boolean, verifyData: VerifyTicketResponse?) {}

    abstract fun onVerifyMessage(message: String)

    /**
     * 綁定 ViewBinding
     */
    abstract fun createBinding(): V

    /**
     * 設置 UI componenet
     */
    abstract fun initViews()

    /**
     * Activity tag name for GA / Firebase
     */
    abstract fun getScreenName(): String

    /**
     * Activity class name for GA / Firebase
     */
    abstract fun getScreenClass(): String

    /**
     * Receives bundles posted under the "DIALOG_CLICK" result key while this activity's lifecycle
     * is active.
     */
    fun observeDialogClick(action: (Bundle) -> Unit) {
        supportFragmentManager.setFragmentResultListener(
            "DIALOG_CLICK", this, { _, bundle -> action(bundle) }
        )
    }

    fun verifyTicket(
        ticketID: String?,
        isGuest: Boolean,
        isForce: Boolean,
        isGreySignOut: Boolean,
        verifyData: List<TicketDetail> = emptyList()
    ) {
        // A null ticketID becomes the text "null", which fails the digit check and shows the hint;
        // the trim removes spaces and control characters at both ends.
        val input = ticketID.toString().trim { it <= ' ' }
        // 票號須為 22 碼數字
        if (Regex("^[0-9]*$").matches(input) && input.length == 22) {
            val items = ArrayList<VerifyItemIdData>()
            // Guests send no items. Otherwise explicit verifyData takes precedence over the items
            // from previousVerifyData.
            if (!isGuest) {
                if (verifyData.isNotEmpty()) {
                    for (detail in verifyData) {
                        items.add(VerifyItemIdData(detail.id, detail.targetType))
                    }
                } else {
                    for (section in previousVerifyData.verifyItemList) {
                        items.add(VerifyItemIdData(section.ID, section.targetType))
                    }
                }
            }
            // previousVerifyData must be set before this call, even for guests, or the lateinit
            // access throws.
            val request = VerifyTicketRequest(
                previousVerifyData.event.ID,
                items,
                previousVerifyData.remark,
                input,
                1,
                false,
                isGuest,
                isForce,
                isGreySignOut
            )
            // Runs in the view model's scope, so the request is not tied to this activity
            // instance.
            viewModel.viewModelScope.launch { VerifyTicketCoroutine(viewModel, request)() }
        } else {
            // Stays true until the user confirms the dialog, which clears it in onConfirm.
            isErrorShown = true
            OneButtonDialog.show(
                getString(R.string.hint_scan_qr_code),
                supportFragmentManager,
                object : ConfirmListener {
                    override fun onConfirm() {
                        isErrorShown = false
                    }
                }
            )
        }
    }

    // Firebase 打點
    override fun onResume() {
        super.onResume()
        when (GlobalProperty.shouldRestart) {
            // The analytics event is skipped in this branch.
            true -> AppUtils.restartApp(this)

            false -> {
                val bundle = Bundle().apply {
                    val tag = intent.getStringExtra("GA_TAG").orEmpty()
                    // With a screen name "Scan" and a GA_TAG of "vip", the logged name is
                    // "Scan_vip"; with no extra it is just "Scan".
                    val newTag = if (tag.isEmpty()) getScreenName() else "${getScreenName()}_$tag"
                    putString(FirebaseAnalytics.Param.SCREEN_NAME, newTag)
                    putString(FirebaseAnalytics.Param.SCREEN_CLASS, getScreenClass())
                }
                FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // createBinding must not depend on the content view, which is set only afterwards.
        _binding = createBinding()
        setContentView(_binding.root)

        viewModel.apply {
            // Each handler receives this activity, so it can update the screen when its stream
            // changes.
            LiveDataUtils.observeNonNull(isLoading, this@BaseVerifyActivity, DialogToggleAction(this@BaseVerifyActivity))
            LiveDataUtils.observeNonNull(isVerifying, this@BaseVerifyActivity, NetworkErrorAction(this@BaseVerifyActivity))
            LiveDataUtils.observeNonNull(isConfirmed, this@BaseVerifyActivity, SuccessLoadingAction(this@BaseVerifyActivity))
            LiveDataUtils.observeNonNull(resultLiveData, this@BaseVerifyActivity, VerifyResultHandler(this@BaseVerifyActivity))
        }
    }

    /**
     * Lets subclasses observe other streams with this activity as lifecycle owner.
     */
    fun <T> observeLiveData(liveData: LiveData<T>, action: (T) -> Unit) {
        LiveDataUtils.observeNonNull(liveData, this) { action(it) }
    }
}
