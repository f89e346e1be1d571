/*
 * Stand-in for the Facebook sign-in SDK, which is not rebuilt here (see README, "Stand-ins").
 * A login answers at once with the account configured in the system properties
 * partner.facebook.token and partner.facebook.userId, or is cancelled when none is configured.
 */
package com.facebook.login

import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.internal.CallbackManagerImpl

class LoginManager private constructor() {
    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        (callbackManager as CallbackManagerImpl).callback = callback
    }

    fun logInWithReadPermissions(fragment: Fragment, callbackManager: CallbackManager, permissions: Collection<String>) {
        val callback = (callbackManager as CallbackManagerImpl).callback ?: return
        val token = System.getProperty("partner.facebook.token")
        val userId = System.getProperty("partner.facebook.userId")
        if (token == null || userId == null) {
            callback.onCancel()
            return
        }
        callback.onSuccess(LoginResult(AccessToken(token, userId), null, permissions.toSet(), emptySet()))
    }

    /** The stand-in keeps no session, so there is nothing to end. */
    fun logOut() {
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
