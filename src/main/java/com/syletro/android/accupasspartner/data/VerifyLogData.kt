/*
 * Pairs a verification time string with its remark as one immutable value.
 */
package com.syletro.android.accupasspartner.data

data class VerifyLogData(val verifyTime: String,
                         val remark: String)
