/*
 * Drives the Facebook login and the forgotten-password flow from the email login form under
 * Robolectric. The Facebook user ID and token are supplied as system properties, which are set
 * before each click and cleared in @After. The reset test walks through TypeEmailFragment,
 * VerifyCodeFragment and ResetPwdFragment, each found as the newest instance in the fragment
 * manager. It then logs in with the new password and expects MainActivity to start.
 */
package login

import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.databinding.FragmentEmailLoginBinding
import com.syletro.android.accupasspartner.main.MainActivity
import com.syletro.android.accupasspartner.page.login.resetpassword.ResetPwdFragment
import com.syletro.android.accupasspartner.page.login.resetpassword.TypeEmailFragment
import com.syletro.android.accupasspartner.page.login.resetpassword.VerifyCodeFragment
import com.syletro.android.accupasspartner.databinding.FragmentTypeEmailBinding
import com.syletro.android.accupasspartner.databinding.FragmentTypeNewPasswordBinding
import com.syletro.android.accupasspartner.databinding.FragmentVerifyCodeBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.Screen

/** Jobs 4 and 5 from the email login form. */
@RunWith(RobolectricTestRunner::class)
class FacebookAndResetTest {
    private val run = AppRun()

    @After
    fun stop() {
        run.stop()
        System.clearProperty("partner.facebook.token")
        System.clearProperty("partner.facebook.userId")
    }

    @Test
    fun facebookAccountLogsInAndAnUnknownOneIsRefused() {
        // The first attempt uses a token that does not match the user ID, so the failure message
        // must appear in the screen report. The failure dialogs are then dismissed before the
        // retry.
        System.setProperty("partner.facebook.userId", "fb-1001")
        System.setProperty("partner.facebook.token", "fb-token-other")
        val (activity, form) = run.emailLoginForm()
        (form.binding as FragmentEmailLoginBinding).facebookLoginLayout.performClick()
        run.settle { Screen.report(activity).contains(activity.getString(R.string.error_d1_face_book_fail)) }
        Screen.dialogs(activity).forEach { it.dismiss() }

        // Only the token changes, and the same form's button now leads to MainActivity.
        System.setProperty("partner.facebook.token", "fb-token-1001")
        (form.binding as FragmentEmailLoginBinding).facebookLoginLayout.performClick()
        assertEquals(MainActivity::class.java.name, run.nextActivity(activity).component?.className)
    }

    @Test
    fun passwordIsResetByAnEmailedCodeThenLogsIn() {
        val (activity, form) = run.emailLoginForm()
        (form.binding as FragmentEmailLoginBinding).forgotPasswordText.performClick()
        // lastOrNull picks the most recently added fragment of that type, or null while none is
        // attached.
        fun <T> top(type: Class<T>): T? = activity.supportFragmentManager.fragments.filterIsInstance(type).lastOrNull()
        run.settle { top(TypeEmailFragment::class.java)?.view != null }
        val typeEmail = top(TypeEmailFragment::class.java)!!.binding as FragmentTypeEmailBinding
        // Until the address reads as an email, the greyed-out button ignores a tap.
        typeEmail.emailInput.setText("organizer@example")
        Screen.tap(typeEmail.submitButton.binding.tvNext)
        // No VerifyCodeFragment appeared, so the tap on the incomplete address was ignored.
        assertTrue(top(VerifyCodeFragment::class.java) == null)
        typeEmail.emailInput.setText("organizer@example.com")
        Screen.tap(typeEmail.submitButton.binding.tvNext)
        // Waits for both the next screen and a code in the stub's mailbox for that address.
        run.settle { top(VerifyCodeFragment::class.java)?.view != null && run.stub.mailbox("organizer@example.com") != null }
        val verify = top(VerifyCodeFragment::class.java)!!.binding as FragmentVerifyCodeBinding
        // A wrong code must keep the user on this screen and make the error text visible.
        verify.codeInput.setText("000000")
        verify.nextButton.performClick()
        run.settle { verify.errorText.visibility == android.view.View.VISIBLE }
        // The real code is read back from the mailbox.
        verify.codeInput.setText(run.stub.mailbox("organizer@example.com"))
        verify.nextButton.performClick()
        run.settle { top(ResetPwdFragment::class.java)?.view != null }
        val reset = top(ResetPwdFragment::class.java)!!.binding as FragmentTypeNewPasswordBinding
        // A six-character password sets an error on the input layout at once, without any submit.
        reset.newPasswordInput.setText("short1")
        assertTrue(reset.tilNewPassword.error != null)
        reset.newPasswordInput.setText("newpass123")
        reset.confirmPasswordInput.setText("newpass123")
        reset.submitButton.binding.tvNext.performClick()
        // The reset screen is gone once the new password is accepted, and the original login
        // form's binding is used again.
        run.settle { top(ResetPwdFragment::class.java) == null }

        val b = form.binding as FragmentEmailLoginBinding
        b.emailInput.setText("organizer@example.com")
        b.passwordInput.setText("newpass123")
        b.loginButton.performClick()
        assertEquals(MainActivity::class.java.name, run.nextActivity(activity).component?.className)
    }
}
