package com.syletro.android.accupasspartner.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the horizontal ticket cards so one card sits centred with its neighbours peeking in. */
class GalleryItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val gap = (16 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) gap * 2 else gap / 2
        outRect.right = if (position == last) gap * 2 else gap / 2
    }
}
