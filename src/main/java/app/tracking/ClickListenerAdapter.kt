package app.tracking

import android.view.View

/** Adapts a click callback to a View.OnClickListener. */
class ClickListenerAdapter(private val onClick: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = onClick.invoke(view)
}
