/*
 * Finds the contact-support dialog among the child fragments of the activity's fragments. It
 * reports CLICK_CS under DIALOG_CLICK and then closes the dialog.
 */
package action

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import com.syletro.android.accupasspartner.widget.dialog.CanNotDeleteAccountNeedContactCsDialog

/** The "contact support" link: tells the page that opened the dialog (CLICK_CS), then closes it. */
class ContactCsClickAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        // A context that is not a FragmentActivity ends the click silently.
        val activity = context as? FragmentActivity ?: return
        // Only one level of child fragments is searched, and the first match wins. With no match,
        // nothing happens.
        val dialog = activity.supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<CanNotDeleteAccountNeedContactCsDialog>()
            .firstOrNull() ?: return
        // The bundle key here is BUNDLE_KEY, not the DIALOG_BUNDLE_KEY used by the update dialogs.
        dialog.setFragmentResult("DIALOG_CLICK", bundleOf("BUNDLE_KEY" to "CLICK_CS"))
        dialog.dismiss()
    }
}
