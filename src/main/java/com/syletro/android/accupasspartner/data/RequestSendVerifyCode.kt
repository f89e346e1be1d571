/*
 * Holds account and sendType as two immutable, non-null strings.
 */
package com.syletro.android.accupasspartner.data

data class RequestSendVerifyCode(val account:String,val sendType:String)
