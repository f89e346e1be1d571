/*
 * Hosts the login flow by placing LoginFragment into the R.id.f1 container and reports its simple
 * class name as both screen id and screen name.
 */
package com.syletro.android.accupasspartner.page.login

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseActivity
import com.syletro.android.accupasspartner.databinding.ActivityLoginBinding

class LoginActivity : BaseActivity<ViewBinding>() {
    override fun inflateBinding(): ViewBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the existing
        // LoginFragment, and replacing it again would rebuild it and drop its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.f1, LoginFragment(), LoginFragment::class.java.simpleName)
                .commit()
        }
    }

    override fun screenId(): String {
        return this::class.java.simpleName

    }

    override fun screenName(): String {
        return this::class.java.simpleName

    }

}
