package app.util3

import androidx.recyclerview.widget.RecyclerView

/**
 * Creates one touch tracker and passes the same instance to addOnItemTouchListener and addOnScrollListener.
 */
fun RecyclerView.setupRecyclerView() {
    val tracker = RecyclerViewTouchTracker()
    addOnItemTouchListener(tracker)
    addOnScrollListener(tracker)
}
