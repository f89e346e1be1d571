package ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.syletro.android.accupasspartner.widget.RoundConstraintLayout

/** Clips a RoundConstraintLayout to a rounded rectangle of its current corner radius. */
class RoundOutlineProvider(private val layout: RoundConstraintLayout) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, layout.cornerRadius)
    }
}
