/*
 * Adds to a one-action dialog a body text whose link part opens ContactCsClickAction. It has no
 * factory, so the caller must set the title, description and action arguments, because
 * OneActionDialog.bindViews calls requireArguments before bindExtras runs.
 */
package com.syletro.android.accupasspartner.widget.dialog

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.ViewUtils
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.databinding.DialogOneActionBinding
import action.ContactCsClickAction

class CanNotDeleteAccountNeedContactCsDialog : OneActionDialog() {
    override fun bindExtras() {
        val context = context ?: return
        val textView = TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
            setTextAppearance(R.style.bodyMRegular)
            val text = context.getString(R.string.desc_error_account_cannot_be_removed)
            val textLink =
                context.getString(R.string.desc_error_account_cannot_be_removed_link)
            // The link string must occur inside the full text; for "Please contact support" with
            // link "contact support" the span runs from 7 to 22.
            val indexOf = text.indexOf(textLink)
            ViewUtils.setClickableText(
                this,
                text,
                indexOf,
                indexOf + textLink.length,
                true,
                ContactCsClickAction(context)
            )
        }
        (binding as DialogOneActionBinding).flContent.addView(textView)
        (binding as DialogOneActionBinding).flContent.visibility = View.VISIBLE
    }
}
