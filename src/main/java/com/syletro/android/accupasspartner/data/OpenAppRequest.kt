/*
 * Pairs a login flag with a web token; both fields stay mutable.
 */
package com.syletro.android.accupasspartner.data

data class OpenAppRequest(var isLogin: Boolean, var webToken: String)
