package app.util3

import androidx.recyclerview.widget.RecyclerView

/**
 * Creates one touch tracker and passes the same instance to q and r.
 */
fun RecyclerView.setupRecyclerView() {
    val tracker = RecyclerViewTouchTracker()
    q(tracker)
    r(tracker)
}
