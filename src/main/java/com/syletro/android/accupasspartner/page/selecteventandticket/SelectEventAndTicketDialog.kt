/*
 * Runs a dialog for choosing an event and then its ticket classes. bindViews loads the saved
 * choices from settingStore, wires the close, event and confirm clicks to handler objects that
 * each receive this dialog, observes the view model's three flags, and may offer a
 * previous-setting dialog. createBinding builds the view binding by hand, and updateViews shows
 * the chosen event, enables the ticket row only once an event is set, and summarises the ticket
 * choice in the subtitle. The four fields selectedEvent, previousKeyword, selectedTickets and
 * isAllTicketsSelected are the shared state that initializeFromSettings fills, resetState clears
 * and updateViews reads.
 */
package com.syletro.android.accupasspartner.page.selecteventandticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.common.setOnClick
import app.data.SpInfoProvider
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseDialogFragment
import com.syletro.android.accupasspartner.data.EventSimpleData
import com.syletro.android.accupasspartner.data.VerifyItemSectionData
import com.syletro.android.accupasspartner.databinding.DialogSelectEventAndTicketBinding
import com.syletro.android.accupasspartner.page.selectticket.SelectTicketClassDialog
import com.syletro.android.accupasspartner.widget.dialog.PreviousSettingDialog
import org.koin.android.ext.android.inject
import page.selecteventandticket.lambdas.CancelTwoActionOnConfirm
import page.selecteventandticket.lambdas.ConfirmSelectionOnClick
import page.selecteventandticket.lambdas.DialogKeyListener
import page.selecteventandticket.lambdas.DismissDialogOnClick
import page.selecteventandticket.lambdas.IgnoreBooleanFirst
import page.selecteventandticket.lambdas.IgnoreBooleanSecond
import page.selecteventandticket.lambdas.IgnoreBooleanThird
import page.selecteventandticket.lambdas.OpenSelectEventOnClick
import page.selecteventandticket.lambdas.ResetTwoActionOnConfirm
import page.selecteventandticket.lambdas.SelectTicketCallback

class SelectEventAndTicketDialog : BaseDialogFragment<ViewBinding>() {
    /**
     * Resolved lazily by Koin on first access, not when the fragment is constructed.
     */
    val viewModel: SelectEventAndTicketVM by inject()
    val settingStore: SpInfoProvider by inject()
    /**
     * Null means no event is chosen; updateViews then shows the event_select prompt and removes
     * the ticket row's click listener.
     */
    var selectedEvent: EventSimpleData? = null
    /**
     * Search text to restore into searchEdit; updateViews writes it back only when it is
     * non-empty.
     */
    var previousKeyword = ""
    /**
     * Ticket sections chosen so far; their count appears in the subtitle unless every class is
     * selected.
     */
    var selectedTickets = ArrayList<VerifyItemSectionData>()
    /**
     * Takes precedence over selectedTickets when updateViews builds the subtitle.
     */
    var isAllTicketsSelected = false

    override fun screenId(): String = "SelectEventAndTicketDialog"
    override fun screenName(): String = "SelectEventAndTicketDialog"

    override fun bindViews(binding: ViewBinding) {
        initializeFromSettings()

        // The cast throws ClassCastException unless viewBinding is a
        // DialogSelectEventAndTicketBinding, the only type createBinding returns.
        with(viewBinding as DialogSelectEventAndTicketBinding) {
            // Each click handler is built with this dialog as its argument, so it acts on this
            // instance.
            closeIcon.setOnClick(DismissDialogOnClick(this@SelectEventAndTicketDialog))
            eventLayout.setOnClick(OpenSelectEventOnClick(this@SelectEventAndTicketDialog))
            contentLayout.setOnClick(ConfirmSelectionOnClick(this@SelectEventAndTicketDialog))
            // The !! throws NullPointerException if the fragment has no Dialog when views are
            // bound; the key listener is passed without construction, so one instance serves every
            // dialog.
            dialog!!.setOnKeyListener(DialogKeyListener)

            // The observers are likewise single instances passed as-is; this class never sets
            // these flags itself.
            observe(viewModel.isLoading, IgnoreBooleanFirst)
            observe(viewModel.isEmpty, IgnoreBooleanSecond)
            observe(viewModel.isTicketSelected, IgnoreBooleanThird)

            resetState()
        }

        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing key reads as false.
        if (requireArguments().getBoolean("IS_SHOW_PREVIOUS_SETTING", false)) {
            // The previous-setting dialog appears only when the flag is set, the store reports a
            // previous setting and the fragment is attached to an activity; otherwise this branch
            // shows nothing.
            if (settingStore.hasPreviousSetting) {
                activity?.let {
                    PreviousSettingDialog.createDialog(it).apply {
                        // The third action is turned on, yet only the first and second actions get
                        // listeners here, each holding this dialog.
                        this.showThirdAction = true
                        this.onFirstActionListener = CancelTwoActionOnConfirm(this@SelectEventAndTicketDialog)
                        this.onSecondActionListener = ResetTwoActionOnConfirm(this@SelectEventAndTicketDialog)
                    }.show(it.supportFragmentManager, "PreviousSettingDialog")
                }
            }
        } else {
            resetState()
        }
    }

