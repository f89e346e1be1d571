/*
 * Compound primary-button view that inflates a layout into itself and routes text, clicks and
 * enabled state to its tvNext child. setConfirmEnable changes the enabled flags, the text colour
 * and the background together, switching between an active style and a greyed style, so callers
 * should use it rather than setting isEnabled alone.
 */
package com.syletro.android.accupasspartner.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.databinding.ViewNextBinding

/**
 * 主按钮
 */
class NextTextView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the layout's views become children of this
     * LinearLayout.
     */
    var binding: ViewNextBinding = ViewNextBinding.inflate(LayoutInflater.from(context), this)
    val nextBinding get() = binding
    val viewContext: Context get() = context

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setConfirmEnable(isEnable: Boolean) {
        isEnabled = isEnable
        // The click listener sits on tvNext, so tvNext is disabled with this layout.
        binding.tvNext.isEnabled = isEnable
        if (isEnabled) {
            binding.tvNext.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.tvNext.background = context.getDrawable(R.drawable.shape_17_product_main_bg)
        } else {
            binding.tvNext.setTextColor(ContextCompat.getColor(context, R.color.text_secondary_color))
            binding.tvNext.background = context.getDrawable(R.drawable.shape_17_product_main_grey)
        }
    }

    fun setText(text: String) {
        binding.tvNext.text = text
    }

    fun setText(@StringRes resId: Int) {
        binding.tvNext.setText(resId)
    }

    /**
     * Replaces any earlier listener; the listener sits on tvNext, not on this layout.
     */
    fun setClick(callback: () -> Unit) {
        binding.tvNext.setOnClickListener {
            callback()
        }
    }
}
