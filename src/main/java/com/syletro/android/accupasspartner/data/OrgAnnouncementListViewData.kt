/*
 * Holds four read-only strings; data class equality and hashing compare all four.
 */
package com.syletro.android.accupasspartner.data

data class OrgAnnouncementListViewData(
    val ID: String,
    val type: String,
    val title: String,
    val createDateTime: String
)
