/*
 * Shows one registered user's order tickets as a horizontally snapping gallery and lets staff open
 * a ticket for verification. onCreate reads the mode, previous verify data and user contact fields
 * from the launching intent, builds the list, registers view-model observers and then makes the
 * first fetch through loadTicketDetails, which the endless scroll listener also calls for later
 * pages. Each fetch builds a request from the stored user fields and from the event and verify
 * items in previousVerifyData, and runs FetchRegUserTicketsBlock in the view model's coroutine
 * scope. In authorized mode, dismissing the auth-invalid dialog clears the stored session and
 * returns to the QR scanner in unauthorized mode.
 */
package com.syletro.android.accupasspartner.page.searchticket.ticketdetail

import verify.VerifyData
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewbinding.ViewBinding
import com.syletro.android.accupasspartner.data.GetRegUserOrderTicketDetailsRequest
import com.syletro.android.accupasspartner.databinding.ActTicketDetailBinding
import com.syletro.android.accupasspartner.page.BaseVerifyActivity
import com.syletro.android.accupasspartner.page.qrcode.QrCodeActivity
import com.syletro.android.accupasspartner.page.qrcodeticketdetail.QrCodeTicketDetailActivity
import com.syletro.android.accupasspartner.widget.GalleryItemDecoration
import com.syletro.android.accupasspartner.widget.adapter.OrderTicketDetailAdapter
import com.syletro.android.accupasspartner.widget.dialog.AuthInvalidDialog
import com.syletro.android.accupasspartner.widget.dialog.OneActionDialog
import com.jakevin.widget.EndlessRecyclerOnScrollListener
import app.common.AppUtils
import handlers.AuthInvalidObserver
import handlers.CoverClickListener
import handlers.EmptyStateObserver
import handlers.FetchRegUserTicketsBlock
import handlers.LoadingStateObserver
import handlers.OrderTicketDetailListener
import handlers.TicketDetailsObserver
import handlers.VerifyDataObserver
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.data.SessionInfo

class SearchTicketDetailInfoActivity: BaseVerifyActivity<ViewBinding>() {
    override fun getScreenClass() = "SearchTicketDetailInfoActivity"
    override fun getScreenName() = "SearchTicketDetailInfoActivity"

    override fun createBinding(): ViewBinding = ActTicketDetailBinding.inflate(layoutInflater)

    /**
     * Koin supplies this view model; its hasMorePages and requestToken fields are read by
     * onLoadMore and loadTicketDetails.
     */
    val ticketViewModel:SearchTicketDetailVM by viewModel()
    private val authCache: SessionInfo by inject()
    /**
     * lateinit: assigned in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewAdapter:OrderTicketDetailAdapter
    /**
     * Empty when the MODE extra is absent, in which case no STAFF_AUTHORIZED_MODE branch runs.
     */
    private var mode = ""
    private var userName = ""
    private var userPhone = ""
    private var userEmail =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mode = intent.getStringExtra(KEY_MODE).orEmpty()
        // The launcher must supply this extra; without it the !! throws NullPointerException and
        // onCreate fails.
        previousVerifyData = intent.getParcelableExtra<VerifyData>(KEY_PREVIOUS_VERIFY_DATA)!!
        userName = intent.getStringExtra(KEY_USER_NAME).orEmpty()
        userPhone = intent.getStringExtra(KEY_USER_PHONE).orEmpty()
        userEmail = intent.getStringExtra(KEY_USER_EMAIL).orEmpty()

        with(binding as ActTicketDetailBinding){
            ticketList.setHasFixedSize(true)
            val linearLayoutManager = LinearLayoutManager(
                this@SearchTicketDetailInfoActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            viewAdapter = OrderTicketDetailAdapter(mutableListOf())
            viewAdapter.listener = OrderTicketDetailListener(this@SearchTicketDetailInfoActivity)
            ticketList.layoutManager = linearLayoutManager
            ticketList.adapter = viewAdapter
            // Fetches another page only when the view model's isInitialized flag is false,
            // hasMorePages is true and the device is online, so scrolling offline or past the last
            // page does nothing.
            ticketList.addOnScrollListener(object : EndlessRecyclerOnScrollListener(linearLayoutManager) {
                override fun onLoadMore() {
                    with(ticketViewModel){
                        if (!isInitialized && hasMorePages && AppUtils.isNetworkAvailable(this@SearchTicketDetailInfoActivity)) {
                            this@SearchTicketDetailInfoActivity.loadTicketDetails()
                        }
                    }
                }
            })
            // The snap helper stops each fling on a single ticket card, giving a paged gallery
            // together with GalleryItemDecoration.
            PagerSnapHelper().attachToRecyclerView(ticketList)
            ticketList.addItemDecoration(GalleryItemDecoration(this@SearchTicketDetailInfoActivity))
            coverImage.setOnClickListener(CoverClickListener(this@SearchTicketDetailInfoActivity))
        }

        initViewModel()
        initData()
        isProcessing = false
        // On dismissal of the auth-invalid dialog, clear the session and go back to the unauthorized scanner
        observeDialogClick {
            // Only the dismissal tagged AUTH_INVALID_ON_DISMISS resets the session; other dialog
            // events are ignored here.
            if (it.get("DIALOG_BUNDLE_KEY") == "AUTH_INVALID_ON_DISMISS"){
                authCache.authToken = ""
                cache.setOrgAuthToken("")
                cache.clearTempKeys()
                cache.hasPreviousSetting = false

                Intent(this, QrCodeActivity::class.java).apply {
                    putExtra(KEY_MODE, "STAFF_NOT_AUTHORIZED_MODE")
                }.also { startActivity(it) }
                // Finishing keeps back navigation from returning to this ticket list after the
                // session has been cleared.
                finish()
            }
        }
    }

