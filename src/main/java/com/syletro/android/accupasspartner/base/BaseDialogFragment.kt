/*
 * Subclasses supply the binding and screen names, and the lifecycle calls do the rest:
 * onCreateView stores the binding, onViewCreated hands it to bindViews, each onResume logs a view,
 * and onDestroyView clears the binding. binding and observe work only between onCreateView and
 * onDestroyView.
 */
package com.syletro.android.accupasspartner.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import app.tracking.ScreenTracker
import org.koin.android.ext.android.inject

/**
 * Base of the app's dialogs: creates the binding, hands it to bindViews once the view exists, logs
 * the screen view and relays LiveData to the subclass.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {
    private val screenTracker: ScreenTracker by inject()
    var viewBinding: VB? = null
        private set

    /**
     * The !! throws NullPointerException outside that window.
     */
    val binding: VB
        get() = viewBinding!!

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun bindViews(binding: VB)

    abstract fun screenId(): String

    abstract fun screenName(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(binding)
    }

    override fun onResume() {
        super.onResume()
        screenTracker.logScreenView(screenName(), screenId())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the dialog does not keep a destroyed view tree.
        viewBinding = null
    }

    /** Keeps [view] below the status bar. */
    fun applyTopMargin(view: View) {
        // Each time insets arrive, the top margin becomes the status bar height, so a 63 px status
        // bar gives topMargin 63; views without margin params are left as they are.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            (v.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            insets
        }
    }

    fun <T> observe(liveData: LiveData<T>, action: (T) -> Unit) {
        // Observers stop with the view, and calling this while no view exists throws.
        liveData.observe(viewLifecycleOwner) { action(it) }
    }
}
