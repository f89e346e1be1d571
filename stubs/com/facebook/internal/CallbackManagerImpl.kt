/*
 * Stand-in for the Facebook sign-in SDK, which is not rebuilt here (see README, "Stand-ins").
 */
package com.facebook.internal

import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult

/** Holds the callback that LoginManager answers; the stand-in needs no activity result. */
class CallbackManagerImpl : CallbackManager {
    var callback: FacebookCallback<LoginResult>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
}
