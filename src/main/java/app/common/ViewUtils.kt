/*
 * View helpers live in ViewUtils, and top-level extension forms forward to them. They cover hiding
 * the keyboard, clickable text spans, click listeners, image tinting, reading and hiding views,
 * blocking the selection toolbar and watching text changes.
 */
package app.common

import android.content.Context
import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.tracking.ClickListenerAdapter

object ViewUtils {

    /**
     * Hides the soft keyboard for the view's window and then clears focus. Any exception is logged
     * under "hideKeyboard" and is not rethrown.
     */
    fun hideKeyboard(view: View) {
        try {
            val inputMethodManager = view.context.getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager

            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            view.clearFocus()
        } catch (e: Exception) {
            Log.e("hideKeyboard", e.toString())
        }
    }

    /**
     * Makes one range of text clickable, from start up to but not including end. For "Agree to
     * terms", start 9 and end 14 cover "terms". A range outside the text makes setSpan throw.
     */
    fun setClickableText(
        textView: TextView,
        text: String,
        start: Int,
        end: Int,
        isUnderline: Boolean = false,
        callback: () -> Unit
    ) {
        val spannableString = SpannableString(text).apply {
            setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    // super applies the default link styling first, and then the underline is
                    // overridden, so by default the link has no underline.
                    super.updateDrawState(ds)
                    ds.isUnderlineText = isUnderline
                }
                override fun onClick(widget: View) {
                    callback.invoke()
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        textView.text = spannableString
        // Without LinkMovementMethod, the span never receives touches and taps do nothing.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The listener set is a ClickListenerAdapter built around the callback, and it replaces any
     * earlier click listener on the view.
     */
    fun setOnClick(view: View, callback: (View) -> Unit) {
        ClickListenerAdapter {
            callback.invoke(it)
        }.let {
            view.setOnClickListener(it)
        }
    }

    fun tintImage(view: ImageView, @ColorRes color: Int) {
        // The color resource is resolved through the view's context. SRC_ATOP paints it over only
        // the drawable's opaque pixels, so the shape is kept.
        view.setColorFilter(
            ContextCompat.getColor(view.context, color),
            PorterDuff.Mode.SRC_ATOP)
    }

    fun getText(text: EditText): String {
        return text.text.toString()
    }

    fun setGone(view: View) {
        view.visibility = View.GONE
    }

    fun disableActionMode(text: EditText) {
        // Returning false from onCreateActionMode stops the selection toolbar from starting. Only
        // the selection action mode is covered here.
        text.customSelectionActionModeCallback = object : android.view.ActionMode.Callback {
            override fun onCreateActionMode(mode: android.view.ActionMode?, menu: android.view.Menu?): Boolean {
                return false
            }
            override fun onPrepareActionMode(mode: android.view.ActionMode?, menu: android.view.Menu?): Boolean {
                return false
            }
            override fun onActionItemClicked(mode: android.view.ActionMode?, item: android.view.MenuItem?): Boolean {
                return false
            }
            override fun onDestroyActionMode(mode: android.view.ActionMode?) {
            }
        }
    }
}

// The same helpers in the extension form that some callers use.
fun View.setOnClick(callback: (View) -> Unit) = ViewUtils.setOnClick(this, callback)

fun View.setGone() = ViewUtils.setGone(this)

/**
 * gone is the same as setGone.
 */
fun View.gone() = ViewUtils.setGone(this)

fun ImageView.tintImage(@ColorRes color: Int) = ViewUtils.tintImage(this, color)

/**
 * Unlike the others, this form is a plain top-level function rather than an extension.
 */
fun getText(text: EditText): String = ViewUtils.getText(text)

fun TextView.setClickableText(text: String, start: Int, end: Int, isUnderline: Boolean = false, callback: () -> Unit) =
    ViewUtils.setClickableText(this, text, start, end, isUnderline, callback)

fun EditText.disableActionMode() = ViewUtils.disableActionMode(this)

/** Runs action with the new text after every change. */
fun EditText.afterTextChanged(action: (String) -> Unit) {
    // The watcher is not returned, so it stays attached for the life of the EditText.
    addTextChangedListener(object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // A null Editable reaches action as the string "null", because Kotlin's toString on a null
        // receiver returns that.
        override fun afterTextChanged(s: android.text.Editable?) = action(s.toString())
    })
}
