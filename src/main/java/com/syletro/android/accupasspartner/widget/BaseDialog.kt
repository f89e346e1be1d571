package com.syletro.android.accupasspartner.widget

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** Base of the verify result dialogs, which build their own views. */
abstract class BaseDialog : DialogFragment() {
    /** Their layouts fill the width they are given, so the window gets most of the screen's. */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
