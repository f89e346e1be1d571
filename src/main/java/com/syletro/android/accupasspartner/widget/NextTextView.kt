/*
 * Wraps a LinearLayout that inflates ViewNextBinding into itself and passes text and click
 * handling on to its tvNext child.
 */
package com.syletro.android.accupasspartner.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.syletro.android.accupasspartner.databinding.ViewNextBinding

class NextTextView(
    private val mContext: Context, set: AttributeSet
) : LinearLayout(mContext, set) {

    /**
     * Inflating with this view as parent attaches the binding's views as children during
     * construction, so tvNext exists before any setter runs.
     */
    private var binding: ViewNextBinding = ViewNextBinding.inflate(LayoutInflater.from(context), this)

    fun setText(text: String) {
        binding.tvNext.text = text
    }

    fun setText(@StringRes id: Int) {
        binding.tvNext.setText(id)
    }

    fun setClick(function: () -> Unit) {
        binding.tvNext.setOnClickListener {
            function()
        }
    }

}
