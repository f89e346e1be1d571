/*
 * The lifecycle drives the binding: it is stored in onCreateView, passed to bindView in
 * onViewCreated and cleared in onDestroyView, and onResume logs a screen view each time the page
 * returns to the front. Subclasses may touch binding and observe only while the view exists.
 */
package com.syletro.android.accupasspartner.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import app.tracking.ScreenTracker
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.widget.dialog.StatusDialog
import org.koin.android.ext.android.inject

/**
 * Base of the app's pages: creates the binding, hands it to bindView once the view exists, logs
 * the screen view, relays LiveData and shows the offline status.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    private val screenTracker: ScreenTracker by inject()
    private var viewBinding: VB? = null

    /**
     * The !! throws NullPointerException before onCreateView or after onDestroyView.
     */
    val binding: VB
        get() = viewBinding!!

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun bindView(binding: VB)

    abstract fun screenId(): String

    abstract fun screenName(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(binding)
    }

    override fun onResume() {
        super.onResume()
        screenTracker.logScreenView(screenName(), screenId())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    fun <T> observe(liveData: LiveData<T>, action: (T) -> Unit) {
        // Bound to viewLifecycleOwner, so observers are removed with the view rather than with the
        // fragment.
        liveData.observe(viewLifecycleOwner) { action(it) }
    }

    /** The status that tells the user there is no connection. */
    fun showStatusDialog() {
        // Shown through childFragmentManager under the tag "StatusDialog"; nothing checks for one
        // already showing, so each call adds another.
        StatusDialog().apply {
            arguments = Bundle().apply { putString("description", this@BaseFragment.getString(R.string.error_internet_connection)) }
            // Back presses and outside taps cannot dismiss it.
            isCancelable = false
        }.show(childFragmentManager, "StatusDialog")
    }
}