    private fun initViewModel() {
        observeLiveData(ticketViewModel.isEmpty, EmptyStateObserver)
        observeLiveData(ticketViewModel.isLoading, LoadingStateObserver)
        observeLiveData(ticketViewModel.ticketDetailsLiveData, TicketDetailsObserver(this))
        // Auth failures are only watched in STAFF_AUTHORIZED_MODE; in other modes this screen
        // ignores authInvalid.
        if (mode == "STAFF_AUTHORIZED_MODE"){
            observeLiveData(ticketViewModel.authInvalid, AuthInvalidObserver(this))
        }
        // viewModel is the inherited base-class view model, not ticketViewModel.
        observeLiveData(viewModel.extraLiveData, VerifyDataObserver(this))
    }

    override fun initViews() {
        if (mode == "STAFF_AUTHORIZED_MODE"){
            AuthInvalidDialog.createDialog(this).apply {
                actionListener = DismissOneActionDialog
            }.show(supportFragmentManager, "AuthInvalidDialog")
        } else{
            AppUtils.showToast(this, "發生未知的錯誤！")
        }
    }

    /**
     * Stateless singleton shared by every dialog it is attached to; it only closes the dialog.
     */
    object DismissOneActionDialog : (OneActionDialog) -> Unit{
        override fun invoke(dialog: OneActionDialog) {
            dialog.dismiss()
        }
    }

    /**
     * Opens the scanned-ticket detail screen for ticketId, forwarding the mode together with the
     * event id, verify item list and select-all flag from previousVerifyData.
     */
    override fun onVerifyMessage(ticketId: String) {
        val eventId = previousVerifyData.event.ID
        val verifyItems = previousVerifyData.verifyItemList
        val isSelectAll = previousVerifyData.isSelectAllTicketClass
        Intent(this, QrCodeTicketDetailActivity::class.java).apply {
            putExtra(KEY_MODE, mode)
            putExtra("TICKET_ID", ticketId)
            putExtra("SELECTED_EVENT_ID", eventId)
            putParcelableArrayListExtra("VERIFY_ITEM_LIST", verifyItems)
            putExtra("IS_SELECT_ALL_TICKET_CLASS", isSelectAll)
        }.also { startActivity(it) }
    }

    private fun initData() {
        loadTicketDetails()
    }

    /**
     * Called by initData for the first page and by onLoadMore for later ones; each call passes
     * ticketViewModel.requestToken as it stands at that moment.
     */
    fun loadTicketDetails(){
        val userName = userName
        val userEmail = userEmail
        val userPhone = userPhone
        val eventId = previousVerifyData.event.ID
        val verifyItems = previousVerifyData.verifyItemList
        val isSelectAll = previousVerifyData.isSelectAllTicketClass
        val request = GetRegUserOrderTicketDetailsRequest(
            "",
            eventId,
            verifyItems,
            isSelectAll,
            userName,
            userEmail,
            userPhone,
            ticketViewModel.requestToken,
        )
        // The coroutine belongs to viewModelScope, so it is cancelled when the view model is
        // cleared rather than when this activity instance is destroyed.
        ticketViewModel.viewModelScope.launch { FetchRegUserTicketsBlock(ticketViewModel, request)() }
    }

    /**
     * These keys match the extras put by TicketDetailNavigator, and KEY_MODE is reused for the
     * extras sent on to the next screens.
     */
    companion object {
        private const val KEY_MODE = "MODE"
        private const val KEY_USER_NAME = "USER_NAME"
        private const val KEY_USER_PHONE = "USER_PHONE"
        private const val KEY_USER_EMAIL = "USER_EMAIL"
        private const val KEY_PREVIOUS_VERIFY_DATA = "PREVIOUS_VERIFY_DATA"
    }
}
