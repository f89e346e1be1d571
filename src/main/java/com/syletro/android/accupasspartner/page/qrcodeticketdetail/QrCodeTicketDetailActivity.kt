/*
 * Shows one ticket's details in a horizontal, snapping carousel. onCreate reads the intent extras,
 * sets up the list with an empty adapter and registers observers on the view model's LiveData. It
 * then launches the fetch on the view model's scope, with a request built from those extras, so
 * results come back only through that LiveData. A dialog click carrying the auth-invalid key
 * clears every stored token and reopens the scanner in not-authorized mode.
 */
package com.syletro.android.accupasspartner.page.qrcodeticketdetail

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.data.SessionInfo
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseActivity
import com.syletro.android.accupasspartner.data.GetOrderTicketDetaiRequest
import com.syletro.android.accupasspartner.data.VerifyItemSectionData
import com.syletro.android.accupasspartner.databinding.ActTicketDetailBinding
import com.syletro.android.accupasspartner.page.qrcode.QrCodeActivity
import com.syletro.android.accupasspartner.widget.GalleryItemDecoration
import com.syletro.android.accupasspartner.widget.adapter.OrderTicketDetailAdapter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import detailhandlers.AuthInvalidObserver
import detailhandlers.CoverClickListener
import detailhandlers.EmptyStateObserver
import detailhandlers.FetchOrderTicketDetailBlock
import detailhandlers.LoadingObserver
import detailhandlers.TicketDetailObserver

class QrCodeTicketDetailActivity : BaseActivity<ViewBinding>() {

    private val viewModel: QrcodeTicketDetailVM by inject()
    /**
     * Each string extra falls back to an empty string when it is absent, so these fields are never
     * null.
     */
    private var ticketId = ""
    private var selectedEventId = ""
    private var verifyItems: ArrayList<VerifyItemSectionData> = arrayListOf()
    private var mode = ""
    private val sessionStore: SessionInfo by inject()
    private var selectAllTicketClass: Boolean = false

    /**
     * The cast holds only because inflateBinding returns an ActTicketDetailBinding; any other
     * binding type would throw ClassCastException here.
     */
    override val binding get() = super.binding as ActTicketDetailBinding
    /**
     * Assigned in onCreate before any observer is registered; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewAdapter: OrderTicketDetailAdapter

    override fun screenName() = "QrCodeTicketDetailActivity"
    override fun screenId() = "QrCodeTicketDetailActivity"

    override fun inflateBinding(): ViewBinding {
        return ActTicketDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mode = intent.getStringExtra("MODE") ?: ""
        ticketId = intent.getStringExtra("TICKET_ID") ?: ""
        selectedEventId =
            intent.getStringExtra("SELECTED_EVENT_ID") ?: ""
        // A missing list becomes an empty list, so the request always gets a non-null collection.
        verifyItems = intent.getParcelableArrayListExtra("VERIFY_ITEM_LIST") ?: arrayListOf()
        selectAllTicketClass = intent.getBooleanExtra("IS_SELECT_ALL_TICKET_CLASS", false)

        binding.titleText.text = getString(R.string.ticket_details)

        binding.ticketList.apply {
            setHasFixedSize(true)

            val layoutManager = LinearLayoutManager(this@QrCodeTicketDetailActivity, RecyclerView.HORIZONTAL, false)
            // After a fling, the snap helper settles the item closest to the center, so one ticket
            // card lines up at a time.
            val gallerySnapHelper = LinearSnapHelper()
            gallerySnapHelper.attachToRecyclerView(this)
            val itemDecoration = GalleryItemDecoration(this@QrCodeTicketDetailActivity)
            this.addItemDecoration(itemDecoration)
            // Starts with no items; the carousel stays empty until fetched data reaches it.
            viewAdapter = OrderTicketDetailAdapter(mutableListOf())
            this.layoutManager = layoutManager
            this.adapter = viewAdapter
        }

        binding.coverImage.setOnClickListener(CoverClickListener(this))

        observe(viewModel.showEmpty, EmptyStateObserver)
        observe(viewModel.loading, LoadingObserver)
        observe(viewModel.ticketDetail, TicketDetailObserver(this))
        observe(viewModel.authInvalid, AuthInvalidObserver(this))

        // Load the details of the selected ticket
        val request = GetOrderTicketDetaiRequest("", selectedEventId, verifyItems, selectAllTicketClass, ticketId)
        // The block is built with the view model and request, then invoked. Because it runs in
        // viewModelScope, the job is tied to the view model's lifetime rather than to this
        // activity's views.
        viewModel.viewModelScope.launch { FetchOrderTicketDetailBlock(viewModel, request)() }

        observeDialogClick {
            // Only the auth-invalid key is handled; any other dialog value is ignored.
            when(it.get("DIALOG_BUNDLE_KEY")) {
                "AUTH_INVALID_ON_DISMISS" -> {
                    // Authorization expired: clear the session and go back to the scanner
                    sessionStore.authToken = ""
                    // The org token, temp keys and the previous-setting flag are cleared along
                    // with the session token, so no stored credential is left behind.
                    config.setOrgAuthToken("")
                    config.clearTempKeys()
                    config.hasPreviousSetting = false
                    startActivity(Intent(this, QrCodeActivity::class.java).apply {
                        putExtra("MODE", "STAFF_NOT_AUTHORIZED_MODE")
                    })
                    // Finishing removes this screen from the back stack, so pressing back from the
                    // scanner cannot return to a detail page whose authorization has ended.
                    finish()
                }
            }
        }

    }
}
