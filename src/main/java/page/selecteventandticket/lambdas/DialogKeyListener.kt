/*
 * Dismisses the dialog when Back is released and consumes that key-up. Any other key, and Back's
 * key-down, return false so default handling proceeds.
 */
package page.selecteventandticket.lambdas

import android.content.DialogInterface
import android.view.KeyEvent

/** Back closes the event-and-ticket dialog without saving. */
object DialogKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP) return false
        dialog.dismiss()
        return true
    }
}
