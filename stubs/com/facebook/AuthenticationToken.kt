/*
 * Stand-in for the Facebook sign-in SDK, which is not rebuilt here (see README, "Stand-ins").
 */
package com.facebook

/** The OpenID token of a login; the stand-in never issues one. */
class AuthenticationToken(val token: String)
