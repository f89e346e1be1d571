/*
 * Searches registered users and lists each match's name, phone and email. Input from the search
 * icon, the editor action, text changes and touches goes to separate handler objects. The view
 * model's users LiveData goes to SearchTicketListUpdater, and loading, empty and auth-invalid are
 * observed the same way. The auth-invalid observer is registered only in staff-authorized mode.
 * Tapping a row hands that row's data to a TicketDetailNavigator, and an auth-invalid dialog
 * dismissal resets the session and returns to the scanner.
 */
package com.syletro.android.accupasspartner.page.searchticket

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.common.ViewUtils
import app.data.SessionInfo
import com.syletro.android.accupasspartner.base.BaseActivity
import com.syletro.android.accupasspartner.base.BindingViewHolder
import com.syletro.android.accupasspartner.data.RegUserData
import com.syletro.android.accupasspartner.databinding.ActSearchTicketBinding
import com.syletro.android.accupasspartner.databinding.ItemSearchResultBinding
import com.syletro.android.accupasspartner.page.qrcode.QrCodeActivity
import textinput.SearchTouchListener
import app.common.afterTextChanged
import org.koin.android.ext.android.inject
import searchhandlers.AuthInvalidObserver as SearchAuthInvalidObserver
import searchhandlers.EmptyVisibilityObserver
import searchhandlers.LoadingStateObserver
import searchhandlers.SearchEditorActionListener
import searchhandlers.SearchIconClickListener
import searchhandlers.SearchTextWatcher
import searchhandlers.SearchTouchHandler
import verify.VerifyData

class SearchTicketActivity: BaseActivity<ViewBinding>() {

    val viewModel: SearchTicketVM by inject()
    private val sessionStore: SessionInfo by inject()
    override val binding get() = super.binding as ActSearchTicketBinding
    /**
     * Null when the PREVIOUS_VERIFY_DATA extra is absent.
     */
    var previousVerifyData: VerifyData? = null
    var mode = ""

    override fun screenName() = "SearchTicketActivity"
    override fun screenId() = "SearchTicketActivity"

    override fun inflateBinding(): ViewBinding = ActSearchTicketBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        previousVerifyData = intent.getParcelableExtra("PREVIOUS_VERIFY_DATA")
        mode = intent.getStringExtra("MODE") ?: ""

        binding.ticketList.apply {
            setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(this@SearchTicketActivity)
            // The adapter is only a local here; later updates can reach it only through the
            // RecyclerView's adapter property.
            val adapter = ItemAdapter(emptyList())
            this.layoutManager = layoutManager
            this.adapter = adapter
        }

        binding.searchIcon.setOnClickListener(SearchIconClickListener(this))
        binding.searchEditText.setOnEditorActionListener(SearchEditorActionListener(binding, this))
        binding.searchEditText.afterTextChanged(SearchTextWatcher(binding, this))
        // The touch handler is paired with the edit text it acts on, so one handler object can
        // serve through this wrapper.
        binding.searchEditText.setOnTouchListener(SearchTouchListener(SearchTouchHandler, binding.searchEditText))

        observe(viewModel.loading, LoadingStateObserver(this))
        observe(viewModel.showEmpty, EmptyVisibilityObserver)
        // The mode must match exactly. In any other mode, changes to authInvalid produce nothing
        // on this screen, so the dialog branch below is never triggered from here.
        if (mode == "STAFF_AUTHORIZED_MODE") {
            observe(viewModel.authInvalid, SearchAuthInvalidObserver(this))
        }

        observe(viewModel.users, SearchTicketListUpdater(this))

        observeDialogClick {
            when (it.get("DIALOG_BUNDLE_KEY")) {
                "AUTH_INVALID_ON_DISMISS" -> {
                    // Authorization expired: clear the session and go back to the scanner
                    sessionStore.authToken = ""
                    // These are the same four resets the ticket-detail screen performs, followed
                    // by a non-authorized restart of the scanner.
                    config.setOrgAuthToken("")
                    config.clearTempKeys()
                    config.hasPreviousSetting = false
                    startActivity(Intent(this, QrCodeActivity::class.java).apply {
                        putExtra("MODE", "STAFF_NOT_AUTHORIZED_MODE")
                    })
                    finish()
                }
            }
        }
    }

    /**
     * It is inner so rows can pass the enclosing activity to the navigator. items is a var, and
     * getItemCount reads its current size.
     */
    inner class ItemAdapter(var items:List<RegUserData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class ItemViewHolder(val binding: ItemSearchResultBinding) : BindingViewHolder(binding)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(binding)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only ever creates ItemViewHolder, so this cast always holds.
            val holder = holder as ItemViewHolder
            val data = items[position]
            val binding = holder.binding
            binding.participantName.text = data.name
            binding.contactNumber.text = data.phone
            binding.email.text = data.email
            // The listener is set again on every bind, so a recycled view always opens the row now
            // shown, not the one it held before.
            ViewUtils.setOnClick(
                holder.itemView,
                TicketDetailNavigator(this@SearchTicketActivity, data)
            )
        }
    }

}
