package com.syletro.android.accupasspartner.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import app.common.AppUtils
import app.data.SpInfoProvider
import app.tracking.ScreenTracker
import org.koin.android.ext.android.inject

/**
 * Base of the app's screens: inflates the binding and shows it, applies the stored language, logs
 * the screen view, and relays LiveData and dialog results to the subclass.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    val config: SpInfoProvider by inject()
    private val screenTracker: ScreenTracker by inject()
    private lateinit var viewBinding: VB

    open val binding: VB
        get() = viewBinding

    abstract fun inflateBinding(): VB

    /** Activity class name for Firebase. */
    abstract fun screenId(): String

    /** Activity tag name for Firebase. */
    abstract fun screenName(): String

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppUtils.setAppLocale(newBase, config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = inflateBinding()
        setContentView(viewBinding.root)
    }

    override fun onResume() {
        super.onResume()
        screenTracker.logScreenView(screenName(), screenId())
    }

    fun <T> observe(liveData: LiveData<T>, action: (T) -> Unit) {
        liveData.observe(this) { action(it) }
    }

    /** Results of the app's dialogs arrive under "DIALOG_CLICK". */
    fun observeDialogClick(action: (Bundle) -> Unit) {
        supportFragmentManager.setFragmentResultListener("DIALOG_CLICK", this) { _, bundle -> action(bundle) }
    }

    fun showToast(message: String) {
        AppUtils.showToast(this, message)
    }
}
