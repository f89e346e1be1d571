/*
 * Click handler: when the network is up and the host is OrgLoginActivity, it opens
 * VerifyCodeFragment with the typed email under the "EMAIL" argument key. Offline, it shows the
 * fragment's status dialog and stops.
 */
package com.syletro.android.accupasspartner.page.login.resetpassword

import android.os.Bundle

import com.syletro.android.accupasspartner.databinding.FragmentTypeEmailBinding
import com.syletro.android.accupasspartner.page.login.OrgLoginActivity

import app.common.getText
import app.common.AppUtils.isNetworkAvailable

class SendVerifyCodeAction(private val fragment: TypeEmailFragment, private val binding: FragmentTypeEmailBinding) :
    () -> Unit {
    override fun invoke() {
        if (!isNetworkAvailable(fragment.requireActivity())) {
            fragment.showStatusDialog()
            return
        }
        if (fragment.activity is OrgLoginActivity) {
            val email = getText(binding.emailInput)
            val verifyCodeFragment = VerifyCodeFragment()
            val bundle = Bundle()
            // VerifyCodeFragment.getEmailArgument reads this same key and falls back to an empty
            // string.
            bundle.putString("EMAIL", email)
            verifyCodeFragment.arguments = bundle
            (fragment.activity as OrgLoginActivity).addFragment(verifyCodeFragment, "VerifyCodeFragment")
        }
    }

}
