package com.syletro.android.accupasspartner.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * selected is mutable, defaults to false, is parcelled, and counts toward equality.
 */
@Parcelize
data class VerifyItemSectionData(
        val TargetType: Int,
        val ID: String,
        val Name: String,
        val UsefulStartDateTime: String,
        val UsefulEndDateTime: String,
        var selected: Boolean = false
) : Parcelable
