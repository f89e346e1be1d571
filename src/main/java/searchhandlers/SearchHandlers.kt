/*
 * Runs the ticket-search screen. A tap on the search icon, or the keyboard's search or Enter
 * action, reads the field and calls the private search extension. That extension launches a
 * coroutine in the view model's scope, turns loading on and off around the SearchRegUserUseCase
 * call, and writes users, showEmpty or authInvalid. The observer classes turn those view-model
 * values into the loading dialog and the auth-invalid dialog, and emptying the field empties the
 * user list.
 */
package searchhandlers

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.common.LoadingDialogUtils
import app.domain.usecase.SearchRegUserUseCase
import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.databinding.ActSearchTicketBinding
import com.syletro.android.accupasspartner.page.searchticket.SearchTicketActivity
import com.syletro.android.accupasspartner.widget.dialog.AuthInvalidDialog
import kotlinx.coroutines.launch

/** Searches the registered users of the chosen event by name, phone or email. */
private fun SearchTicketActivity.search(keyword: String) {
    // Without a chosen event there is nothing to search against, so the function returns before it
    // touches the loading state.
    val eventId = previousVerifyData?.event?.ID ?: return
    if (keyword.isBlank()) return
    val vm = viewModel
    vm.viewModelScope.launch {
        vm.loading.value = true
        // The keyword is trimmed only here, after a blank keyword was rejected above.
        val result = vm.repository(SearchRegUserUseCase.Input(keyword.trim(), eventId))
        // Loading is cleared before the result is inspected, so the dialog closes on success and
        // on error alike.
        vm.loading.value = false
        // An error message of "112" raises authInvalid and leaves the shown users as they are. Any
        // other error clears the list, and other Resource states are ignored.
        when (result) {
            is Resource.Success -> {
                // A null data or a null list counts as no users, which sets showEmpty to true.
                val users = result.data?.dataList.orEmpty()
                vm.showEmpty.value = users.isEmpty()
                vm.users.value = users
            }
            is Resource.Error -> if (result.errorMsg == "112") vm.authInvalid.value = true else vm.users.value = emptyList()
            else -> Unit
        }
    }
}

class SearchIconClickListener(private val activity: SearchTicketActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.search(activity.binding.searchEditText.text.toString())
}

class SearchEditorActionListener(
    private val binding: ActSearchTicketBinding,
    private val activity: SearchTicketActivity
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returns false and leaves the event to the system unless the action is IME search or the
        // key is Enter. A null event with another action also falls through.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && event?.keyCode != KeyEvent.KEYCODE_ENTER) return false
        activity.search(binding.searchEditText.text.toString())
        return true
    }
}

/** Clearing the search text clears the results. */
class SearchTextWatcher(
    private val binding: ActSearchTicketBinding,
    private val activity: SearchTicketActivity
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Clears only when the text is empty and the adapter count is not 0. A null adapter gives
        // null, which differs from 0, so the list is still cleared.
        if (text.isEmpty() && binding.ticketList.adapter?.itemCount != 0) activity.viewModel.users.value = emptyList()
    }
}

/** The clear icon empties the search field. */
object SearchTouchHandler : (EditText) -> Unit {
    override fun invoke(editText: EditText) = editText.setText("")
}

class LoadingStateObserver(private val activity: SearchTicketActivity) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading) LoadingDialogUtils.showLoadingDialog(activity.supportFragmentManager)
        else LoadingDialogUtils.dismissLoadingDialog(activity.supportFragmentManager)
    }
}

/** The empty state itself is drawn by the list updater, which gets the same empty list. */
object EmptyVisibilityObserver : (Boolean) -> Unit {
    override fun invoke(isEmpty: Boolean) = Unit
}

/** An expired staff authorization: its dialog's dismissal sends the device back to the scanner. */
class AuthInvalidObserver(private val activity: SearchTicketActivity) : (Boolean) -> Unit {
    override fun invoke(invalid: Boolean) {
        // Only true shows the dialog. False does nothing here, so the dialog is never dismissed
        // from this observer.
        if (invalid) AuthInvalidDialog.createDialog(activity).show(activity.supportFragmentManager, "AuthInvalidDialog")
    }
}
