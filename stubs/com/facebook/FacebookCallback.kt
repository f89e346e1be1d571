/*
 * Stand-in for the Facebook sign-in SDK, which is not rebuilt here (see README, "Stand-ins").
 * Only the members the app calls.
 */
package com.facebook

/** Receives the outcome of a Facebook login. */
interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)

    fun onCancel()

    fun onError(error: FacebookException)
}
