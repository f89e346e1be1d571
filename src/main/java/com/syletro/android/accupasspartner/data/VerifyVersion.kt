/*
 * Version string plus upgrade flag; statusCode is reassignable, isSuccess is not.
 */
package com.syletro.android.accupasspartner.data

data class VerifyVersion(
   val currentAppVersion: String,
   val recommendedUpgrade: Boolean,
   override val isSuccess: Boolean,
   override var statusCode: Int,
): BaseResponseI()
