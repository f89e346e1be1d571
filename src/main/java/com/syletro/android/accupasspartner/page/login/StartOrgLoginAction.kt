/*
 * Click handler that starts OrgLoginActivity from the activity hosting the given LoginFragment.
 */
package com.syletro.android.accupasspartner.page.login

import android.content.Intent
import android.view.View

class StartOrgLoginAction(private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.requireActivity().apply {
            startActivity(Intent(this, OrgLoginActivity::class.java))
        }
    }
}
