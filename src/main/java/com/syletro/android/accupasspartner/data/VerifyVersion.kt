package com.syletro.android.accupasspartner.data

/**
 * StatusCode is a var here, so it can be reassigned later.
 */
data class VerifyVersion(
   val CurrentAppVersion: String,
   val RecommendedUpgrade: Boolean,
   override val IsSuccess: Boolean,
   override var StatusCode: Int,
): BaseResponseI()
