/*
 * Stand-in for the Facebook sign-in SDK, which is not rebuilt here (see README, "Stand-ins").
 */
package com.facebook

/** A failed Facebook login. */
class FacebookException(message: String?) : RuntimeException(message)
