/*
 * Stand-in for the Facebook sign-in SDK, which is not rebuilt here (see README, "Stand-ins").
 */
package com.facebook

/** The signed-in Facebook user's token and id. */
class AccessToken(val token: String, val userId: String)
