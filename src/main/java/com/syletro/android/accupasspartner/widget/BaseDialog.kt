package com.syletro.android.accupasspartner.widget

import androidx.fragment.app.DialogFragment

/** Base of the verify result dialogs, which build their own views. */
abstract class BaseDialog : DialogFragment()
