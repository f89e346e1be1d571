// Stand-in for the scroll listener of com.jakevin.widget, which no registry serves: it calls
// onLoadMore when a scroll brings the list's last item into view.
package com.jakevin.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessRecyclerOnScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    abstract fun onLoadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx == 0 && dy == 0) return
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) onLoadMore()
    }
}
