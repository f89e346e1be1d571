/*
 * Wraps a single compare ID string as the only field.
 */
package com.syletro.android.accupasspartner.data

data class OnlyCompareIdRequest(
    val compareID: String
)
