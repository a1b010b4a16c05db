/*
 * Observes touches and scroll state on a RecyclerView and stops a drag that goes the wrong way for
 * a list that scrolls along one axis only. It must be registered as both an item touch listener
 * and a scroll listener on the same RecyclerView. onInterceptTouchEvent records how far the active
 * pointer has moved, and onScrollStateChanged uses those offsets when a drag starts.
 */
package app.util3

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class RecyclerViewTouchTracker : RecyclerView.OnScrollListener(),
    RecyclerView.OnItemTouchListener {

    private var scrollState: Int
    private var deltaX: Int = 0
    private var deltaY: Int = 0
    private var activePointerId: Int
    private var downX: Int = 0
    private var downY: Int = 0

    init {
        activePointerId = MotionEvent.INVALID_POINTER_ID
        scrollState = RecyclerView.SCROLL_STATE_IDLE
    }

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                // pixel, so 10.6 becomes 11.
                downX = (event.x + 0.5f).toInt()
                downY = (event.y + 0.5f).toInt()
            }

            // A second finger becomes the active pointer, and the offsets are measured from where
            // it touched down.
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = event.actionIndex
                activePointerId = event.getPointerId(actionIndex)
                downX = (event.getX(actionIndex) + 0.5f).toInt()
                downY = (event.getY(actionIndex) + 0.5f).toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val activePointerIndex = event.findPointerIndex(activePointerId)
                // Offsets freeze once the list is already dragging. A missing pointer
                // index means the pointer has lifted.
                if (activePointerIndex < 0 || scrollState == RecyclerView.SCROLL_STATE_DRAGGING) return false

                val currentX = (event.getX(activePointerIndex) + 0.5f).toInt()
                val currentY = (event.getY(activePointerIndex) + 0.5f).toInt()

                deltaX = currentX - downX
                deltaY = currentY - downY
            }
        }
        // Always returns false, so the RecyclerView and its children still get every touch.
        return false
    }

    override fun onTouchEvent(recyclerView: RecyclerView, event: MotionEvent) {
        // No action needed here
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // No action needed here
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val previousState = scrollState
        scrollState = newState

        // Acts only on the change from idle (0) to dragging. A drag that starts while the list is
        // settling is not checked.
        if (previousState == 0 && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val layoutManager = recyclerView.layoutManager ?: return

            val canScrollHorizontally = layoutManager.canScrollHorizontally()
            val canScrollVertically = layoutManager.canScrollVertically()

            // Only runs when exactly one axis can scroll. For example, in a horizontal list with
            // deltaX 5 and deltaY -20, 20 is greater than 5, so the scroll is stopped. Equal
            // offsets stop nothing.
            if (canScrollHorizontally != canScrollVertically) {
                // Horizontal scroll is active, and vertical movement is dominant
                if (canScrollHorizontally && abs(deltaY) > abs(deltaX)) {
                    recyclerView.stopScroll()
                }

                // Vertical scroll is active, and horizontal movement is dominant
                if (canScrollVertically && abs(deltaX) > abs(deltaY)) {
                    recyclerView.stopScroll()
                }
            }
        }
    }
}
