/*
 * Shows the dialog_loading layout as a plain DialogFragment with the MyDialog style and no binding
 * class. It turns off cancellation once its view exists, so it stays until code dismisses it.
 */
package com.syletro.android.accupasspartner.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.syletro.android.accupasspartner.R

/**
 * 螢幕上 Loading 常駐Dialog
 */
class LoadingDialog : DialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches then no longer close it.
        isCancelable = false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        setStyle(STYLE_NORMAL, R.style.MyDialog)
        super.show(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_loading, container, false)
    }
}