    // Binds the inflated layout, failing on the first required view that is missing
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // attachToRoot is false, so the view comes back unattached and container only supplies
        // layout parameters.
        val view = inflater.inflate(R.layout.dialog_select_event_and_ticket, container, false)
        // id always holds the view currently being looked up, so when a check fails it names the
        // missing view; for example, if search_edit is absent, id is R.id.search_edit when the
        // chain ends.
        var id = R.id.close_icon
        val closeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.close_icon)
        if (closeIcon != null) {
            id = R.id.content_layout
            val contentLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.content_layout)
            if (contentLayout != null) {
                id = R.id.search_edit
                val searchEdit = ViewBindings.findChildViewById<EditText>(view, R.id.search_edit)
                if (searchEdit != null) {
                    id = R.id.iv_event_arrow
                    // iv_event_arrow, iv_ticket_arrow, tv_start_verify and tv_title are only
                    // checked for presence; they are not stored in the binding.
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_event_arrow) != null) {
                        id = R.id.iv_ticket_arrow
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_ticket_arrow) != null) {
                            id = R.id.event_layout
                            val eventLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.event_layout)
                            if (eventLayout != null) {
                                id = R.id.ticket_layout
                                val ticketLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ticket_layout)
                                if (ticketLayout != null) {
                                    id = R.id.tv_start_verify
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_start_verify) != null) {
                                        id = R.id.title_text
                                        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.title_text)
                                        if (titleText != null) {
                                            id = R.id.subtitle_text
                                            val subtitleText = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle_text)
                                            if (subtitleText != null) {
                                                id = R.id.confirm_text
                                                val confirmText = ViewBindings.findChildViewById<TextView>(view, R.id.confirm_text)
                                                if (confirmText != null) {
                                                    id = R.id.tv_title
                                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                                        // The root is cast to LinearLayout, so a layout with
                                                        // another root type throws ClassCastException here.
                                                        return DialogSelectEventAndTicketBinding(
                                                            view as LinearLayout,
                                                            closeIcon, contentLayout, searchEdit, eventLayout,
                                                            ticketLayout, titleText, subtitleText, confirmText
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Refreshes the views from the four state fields; with resetSelection true it clears the
     * keyword and ticket choice but keeps selectedEvent.
     */
    fun updateViews(resetSelection: Boolean) = with(viewBinding as DialogSelectEventAndTicketBinding) {
        selectedEvent?.let { event ->
            titleText.text = event.name
            ticketLayout.setOnClick {
                // confirmText is emptied on every tap, even when no ticket dialog ends up opening.
                confirmText.text = ""
                // Reads the field again at tap time instead of using the captured event, so a
                // later change is honoured and a null value opens nothing.
                this@SelectEventAndTicketDialog.selectedEvent?.let { event ->
                    SelectTicketClassDialog().apply {
                        // The ticket dialog receives the event as a Parcelable under
                        // SELECTED_EVENT and reports back through SelectTicketCallback, which
                        // holds this dialog.
                        arguments = Bundle().apply { putParcelable("SELECTED_EVENT", event) }
                        listener = SelectTicketCallback(this@SelectEventAndTicketDialog)
                    }.show(childFragmentManager, "SelectTicketClassDialog")
                }
            }
        } ?: run {
            titleText.text = getString(R.string.event_select)
            // With no event chosen the ticket row's click listener is removed, so tickets cannot
            // be picked before an event.
            ticketLayout.setOnClickListener(null)
        }

        // clear() empties the current list object, which may be the one taken from settingStore in
        // initializeFromSettings.
        if (resetSelection) {
            searchEdit.setText("")
            previousKeyword = ""
            selectedTickets.clear()
            isAllTicketsSelected = false
        }

        // The all-selected flag is checked before the count. For example, three tickets with the
        // flag false give select_event_ticket_some formatted with 3, while no tickets and the flag
        // false give select_event_ticket; because this runs after the reset block, a reset always
        // yields the default text.
        subtitleText.text = when {
            isAllTicketsSelected -> getString(R.string.select_event_ticket_button)
            selectedTickets.isNotEmpty() -> String.format(getString(R.string.select_event_ticket_some), selectedTickets.size)
            else -> getString(R.string.select_event_ticket)
        }

        // After a reset previousKeyword is empty, so the cleared field stays empty; otherwise the
        // kept keyword is written back.
        if (previousKeyword.isNotEmpty()) {
            searchEdit.setText(previousKeyword)
        }
    }

    /**
     * Changes only fields, not views; the change becomes visible on the next updateViews call.
     */
    fun resetState() {
        selectedEvent = null
        // A fresh list replaces the old one instead of clearing it, so the list object held
        // before, such as one from settingStore, keeps its contents.
        selectedTickets = ArrayList()
        previousKeyword = ""
        isAllTicketsSelected = false
    }

    /**
     * Copies the stored keyword, event, ticket list and all-classes flag; selectedTickets then
     * holds the very list object that the store returned.
     */
    fun initializeFromSettings() {
        previousKeyword = settingStore.remark
        selectedEvent = settingStore.selectedEvent
        selectedTickets = settingStore.getSelectedVerifyItems()
        isAllTicketsSelected = settingStore.isSelectAllTicketClass
    }

    companion object
}
