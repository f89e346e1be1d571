/*
 * Pairs authIdNumber with newPwd, both non-null strings fixed at construction.
 */
package com.syletro.android.accupasspartner.data

data class RequestResetPwd(val authIdNumber:String,val newPwd:String)
