/*
 * Entry login screen that offers organization login, staff login and a clickable terms phrase
 * inside the agreement text, each routed to a handler object. Its companion function opens the QR
 * code activity for a given fragment. Each time the screen resumes, the stored session token is
 * blanked, so returning here resets the session.
 */
package com.syletro.android.accupasspartner.page.login

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.login.callback.OpenPrivacyPolicyAction
import app.login.callback.StaffLoginClickHandler
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseFragment
import com.syletro.android.accupasspartner.databinding.FragmentLoginBinding
import com.syletro.android.accupasspartner.page.qrcode.QrCodeActivity
import app.common.setClickableText
import app.common.setOnClick
import org.koin.android.ext.android.inject
import app.data.SessionInfo
import app.data.SpInfoProvider

class LoginFragment : BaseFragment<ViewBinding>() {
    val loginRepository: SpInfoProvider by inject()
    private val userStore: SessionInfo by inject()
    override fun bindView(binding: ViewBinding) {
        // The cast is required because the base class passes a plain ViewBinding; any other layout
        // would throw ClassCastException.
        binding as FragmentLoginBinding
        binding.orgLoginLayout.setOnClick(StartOrgLoginAction(this))
        val text = getString(R.string.creating_an_account_means_you_agree)
        val termsPhrase = getString(R.string.term_and_privacy)
        // The span covers just the terms phrase, for example index 30 with length 10 gives 30
        // until 40. If the phrase is absent, indexOf returns -1 and the range becomes -1 to
        // length−1.
        val start = text.indexOf(termsPhrase)
        val end = start + termsPhrase.length
        binding.termsText.setClickableText(text, start, end,false, OpenPrivacyPolicyAction(this))

        binding.staffLoginLayout.setOnClick(StaffLoginClickHandler(this))

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentLoginBinding.inflate(inflater, container, false,)
    }

    companion object {
        fun openQrCodeScanner(fragment: LoginFragment) {
            // requireActivity throws IllegalStateException if the fragment is no longer attached.
            QrCodeActivity.launcher.startStaffNotAuthorized(fragment.requireActivity())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a later screen, so the token is
        // overwritten whenever this screen is shown.
        userStore.authToken = ""
    }

    override fun screenId(): String {
        return this::class.java.simpleName
    }

    override fun screenName(): String {
        return this::class.java.simpleName

    }
}
