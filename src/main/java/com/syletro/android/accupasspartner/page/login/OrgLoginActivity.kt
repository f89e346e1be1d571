/*
 * Runs the organization login flow in one activity. onCreate shows EmailLoginFragment in the
 * fragment container and sets up the toolbar. Later screens are stacked on top through addFragment
 * and change the toolbar text through setToolbarTitle. A back press goes first to the top
 * fragment, so it can react while it is still shown, and then to the default handling. onCreate
 * must set the toolbar binding before any fragment calls setToolbarTitle.
 */
package com.syletro.android.accupasspartner.page.login

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import backpress.BackPressHandler
import listener.BackPressedListener
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseActivity
import com.syletro.android.accupasspartner.databinding.ActivityOrgLoginBinding
import com.syletro.android.accupasspartner.databinding.ViewToolbarBinding
import navigation.BackNavigationListener

@StabilityInferred(parameters = 0)
class OrgLoginActivity : BaseActivity<ViewBinding>() {

    lateinit var viewToolbarBinding: ViewToolbarBinding

    /**
     * Uses add rather than replace, so the earlier screen stays underneath, and puts the
     * transaction on the back stack so a back press removes only this fragment.
     */
    fun addFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .add(R.id.fragment_container, fragment, tag)
            .addToBackStack(null)
            .commit()
    }

    override fun inflateBinding(): ViewBinding {
        // The view is inflated without a parent, and the check below throws with the missing
        // view's resource name, so a layout without the container fails here rather than later.
        val view = layoutInflater.inflate(R.layout.activity_org_login, null, false)
        // The layout must contain the fragment container
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_container) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragment_container)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return ActivityOrgLoginBinding(view as ConstraintLayout)
    }

    override fun onBackPressed() {
        // A fragment that implements both interfaces gets both callbacks, and both run before
        // super. For example, ResetPwdFragment sets the title back to the forgot-password title
        // while it is still the top fragment.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment != null && fragment is BackPressHandler) {
            fragment.onBackPressed()
        }
        (fragment as? BackPressedListener)?.onBackPressedFromLogin()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation because the fragment manager restores the existing fragments, and
        // replacing them would reset the flow to its first screen.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, EmailLoginFragment(), "EmailLoginFragment")
                .commit()
        }

        viewToolbarBinding = ViewToolbarBinding.bind((binding as ActivityOrgLoginBinding).rootLayout)
        viewToolbarBinding.toolbar.apply {
            title = getString(R.string.org_login)
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationIconTint(ContextCompat.getColor(this@OrgLoginActivity, R.color.text_primary_color))
            setNavigationOnClickListener(
                BackNavigationListener(
                    this,
                    this@OrgLoginActivity
                )
            )
        }
    }

    override fun screenId(): String = "OrgLoginActivity"

    override fun screenName(): String = "OrgLoginActivity"

    /**
     * viewToolbarBinding is lateinit, so a call made before onCreate assigns it throws.
     */
    fun setToolbarTitle(title: String) {
        viewToolbarBinding.toolbar.title = title
    }
}
