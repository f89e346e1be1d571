/*
 * Holds a verify item with its start and end times as plain strings, plus a selected flag that can
 * change.
 */
package com.syletro.android.accupasspartner.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyItemSectionData(
        val targetType: Int,
        val ID: String,
        val name: String,
        val usefulStartDateTime: String,
        val usefulEndDateTime: String,
        var selected: Boolean = false
) : Parcelable
