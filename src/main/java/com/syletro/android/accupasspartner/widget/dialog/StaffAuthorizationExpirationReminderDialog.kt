/*
 * Gives TwoActionDialog a visible close icon in setupActions, tinted with the warning color when
 * an activity is attached, and otherwise keeps the base behavior.
 */
package com.syletro.android.accupasspartner.widget.dialog

import android.view.View
import androidx.core.content.ContextCompat
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.databinding.DialogTwoActionBinding

class StaffAuthorizationExpirationReminderDialog : TwoActionDialog() {

    override fun setupActions() {
        (binding as DialogTwoActionBinding).ivIcon.setImageResource(R.drawable.ic_close_circle)
        activity?.let {
            (binding as DialogTwoActionBinding).ivIcon.setColorFilter(ContextCompat.getColor(it, R.color.warning))
        }
        (binding as DialogTwoActionBinding).ivIcon.visibility = View.VISIBLE
    }
}
