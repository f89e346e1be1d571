/*
 * Calls onEndIconTouched when a touch is released within the end compound drawable's width at the
 * field's trailing edge, and consumes that event. With no end icon, any other action, or a touch
 * left of the icon, it returns false.
 */
package textinput

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

/** Hands a tap on the field's end icon (its clear button) to [onEndIconTouched]. */
class SearchTouchListener(
    private val onEndIconTouched: (EditText) -> Unit,
    private val editText: EditText
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val icon = editText.compoundDrawablesRelative[2] ?: return false
        if (event.action != MotionEvent.ACTION_UP) return false
        if (event.x < editText.width - editText.paddingEnd - icon.bounds.width()) return false
        onEndIconTouched(editText)
        return true
    }
}
