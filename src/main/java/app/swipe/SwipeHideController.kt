/*
 * Hides a container view when the user flings left to right across it. attach must run first: it
 * stores the container and allowed directions, builds a GestureDetector whose listener takes the
 * threshold as minDistance, and registers this controller as the container's touch listener.
 * Touches then pass through onTouch to the detector, whose onFling calls handleSwipe, and
 * handleSwipe uses animateTo to slide the view and set its visibility.
 */
package app.swipe

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import kotlin.math.abs

class SwipeHideController : View.OnTouchListener {
    enum class SwipeDirection {
        leftToRight,
    }

    /**
     * This controller can be attached to a view to implement swipe behavior.
     * Access this controller to show, hide views mostly manually.
     */

    private var container: ViewGroup? = null
    private var swipeDirections: List<SwipeDirection>? = null
    private var gestureDetector: GestureDetector? = null

    @JvmOverloads
    fun attach(container: ViewGroup?, directions: List<SwipeDirection>?, threshold: Int = 1) {
        val gestureListener = SwipeGestureListener()
        gestureDetector = GestureDetector(container?.context, gestureListener)
        this.container = container
        this.swipeDirections = directions
        gestureListener.minDistance = threshold
        // A null container throws here, after the detector and both fields have already been
        // assigned.
        container!!.setOnTouchListener(this)
    }

    fun handleSwipe() {
        val container = container!!
        val visible = container.visibility == View.VISIBLE
        // Only leftToRight is checked, and null directions from attach throw here.
        val canSwipe = SwipeDirection.leftToRight in swipeDirections!!
        if (canSwipe && visible) animateTo(SwipeDirection.leftToRight)
    }

    fun animateTo(swipeDirection: SwipeDirection) {
        val container = container!!
        val visible = container.visibility == View.VISIBLE
        val gone = container.visibility == View.GONE
        val offsetHeight =
            if (gone) -1000 else 1000
        // Worked example for leftToRight: a VISIBLE container gets offset 1000 and slides x 0→1000
        // with y 0→0, ending GONE. A GONE container gets offset -1000 and slides x -1000→0, ending
        // VISIBLE.
        var left = if (visible) 0 else offsetHeight
        val right = if (gone) 0 else offsetHeight
        var top = if (!visible && swipeDirection != SwipeDirection.leftToRight) offsetHeight else 0
        val bottom = if (gone || swipeDirection == SwipeDirection.leftToRight) 0 else offsetHeight
        val anim = TranslateAnimation(left.toFloat(), right.toFloat(), top.toFloat(), bottom.toFloat())
        anim.duration = 200
        this.container!!.startAnimation(anim)
        // Both end offsets are zero only when the container started GONE, so only that case ends
        // VISIBLE.
        val finalVisibility = if (right == 0 && bottom == 0) View.VISIBLE else View.GONE

        // Visibility changes right after startAnimation, without waiting for the 200 ms animation
        // to end.
        this.container!!.visibility = (finalVisibility)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector!!.onTouchEvent(event)
    }

    inner class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {
        // Minimum distance for a swipe to be considered valid
        var minDistance: Int = 1

        // Minimum velocity for a swipe to be considered valid
        private val minVelocity = 1

        /**
         * Returning true from onDown keeps the detector tracking the gesture, so onFling can fire.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            try {
                if (e1 == null) return false
                val diffX = e2.x - e1.x
                val diffY = e2.y - e1.y

                // Check if the swipe distance is greater than the minimum distance and the fling velocity is greater than the minimum velocity

                if (abs(diffX) > abs(diffY) && (abs(diffX) > minDistance) && (abs(velocityX) > minVelocity) && diffX > 0) {
                    handleSwipe()
                    return true
                }
            } catch (exception: Exception) {
                // Any exception is printed and the fling is reported as unhandled.
                exception.printStackTrace()
            }
            return false
        }
    }
}
