/*
 * Immutable value pairing an order target ID with its inform message.
 */
package com.syletro.android.accupasspartner.data

data class VerifyOrderTargetData(val orderTargetID: String,
                                 val informMsg: String)
