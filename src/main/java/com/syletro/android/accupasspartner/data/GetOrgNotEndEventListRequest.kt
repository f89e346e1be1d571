/*
 * Carries an organizerID and a compareID as plain strings, with no checks in the class.
 */
package com.syletro.android.accupasspartner.data

data class GetOrgNotEndEventListRequest(
    val compareID: String,
    val organizerID: String,
)
