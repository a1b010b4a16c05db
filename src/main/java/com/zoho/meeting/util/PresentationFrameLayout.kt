/*
 * Hosts two children picked by tag: an expanded view stretched over the whole layout, and a
 * minimized view sized from the layout's shorter side, parked in one of four corner slots and
 * draggable. onLayout finds the tagged children, sizes them and posts an init that builds the
 * presentation area and the corner slots, then moves the view to its corner. A down on the
 * minimized view is intercepted and fed to a GestureDetector. Drags and fling steps go through
 * moveToNewPosition, which shifts minimizedViewHitRect within the padding, obstacle and FAB limits
 * and then writes it back to the view.
 */
package com.zoho.meeting.util

import android.animation.Animator
import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.Scroller
import androidx.core.view.ViewCompat
import app.util3.LogHelper
import android.app.Application
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.meeting.AppResources

/**
 * **Custom FrameLayout class for minimize Presentation with animation**
 */
class PresentationFrameLayout : FrameLayout {

    /**
     * Passed to each Log2 call that supplies a flag; while false those calls print nothing. Calls
     * that omit the flag use Log2's default of true and always log, such as the one in addObstacle
     * and those in the getEdgeHandledTop helpers.
     */
    private var loggingEnabled = false

    companion object {
        const val TAG = "PresentationFrameLayout"

        private const val SCALE_FACTOR = 0.3f
        private const val MIN_SCALE_FACTOR = 0.3f

        /**
         * Bottom-right corner: QUADRANT_2 indexes slot 1 of both quadrant rect lists, which the
         * init methods build as the lower-right region. It is also getQuadrantOfPoint's answer for
         * a point in no region.
         */
        private val DEFAULT_QUADRANT = Quadrant.QUADRANT_2

        /**
         * Children are found by these String tags, not by id or index: the find methods take the
         * first child whose tag equals the constant, and clearViewTags removes only these two
         * values, leaving other tags alone.
         */
        const val MINIMIZED_VIEW_TAG = "minimized_view"
        const val EXPANDED_VIEW_TAG = "expanded_view"
    }

    /**
     * Corner the minimized view is parked in; set to DEFAULT_QUADRANT by init. layoutInitRunnable
     * moves the view back to it after each layout pass, and animateToQuadrant updates it.
     */
    private var quadrant: Quadrant? = null

    //region App specific properties
    private val fillParentOnExpand = true
    /**
     * When true, hiding the minimized view makes the global layout listener drop the chosen corner
     * and return to DEFAULT_QUADRANT.
     */
    private val resetQuadrantOnHide = true
    /**
     * When true, updatePresentationHitRect lowers the top of the usable area by the theme's action
     * bar height, so the view cannot be dragged under a toolbar.
     */
    private var hasToolbar = false
    /**
     * Selects the minimized size: SMALL_VIEW uses the shorter padded dimension divided by 2.67,
     * BIG_VIEW the whole shorter dimension. The layout listener resets it to SMALL_VIEW whenever
     * the minimized view is hidden.
     */
    private var viewMode = ViewMode.SMALL_VIEW

    /**
     * Width to height ratio 3:4 used by getMinimizedViewHeight, e.g. a width of 300 gives a height
     * of 400.
     */
    private val aspectWidth = 3f
    private val aspectHeight = 4f
    //endregion

    interface MinimizedViewClickListener {

        fun onMinimizedViewClick(minimizedView: View?, expandedView: View?)
    }

    /**
     * Area the minimized view may occupy, in this layout's coordinates: the expanded view's hit
     * rect, turned to match the screen orientation and shortened by the toolbar when present.
     * Flings are bounded by it, and the four snap regions are cut from it.
     */
    private val presentationHitRect = Rect()
    /**
     * Working copy of the minimized view's bounds. The drag code offsets it first and writes its
     * left and top back to the view afterwards, so between those steps it can run ahead of the
     * view. onInterceptTouchEvent hit-tests against it.
     */
    private val minimizedViewHitRect = Rect()

    //Holds minimized view center coordinates.
    private val minimizedViewCenter = Point()

    /**
     * Four parking slots, one per corner, each the size of a SMALL_VIEW minimized view, in
     * QUADRANT_1 to QUADRANT_4 order. It is null until initRects runs, and the !! lookups in
     * getMinimizedRectForQuadrant depend on that having happened.
     */
    private var minimizedQuadrantRects: MutableList<Rect>? = null
    /**
     * The presentation area split at its centre into four regions in the same order.
     * getQuadrantOfPoint decides where the view snaps by testing its centre against them.
     */
    private var presentationQuadrantRects: MutableList<Rect>? = null

    private var scroller: Scroller? = null
    private var interpolator: Interpolator? = null

    private var expandedView: View? = null
    private var minimizedView: View? = null

    /**
     * Set only when an ACTION_DOWN lands on the minimized view, and cleared on every ACTION_UP.
     * Non-null therefore means a drag of the minimized view is in progress; onDown and
     * onTouchEvent use it to decide whether a gesture concerns the view.
     */
    private var oldPointerPosition: Point? = null
    /**
     * Left and top last given to the minimized view. Null means no position yet, and then
     * minimizeView uses the bottom-right default. onSizeChanged and hiding the view clear it.
     */
    private var oldMinimizedViewPos: Point? = null

    private var handler: Handler? = null

    /**
     * Current factor of the animation started by animateScaleUp; each applied frame uses it and
     * then adds 0.005.
     */
    private var scale = 0f

    private var context: Context? = null

    /**
     * Gap in pixels kept between the minimized view and the borders; init converts 10dp.
     */
    private var edgePadding = 0

    /**
     * Offset from the minimized view's centre to the finger at ACTION_DOWN.
     * relocateMinimizedViewTo subtracts it, so the grabbed point stays under the finger instead of
     * the view's centre jumping to it.
     */
    private var initialCenterDiff = Point()
    /**
     * Finger position and view bounds at ACTION_DOWN. minimizeView uses them to keep the grabbed
     * point at the same relative spot when the view is resized.
     */
    private var initialDownPoint = Point()
    private var initialDownRect = Rect()

    /**
     * True until initRects has built the rects for the current layout. While it is true,
     * onInterceptTouchEvent does not claim touches, because the hit rects may still be stale.
     */
    private var layoutChanged = true
    /**
     * Chooses in animateToQuadrant between an animated slide and an immediate move.
     * snapMinimizedViewToQuadrant moves the view only when this is true.
     */
    private var animationEnabled = false
    /**
     * When true, elevation goes through View.z, and layout init is posted without the 500 ms
     * delay.
     */
    private var elevationEnabled = false
    /**
     * One-shot flag: while it is set, the next setMinimizedViewRelativeLayoutPosition call clears
     * it and skips moving the view.
     */
    private var toggleViewInProgress = false

    /**
     * Background drawable applied to the minimized view by minimizeView. -1, or any negative
     * value, leaves the background untouched.
     */
    var minimizedViewBackgroundResource: Int = -1

    /**
     * When true, the sizing, positioning and hit-rect methods return early and leave the children
     * as they are. getQuadrantOfPoint and getExpandedRectForQuadrant then answer QUADRANT_2 and
     * slot 1.
     */
    var ignoreAllMinimizedViewCalculations = false
    /**
     * Makes onLayout resize the children and schedule init on every pass, even when the layout did
     * not change.
     */
    var forceDrawViews = false

    private var gestureDetector: GestureDetector? = null

    var minimizedViewClickListener: MinimizedViewClickListener? = null

    /**
     * Snapshots of obstacle hit rects, keyed by view id. A rect is copied when addObstacle is
     * called and is not updated when the obstacle later moves. Adding another view with the same
     * id replaces the entry.
     */
    private var obstacleRectMap: MutableMap<Int, Rect>? = null
    private var topObstacleView: View? = null
    private var bottomObstacleView: View? = null
    /**
     * View whose area the minimized view keeps clear of in SMALL_VIEW; read by
     * adjustCenterDiffForEdges and getBottomFabOffset.
     */
    private var bottomFabView: View? = null

    /**
     * Clearance kept around obstacles and the FAB; init sets it equal to edgePadding. minimizeView
     * also uses it as the minimized view's elevation.
     */
    private var obstacleMargin = 0

    /**
     * Kept so the same listener can be removed on detach and re-added on attach.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Zero-size helper view that minimizeLayout adds to a ConstraintLayout. Only the latest one is
     * kept: the previous one is removed from its parent before a new one takes its place.
     */
    private var minimizeAnchorView: View? = null
    /**
     * Horizontal bias of previousLayout saved when minimizing, and restored by minimizeLayout when
     * expanding; null until the first minimize.
     */
    private var savedHorizontalBias: Float? = null

    /**
     * All three constructors end in init, so the scroller, gesture detector, padding and layout
     * listener exist before the first layout.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun getAvailableWidth(): Int {
        // Width left after padding on both sides, e.g. 1080 - 2 × 30 = 1020.
        return width - (edgePadding * 2)
    }

    private fun getEdgeAddedAvailableHitRect(): Rect {
        // Builds a new rect on each call, so callers may change it freely. Example: presentation
        // rect (0, 0, 1080, 1920), padding 30 and a visible top obstacle 150 tall give (30, 180,
        // 1050, 1890). Obstacles that are GONE or INVISIBLE are not counted.
        val availableRect = presentationHitRect

        var left = availableRect.left
        var right = availableRect.right
        var top = availableRect.top
        var bottom = availableRect.bottom

        val edgeAddedAvailableRect = Rect()

        //Edge padding
        left += edgePadding
        right -= edgePadding
        top += edgePadding
        bottom -= edgePadding

        //handle top obstacle docked to top
        if (topObstacleView != null && topObstacleView!!.visibility == VISIBLE) {
            top += topObstacleView!!.height
        }

        //handle bottom obstacle docked to bottom
        if (bottomObstacleView != null && bottomObstacleView!!.visibility == VISIBLE) {
            bottom -= bottomObstacleView!!.height
        }

        // Indexed assignment on a Rect calls Rect.set(left, top, right, bottom).
        edgeAddedAvailableRect[left, top, right] = bottom

        return edgeAddedAvailableRect
    }

    private fun getMaximumHeight(): Int {
        // Height minus the padding at top and bottom.
        return height - (edgePadding * 2)
    }

    // Cached action bar height, -1 until resolved.
    private var toolbarPadding = -1

    /**
     * Resolves the theme's actionBarSize once and caches it in pixels; a theme without the
     * attribute caches 0. Returns 0 whenever hasToolbar is false.
     */
    private fun getToolbarPadding(): Int {
        if (hasToolbar) {
            if (toolbarPadding == -1) {
                val tv = TypedValue()
                if (context!!.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                    toolbarPadding = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics())
                } else {
                    toolbarPadding = 0
                }
            }
            Log2.logDebug(TAG, "toolBarPadding :: $toolbarPadding", loggingEnabled)
            return toolbarPadding
        }
        return 0
    }

    private fun setMinimizedViewRelativeLayoutPosition(newPosRect: Rect?) {
        try {
            // A pending toggle uses up this call: the flag is cleared and the view stays where it
            // is, so only the following call moves it.
            if (toggleViewInProgress) {
                setToggleViewInProgress(false)
                return
            }

            val minimizedView = minimizedView
            // Skipped when the target is narrower than the view, e.g. a SMALL_VIEW corner slot
            // while the view is in BIG_VIEW. The rect from moveToNewPosition always has the view's
            // own width and passes.
            if (minimizedView != null && newPosRect != null && newPosRect.width() >= minimizedView.width) {
                //Positioned through x and y.
                minimizedView.x = newPosRect.left.toFloat()
                minimizedView.y = newPosRect.top.toFloat()
                calculateMinimizedViewRect()
            }

            Log2.logWarning(TAG, "setMinimizedViewRelativeLayoutPosition :: toggleViewInProgress = "
                            + "$toggleViewInProgress, newPosRect = $newPosRect, MVW = ${this.minimizedView?.width}", loggingEnabled)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True when each of the two views, matched by id, is the current expanded or minimized view.
     * Passing the same view twice also returns true.
     */
    fun areViewsMinimizedOrExpanded(view1: View, view2: View): Boolean {
        return (isExpandedView(view1) || isMinimizedView(view1)) &&
                (isExpandedView(view2) || isMinimizedView(view2))
    }

    /**
     * Stores the obstacle's current hit rect, which is in its parent's coordinates, so it lines up
     * with this layout's rects when the obstacle shares this parent. A null view is ignored.
     */
    fun addObstacle(obstacleView: View?) {
        if (obstacleView != null) {
            val rect = Rect()
            obstacleView.getHitRect(rect)
            Log2.logWarning(TAG, "HitRect = $rect", loggingEnabled)
            obstacleRectMap!![obstacleView.id] = rect
            Log2.logWarning(TAG, "addObstacle :: obstacleRectMap = $obstacleRectMap")
        }
    }

    /**
     * Removes by id, so any view carrying the same id removes the entry.
     */
    fun removeObstacle(obstacleView: View?) {
        if (obstacleView != null) {
            if (obstacleRectMap != null) {
                obstacleRectMap!!.remove(obstacleView.id)
            }
        }
    }

    private fun isPointInsideObstacle(x: Int, y: Int): Boolean {
        for (obstacleRect in obstacleRectMap!!.values) {
            Log2.logWarning(TAG, "X = $x, Y = $y, obstacleRect :: $obstacleRect", loggingEnabled)
            if (obstacleRect.contains(x, y)) {
                return true
            }
        }
        return false
    }

    fun setTopObstacleView(view: View?) {
        // Posted so the change runs after any pending layout. A null view leaves the previous
        // obstacle in place. The reposition then moves the minimized view out of the band the
        // obstacle now covers.
        post {
            if (view != null) {
                topObstacleView = view
                scheduleRepositionMinimizedView()
            }
        }
    }

    fun setBottomObstacleView(view: View?) {
        // Same as setTopObstacleView, for the obstacle docked to the bottom.
        post {
            if (view != null) {
                bottomObstacleView = view
                scheduleRepositionMinimizedView()
            }
        }
    }

    fun setBottomFabView(view: View?) {
        // Posted like the obstacle setters; the reposition then pushes the view clear of the FAB.
        post {
            if (view != null) {
                bottomFabView = view
                scheduleRepositionMinimizedView()
            }
        }
    }

    /**
     * Set before a resize so that the next position write is skipped; the layout listener and
     * resetViewState clear it.
     */
    fun setToggleViewInProgress(inProgress: Boolean) {
        toggleViewInProgress = inProgress
    }

    /**
     * Passes the current roles to the listener; nothing happens when no listener is set.
     */
    fun notifyMinimizedViewClick() {
        minimizedViewClickListener?.onMinimizedViewClick(minimizedView, expandedView)
    }

    /**
     * Every event goes to the gesture detector first. On ACTION_UP, a drag that the detector did
     * not consume as a fling ends with a snap to the nearest corner, while a fling snaps later
     * from scrollRunnable. ACTION_UP always returns true and clears the drag marker.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (gestureDetector != null) {
            val gestureHandled = gestureDetector!!.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    Log2.logDebug(TAG, "gestureHandled : $gestureHandled, oldPointerPosition :$oldPointerPosition", loggingEnabled)
                    if (!gestureHandled && oldPointerPosition != null) {
                        snapMinimizedViewToQuadrant()
                    }
                    oldPointerPosition = null
                    return true
                }
            }
            return gestureHandled
        }

        //Consume all events.
        return true
    }

    /**
     * Turns detector callbacks into moves of the minimized view: onDown records the grab, onScroll
     * drags, and onFling hands over to the scroller.
     */
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        fun getActionName(event: MotionEvent): String? {
            return when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    "ACTION_DOWN"
                }
                MotionEvent.ACTION_MOVE -> {
                    "ACTION_MOVE"
                }
                MotionEvent.ACTION_UP -> {
                    "ACTION_UP"
                }
                else -> null
            }
        }

        /**
         * The grab point is recorded on every down. Returning true only when the down landed on
         * the minimized view keeps the detector tracking that gesture, and a fling still running
         * is stopped so the finger catches the view.
         */
        override fun onDown(event: MotionEvent): Boolean {
            setInitialDownPoint(event.x.toInt(), event.y.toInt())
            if (oldPointerPosition != null) {
                //Stop scrolling.
                if (scroller != null) {
                    scroller!!.forceFinished(true)
                }
                return true
            }
            return false
        }

        /**
         * Forwards to this layout's own long-click listener.
         */
        override fun onLongPress(event: MotionEvent) {
            performLongClick()
        }

        override fun onFling(
            event1: MotionEvent?, event2: MotionEvent, velocityX: Float, velocityY: Float
        ): Boolean {
            val currX = event2.x.toInt()
            val currY = event2.y.toInt()

            if (scroller != null) {
                // The fling starts at the finger position, not at the view's centre, and is
                // bounded by the presentation rect. scrollRunnable feeds each scroller position to
                // moveToNewPosition.
                scroller!!.fling(
                    currX, currY, velocityX.toInt(), velocityY.toInt(),
                    presentationHitRect.left, presentationHitRect.right,
                    presentationHitRect.top, presentationHitRect.bottom
                )
            }
            // Posted once; the runnable re-posts itself each frame while the fling lasts.
            post(scrollRunnable)
            return true
        }

        /**
         * Drags to the latest pointer position. The distance arguments are not needed, because
         * relocateMinimizedViewTo works from absolute positions.
         */
        override fun onScroll(
            event1: MotionEvent?, event2: MotionEvent, distanceX: Float, distanceY: Float
        ): Boolean {
            handleScroll(event2)
            return true
        }
    }

    private fun handleScroll(event: MotionEvent) {
        val currX = event.x.toInt()
        val currY = event.y.toInt()
        Log2.logInfo(TAG, "currX : $currX, currY : $currY", loggingEnabled)
        moveToNewPosition(currX, currY)
    }

    private fun handleTouchAction(event: MotionEvent) {
        val currX = event.x.toInt()
        val currY = event.y.toInt()
        Log2.logInfo(TAG, "currX : $currX, currY : $currY", loggingEnabled)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Log2.logDebug(TAG, "ACTION_DOWN", loggingEnabled)
            }
            MotionEvent.ACTION_MOVE -> {
                Log2.logDebug(TAG, "ACTION_MOVE", loggingEnabled)
                moveToNewPosition(currX, currY)
            }
            MotionEvent.ACTION_UP -> {
                Log2.logDebug(TAG, "ACTION_UP", loggingEnabled)
                snapMinimizedViewToQuadrant()
            }
            MotionEvent.ACTION_CANCEL -> {
                Log2.logDebug(TAG, "ACTION_CANCEL", loggingEnabled)
            }
            else -> {
            }
        }
    }

    /**
     * Reuses one Point; a non-null value marks the start of a drag of the minimized view.
     */
    private fun setOldPointerPosition(x: Int, y: Int) {
        if (oldPointerPosition == null) {
            oldPointerPosition = Point()
        }
        if (oldPointerPosition != null) {
            oldPointerPosition!![x] = y
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (layoutChanged) {
            //Layout not initialised yet.
            return false
        }
        // Steals only an ACTION_DOWN that lands inside the minimized view's hit rect. Other
        // children keep their touches, and the rest of a claimed gesture comes to onTouchEvent.
        if (isMinimizedViewVisible() && onMinimizedViewTouchDown(minimizedViewHitRect, ev)) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Removes only the two role tags, so a fresh pair can be assigned; other tags on children are
     * kept.
     */
    private fun clearViewTags() {
        val childCount = childCount
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            val tag = childView.tag
            if (tag is String) {
                if (tag == MINIMIZED_VIEW_TAG || tag == EXPANDED_VIEW_TAG) {
                    childView.tag = null
                    Log2.logDebug(TAG, "Tag cleared for : " + childView.javaClass.simpleName, loggingEnabled)
                }
            }
        }
    }

    private fun toggleZoomMinimizedView() {
        when (viewMode) {
            ViewMode.SMALL_VIEW -> viewMode = ViewMode.BIG_VIEW
            ViewMode.BIG_VIEW -> viewMode = ViewMode.SMALL_VIEW
        }
        setToggleViewInProgress(true)
        Log2.logDebug(TAG, "toggleZoomMinimizedView :: videoViewRequested = $viewMode", loggingEnabled)
        storeOldMinimizedViewPos(minimizedView!!.x.toInt(), minimizedView!!.y.toInt())
        refreshViewsAndRects()
    }

    /**
     * Order matters: initRects builds the quadrant lists that repositionToQuadrant reads with !!.
     * The final scheduled reposition then re-applies the edge, obstacle and FAB limits.
     */
    private val layoutInitRunnable = Runnable {
        Log2.logDebug(TAG, "layoutInitRunnable run!", loggingEnabled)
        initRects()
        repositionToQuadrant(quadrant)
        scheduleRepositionMinimizedView()
    }

    /**
     * Refreshes the stored centre, then moves the view to the slot of the given corner, animated
     * or not according to animationEnabled.
     */
    private fun repositionToQuadrant(newQuadrant: Quadrant?) {
        if (ignoreAllMinimizedViewCalculations) return

        updateMinimizedViewCenter(minimizedViewHitRect)
        animateToQuadrant(minimizedViewHitRect, newQuadrant)
    }

    private val scrollRunnable: Runnable = object : Runnable {
        override fun run() {
            // Advances the fling by one step per frame. It keeps re-posting itself while the
            // scroller still runs and the position stays inside the presentation rect, and
            // otherwise snaps to a corner.
            val more = scroller!!.computeScrollOffset()
            val currX = scroller!!.currX
            val currY = scroller!!.currY
            // A position on the right or bottom edge counts as outside, because Rect.contains
            // excludes those edges, so a fling that reaches its bound ends there.
            if (more && presentationHitRect.contains(currX, currY)) {
                moveToNewPosition(currX, currY)
                post(this)
            } else {
                snapMinimizedViewToQuadrant()
            }
        }
    }

    /**
     * With elevation enabled the init runs on the next message; otherwise it waits 500 ms. Each
     * call posts another run, but initRects rebuilds only while layoutChanged is set.
     */
    private fun scheduleLayoutInit() {
        if (elevationEnabled) {
            post(layoutInitRunnable)
        } else {
            postDelayed(layoutInitRunnable, 500)
        }
    }

    /**
     * Three steps in order: read the hit rect back from the view, shift the rect to follow the
     * finger within the limits, then write the rect's left and top back to the view.
     */
    private fun moveToNewPosition(currX: Int, currY: Int) {
        Log2.logWarning(TAG, "moveToNewPositionRect($currX, $currY)", loggingEnabled)
        calculateMinimizedViewRect()
        relocateMinimizedViewTo(currX, currY)
        setMinimizedViewRelativeLayoutPosition(minimizedViewHitRect)
    }

    private fun relocateMinimizedView(currX: Int, currY: Int) {
        val quadrant = quadrant!!
        val quadrantRect = getMinimizedRectForQuadrant(quadrant)
        val cornerA = Point()
        val cornerB = Point()
        when (quadrant) {
            Quadrant.QUADRANT_1 -> {
                cornerA.x = quadrantRect.right
                cornerA.y = quadrantRect.top
                val expandedQuadrantRect1 = getExpandedRectForQuadrant(Quadrant.QUADRANT_3)
                cornerB.x = expandedQuadrantRect1.left
                cornerB.y = expandedQuadrantRect1.bottom
            }
            Quadrant.QUADRANT_2 -> {
                cornerA.x = quadrantRect.right
                cornerA.y = quadrantRect.bottom
                val expandedQuadrantRect2 = getExpandedRectForQuadrant(Quadrant.QUADRANT_4)
                cornerB.x = expandedQuadrantRect2.left
                cornerB.y = expandedQuadrantRect2.top
            }
            Quadrant.QUADRANT_3 -> {
                cornerA.x = quadrantRect.left
                cornerA.y = quadrantRect.bottom
                val expandedQuadrantRect3 = getExpandedRectForQuadrant(Quadrant.QUADRANT_1)
                cornerB.x = expandedQuadrantRect3.right
                cornerB.y = expandedQuadrantRect3.top
            }
            Quadrant.QUADRANT_4 -> {
                cornerA.x = quadrantRect.left
                cornerA.y = quadrantRect.top
                val expandedQuadrantRect4 = getExpandedRectForQuadrant(Quadrant.QUADRANT_2)
                cornerB.x = expandedQuadrantRect4.right
                cornerB.y = expandedQuadrantRect4.bottom
            }
        }
        val currDistanceFromQuadrantEnd = Math.hypot(
            (currX - cornerA.x).toDouble(), (currY - cornerA.y).toDouble()
        )
        val diagonalPoint = getPointAlongLine(cornerA, cornerB, currDistanceFromQuadrantEnd)
        Log2.logInfo(
            TAG, "currDistanceFromQuadrantEnd :: " + currDistanceFromQuadrantEnd + ", diagonalPoint :: " + diagonalPoint, loggingEnabled
        )
        val angle = getAngleBetween(currX.toDouble(), currY.toDouble(), cornerB, cornerA)
        Log2.logDebug(TAG, "angle:$angle = ($currX, $currY), ($cornerB), ($cornerA)", loggingEnabled)
        val edgeLinePoint = getPointAlongLine(cornerA, getCornerForAngle(angle, quadrant), currDistanceFromQuadrantEnd)
        Log2.logInfo(
            TAG, "currDistanceFromQuadrantEnd :: " + currDistanceFromQuadrantEnd + ", edgeLinePoint :: " + edgeLinePoint, loggingEnabled
        )
        val shortestDistancePoint = getShortestDistancePoint(currX, currY, diagonalPoint, edgeLinePoint)
        Log2.logInfo(TAG, "shortestDistancePoint :: $shortestDistancePoint", loggingEnabled)
        clampCenterToPresentationRect(shortestDistancePoint)
        centerRectAt(minimizedViewHitRect, shortestDistancePoint)
        val width = minimizedViewHitRect.width()
        val height = minimizedViewHitRect.height()
        Log2.logDebug(
            TAG, "Relocated minimizedViewHitRect :: $minimizedViewHitRect, W:$width, H:$height", loggingEnabled
        )
    }

    @Deprecated("No longer used")
    private fun legacyAdjustPosition(currX: Int, currY: Int, mvHeight: Int) {
        when (viewMode) {
            ViewMode.SMALL_VIEW -> when (DEFAULT_QUADRANT) {
                Quadrant.QUADRANT_1 -> {
                    val right = minimizedViewHitRect.right
                    val top = minimizedViewHitRect.top
                }
                Quadrant.QUADRANT_2 -> {
                    val right = minimizedViewHitRect.right
                    val bottom = minimizedViewHitRect.bottom
                }
                Quadrant.QUADRANT_3 -> {
                    val left = minimizedViewHitRect.left
                    val bottom = minimizedViewHitRect.bottom
                }
                Quadrant.QUADRANT_4 -> {
                    val left = minimizedViewHitRect.left
                    val top = minimizedViewHitRect.top
                }
            }
            ViewMode.BIG_VIEW -> {
                getEdgeHandledRight(currX)
                getEdgeHandledTopBig(mvHeight, currY)
            }
        }
    }

    private fun relocateWithObstacles(currX: Int, currY: Int) {
        val centerDx = (currX - minimizedViewHitRect.exactCenterX()).toInt()
        val centerDy = (currY - minimizedViewHitRect.exactCenterY()).toInt()
        Log2.logDebug(TAG, "centerDx :: $centerDx, centerDy :: $centerDy", loggingEnabled)
        val centerDiff = Point(centerDx, centerDy)
        subtractOffset(centerDiff, initialCenterDiff)
        adjustCenterDiffForEdges(centerDiff)
        adjustForObstacleOverlap(centerDiff, Rect(minimizedViewHitRect), currX, currY)
        minimizedViewHitRect.offset(centerDiff.x, centerDiff.y)
        val width = minimizedViewHitRect.width()
        val height = minimizedViewHitRect.height()
        Log2.logDebug(TAG, "Relocated minimizedViewHitRect :: $minimizedViewHitRect, W:$width, H:$height", loggingEnabled)
    }

    private fun relocateMinimizedViewTo(currX: Int, currY: Int) {
        if (ignoreAllMinimizedViewCalculations) return

        // Example: view centre (100, 200) grabbed at (120, 220), so initialCenterDiff is (20, 20).
        // A finger at (170, 220) gives (70, 20) minus (20, 20) = (50, 0). The centre moves to
        // (150, 200) and the finger keeps its offset, before adjustCenterDiffForEdges trims the
        // step at the edges.
        val centerDx = (currX - minimizedViewHitRect.exactCenterX()).toInt()
        val centerDy = (currY - minimizedViewHitRect.exactCenterY()).toInt()
        Log2.logDebug(TAG, "centerDx :: $centerDx, centerDy :: $centerDy", loggingEnabled)
        val centerDiff = Point(centerDx, centerDy)
        subtractOffset(centerDiff, initialCenterDiff)
        adjustCenterDiffForEdges(centerDiff)
        minimizedViewHitRect.offset(centerDiff.x, centerDiff.y)
        val width = minimizedViewHitRect.width()
        val height = minimizedViewHitRect.height()
        Log2.logDebug(TAG, "Relocated minimizedViewHitRect :: $minimizedViewHitRect, W:$width, H:$height", loggingEnabled)
    }

    // Angle at origin between (x, y) and point.
    private fun getAngleBetween(x: Double, y: Double, point: Point, origin: Point): Double {
        // The result is the signed difference of two atan2 angles in radians, without wrapping, so
        // it lies between -2π and 2π; getCornerForAngle looks only at its sign.
        val angle1 = Math.atan2(y - origin.y, x - origin.x)
        val angle2 = Math.atan2((point.y - origin.y).toDouble(), (point.x - origin.x).toDouble())
        return angle1 - angle2
    }

    /**
     * For each quadrant, a negative angle picks one presentation corner and any other value the
     * opposite one, e.g. QUADRANT_2 gives bottom-left or top-right.
     */
    private fun getCornerForAngle(angle: Double, quadrant: Quadrant): Point {
        val point = Point()
        if (angle < 0) {
            when (quadrant) {
                Quadrant.QUADRANT_1 -> point.set(presentationHitRect.right, presentationHitRect.bottom)
                Quadrant.QUADRANT_2 -> point.set(presentationHitRect.left, presentationHitRect.bottom)
                Quadrant.QUADRANT_3 -> point.set(presentationHitRect.left, presentationHitRect.top)
                Quadrant.QUADRANT_4 -> point.set(presentationHitRect.right, presentationHitRect.top)
            }
        } else {
            when (quadrant) {
                Quadrant.QUADRANT_1 -> point.set(presentationHitRect.left, presentationHitRect.top)
                Quadrant.QUADRANT_2 -> point.set(presentationHitRect.right, presentationHitRect.top)
                Quadrant.QUADRANT_3 -> point.set(presentationHitRect.right, presentationHitRect.bottom)
                Quadrant.QUADRANT_4 -> point.set(presentationHitRect.left, presentationHitRect.bottom)
            }
        }
        return point
    }

    /**
     * Returns whichever candidate is closer to (currX, currY); on a tie the edge point wins.
     */
    private fun getShortestDistancePoint(currX: Int, currY: Int, diagonalPoint: Point, edgeLinePoint: Point): Point {
        val distanceFromDiagonal = Math.hypot((diagonalPoint.x - currX).toDouble(), (diagonalPoint.y - currY).toDouble())
        val distanceFromEdge = Math.hypot((edgeLinePoint.x - currX).toDouble(), (edgeLinePoint.y - currY).toDouble())
        Log2.logDebug(
            TAG, "distanceFromDiagonal :: $distanceFromDiagonal, distanceFromEdge :: $distanceFromEdge", loggingEnabled
        )
        return if (distanceFromDiagonal < distanceFromEdge) {
            diagonalPoint
        } else {
            edgeLinePoint
        }
    }

    private fun getClosestCornerOf(minRect: Rect, point: Point): Point {
        val d1 = getDistance(getTopLeftPoint(minRect), point)
        val d2 = getDistance(getTopRightPoint(minRect), point)
        val d3 = getDistance(getBottomLeftPoint(minRect), point)
        val d4 = getDistance(getBottomRightPoint(minRect), point)
        val minimizedViewRectWithMinDistance = Math.min(
            Math.min(d3, d4), Math.min(d1, d2)
        )
        if (minimizedViewRectWithMinDistance == d1) {
            return getTopLeftPoint(minRect)
        } else if (minimizedViewRectWithMinDistance == d2) {
            return getTopRightPoint(minRect)
        } else if (minimizedViewRectWithMinDistance == d3) {
            return getBottomLeftPoint(minRect)
        } else {
            return if (minimizedViewRectWithMinDistance == d4) {
                getBottomRightPoint(minRect)
            } else {
                point
            }
        }
    }

    /**
     * Returns currX when the view fits between the padded edges; a view that would pass either
     * edge is placed at the left padding. Example: left 0, padding 30, right 1080 and width 382
     * keep currX 559, since 559 + 382 = 941 ≤ 1050.
     */
    private fun getEdgeHandledLeft(currX: Int, mvWidth: Int): Int {
        Log2.logDebug(
            TAG, "getEdgeHandledLeft :: current minimizedViewHitRect = $minimizedViewHitRect", loggingEnabled
        )
        //Edge cases
        val newLeft: Int
        if (currX < left + edgePadding) {
            newLeft = left + edgePadding
        } else if (currX + mvWidth <= right - edgePadding) {
            newLeft = currX
        } else {
            newLeft = left + edgePadding
        }
        return newLeft
    }

    private fun getEdgeHandledRight(currX: Int): Int {
        Log2.logDebug(
            TAG, "getEdgeHandledLeft :: current minimizedViewHitRect = $minimizedViewHitRect", loggingEnabled
        )
        if (minimizedViewHitRect.right - currX < left) {
            return left + edgePadding
        } else {
            return minimizedViewHitRect.right - currX
        }
    }

    private fun getEdgeHandledTopSmall(mvHeight: Int): Int {
        val maxTop = getMaximumHeight()
        Log2.logDebug(
            TAG, "getEdgeHandledTop :: oldMinimizedViewPos.y = "
                        + oldMinimizedViewPos?.y + ", assignedHeight = " + mvHeight + ", maxHeight = " + maxTop + ", tH = " + height
        )
        val newTop: Int
        if (oldMinimizedViewPos!!.y + mvHeight > maxTop) {
            newTop = maxTop - mvHeight + edgePadding
            Log2.logInfo(TAG, "getEdgeHandledTop :: $newTop", loggingEnabled)
        } else if (oldMinimizedViewPos!!.y < top) {
            newTop = top + edgePadding
            Log2.logWarning(TAG, "getEdgeHandledTop :: $newTop", loggingEnabled)
        } else {
            newTop = oldMinimizedViewPos!!.y
        }
        return newTop
    }

    /**
     * Clamps the top into the available rect: bottom 1890 and height 509 turn a top of 1500 into
     * 1381, and a top above the available top is raised to it.
     */
    private fun getEdgeHandledTopBounds(newTop: Int, mvHeight: Int): Int {
        var newTop = newTop
        val availableHitRect = getEdgeAddedAvailableHitRect()

        Log2.logDebug(
            TAG, "getEdgeHandledTop :: newTop = " + newTop
                    + ", assignedHeight = " + mvHeight + ", availableHitRect = " + availableHitRect
                    + ", tH = " + height, loggingEnabled
        )

        val bottom = availableHitRect.bottom
        val top = availableHitRect.top

        if (newTop + mvHeight > bottom) {
            newTop = bottom - mvHeight
        } else if (newTop < top) {
            newTop = top
        }

        return newTop
    }

    private fun getEdgeHandledTopBig(prevHeight: Int, mvHeight: Int): Int {
        val maxTop = getMaximumHeight()
        Log2.logDebug(
            TAG, "getEdgeHandledTop :: oldMinimizedViewPos.y = "
                    + oldMinimizedViewPos?.y + ", prevHeight = " + prevHeight + ", assignedHeight = " + mvHeight
                    + ", maxHeight = " + maxTop + ", tH = " + height
        )
        Log2.logDebug(
            TAG, "getEdgeHandledTop :: "
                    + "oldMinimizedViewPos = " + oldMinimizedViewPos, loggingEnabled
        )

        val newTop: Int
        if (prevHeight < mvHeight) {
            if (oldMinimizedViewPos!!.y + prevHeight - mvHeight < top) {
                if (oldMinimizedViewPos!!.y + mvHeight > maxTop) {
                    newTop = maxTop - mvHeight + edgePadding
                    Log2.logInfo(TAG, "getEdgeHandledTop-2 :: $newTop", loggingEnabled)
                } else {
                    newTop = oldMinimizedViewPos!!.y
                }
            } else {
                newTop = oldMinimizedViewPos!!.y + prevHeight - mvHeight
                Log2.logInfo(TAG, "getEdgeHandledTop-1 :: $newTop", loggingEnabled)
            }
        } else {
            if (oldMinimizedViewPos!!.y + prevHeight - mvHeight < bottom) {
                newTop = oldMinimizedViewPos!!.y + prevHeight - mvHeight
                Log2.logWarning(TAG, "getEdgeHandledTop-3 :: $newTop", loggingEnabled)
            } else {
                if (oldMinimizedViewPos!!.y + mvHeight < maxTop) {
                    newTop = oldMinimizedViewPos!!.y
                } else {
                    newTop = maxTop - mvHeight + edgePadding
                    Log2.logInfo(TAG, "getEdgeHandledTop-4 :: $newTop", loggingEnabled)
                }
            }
        }
        return newTop
    }

    private fun getBottomFabWidth(): Int {
        var newWidth = 0
        if (bottomFabView != null && minimizedViewHitRect.bottom > bottomFabView!!.top) {
            newWidth = bottomFabView!!.width
        }
        return newWidth
    }

    /**
     * Acts only in SMALL_VIEW with a visible FAB. If the view would cover, at its bottom right,
     * the FAB zone grown by edgePadding, it is shifted left so its right edge meets the zone's
     * left, e.g. zone left 900 and view right 950 give an x offset of -50.
     */
    private fun getBottomFabOffset(currX: Int, currY: Int, mvWidth: Int, mvHeight: Int): Point {
        val offset = Point(0, 0)
        if (viewMode == ViewMode.SMALL_VIEW) {
            val minimizedViewRect = Rect(currX, currY, currX + mvWidth, currY + mvHeight)
            if (bottomFabView != null && bottomFabView!!.visibility == VISIBLE) {
                val bottomFabRect = Rect()
                bottomFabRect[bottomFabView!!.left - edgePadding, bottomFabView!!.top - edgePadding, bottomFabView!!.right + edgePadding] =
                    bottomFabView!!.bottom + edgePadding
                if (minimizedViewRect.bottom > bottomFabRect.top && minimizedViewRect.right > bottomFabRect.left) {
                    offset.x = bottomFabRect.left - minimizedViewRect.right
                    return offset
                } else if (minimizedViewRect.right > bottomFabRect.left
                    && minimizedViewRect.bottom > bottomFabRect.top
                ) {
                    offset.y = bottomFabRect.top - minimizedViewRect.bottom
                }
            }
        }
        return offset
    }

    private fun subtractOffset(p1: Point, p2: Point) {
        p1.x = p1.x - p2.x
        p1.y = p1.y - p2.y
    }

    private fun getDistance(p1: Point, p2: Point): Double {
        return Math.hypot((p1.x - p2.x).toDouble(), (p1.y - p2.y).toDouble())
    }

    /**
     * Linear interpolation from p1 towards p2 by distance / length, e.g. p1 (0, 0), p2 (100, 0)
     * and distance 25 give (25, 0). A distance longer than the line goes past p2, and results are
     * truncated to whole pixels.
     */
    private fun getPointAlongLine(p1: Point, p2: Point, distance: Double): Point {
        val lineDistance = Math.hypot((p2.x - p1.x).toDouble(), (p2.y - p1.y).toDouble())
        Log2.logWarning(TAG, "lineDistance :: $lineDistance", loggingEnabled)
        val fraction = distance / lineDistance
        val adjustedX = ((1 - fraction) * p1.x + fraction * p2.x).toInt()
        val adjustedY = ((1 - fraction) * p1.y + fraction * p2.y).toInt()
        return Point(adjustedX, adjustedY)
    }

    /**
     * Halves are rounded down, so an odd size shrinks by one pixel, e.g. a 301-wide rect becomes
     * 300 wide around the point.
     */
    private fun centerRectAt(rect: Rect, p: Point) {
        val halfWidth = rect.width() / 2
        val halfHeight = rect.height() / 2
        rect[p.x - halfWidth, p.y - halfHeight, p.x + halfWidth] = p.y + halfHeight
    }

    private fun getOffsetFromCenter(rect: Rect, point: Point): Point {
        val relativeX = (point.x - rect.exactCenterX()).toInt()
        val relativeY = (point.y - rect.exactCenterY()).toInt()
        return Point(relativeX, relativeY)
    }

    private fun containsPoint(rect: Rect, point: Point): Boolean {
        return rect.contains(point.x, point.y)
    }

    // Moves point from the source rect's coordinates into the target rect's coordinates.
    private fun mapPointToRect(target: Rect, source: Rect, point: Point): Point {
        val offsetX = point.x - source.left
        val offsetY = point.y - source.top
        return Point(target.left + offsetX, target.top + offsetY)
    }

    private fun isLessThan(first: Int, second: Int): Boolean {
        return first < second
    }

    /**
     * Trims a proposed move so the rect stays inside getEdgeAddedAvailableHitRect. Example:
     * available left 30, rect left 50 and a move of -40 would end at 10, so the move becomes -20.
     * Left and top are checked first, so for a rect larger than the area the right and bottom
     * limits win.
     */
    private fun adjustCenterDiffForEdges(centerDiff: Point) {
        val obstacleMargin = obstacleMargin
        val mRect = minimizedViewHitRect
        val availableHitRect = getEdgeAddedAvailableHitRect()
        if (mRect.left + centerDiff.x < availableHitRect.left) {
            centerDiff.x = availableHitRect.left - mRect.left
        }
        if (mRect.top + centerDiff.y < availableHitRect.top) {
            centerDiff.y = availableHitRect.top - mRect.top
        }
        if (mRect.right + centerDiff.x > availableHitRect.right) {
            centerDiff.x = availableHitRect.right - mRect.right
        }
        if (mRect.bottom + centerDiff.y > availableHitRect.bottom) {
            centerDiff.y = availableHitRect.bottom - mRect.bottom
        }
        // In SMALL_VIEW the visible FAB, grown by obstacleMargin, acts as a block. A rect already
        // below the FAB's top stops at its left side, and one already right of its left stops at
        // its top; e.g. zone left 900, rect right 850 and a move of +80 become +50.
        if (viewMode == ViewMode.SMALL_VIEW
            && bottomFabView != null && bottomFabView!!.visibility == VISIBLE
        ) {
            val rect = Rect()
            rect[bottomFabView!!.left - obstacleMargin, bottomFabView!!.top - obstacleMargin, bottomFabView!!.right + obstacleMargin] =
                bottomFabView!!.bottom + obstacleMargin
            if (mRect.bottom > rect.top && mRect.right + centerDiff.x > rect.left) {
                centerDiff.x = rect.left - mRect.right
            } else {
                if (mRect.right > rect.left && mRect.bottom + centerDiff.y > rect.top) {
                    centerDiff.y = rect.top - mRect.bottom
                }
            }
        }
        Log2.logDebug(
            TAG,
            "Adjusted centerDx :: ${centerDiff.x}, centerDy :: ${centerDiff.y}", loggingEnabled
        )
    }

    /**
     * For each obstacle grown by obstacleMargin, tests the rect moved by centerDiff against it
     * and, on overlap, adds a push-out to centerDiff. The sides of the overlap that lie on the
     * obstacle's border show where the rect came in; an overlap sharing only the obstacle's top
     * edge pushes the rect up by the overlap height. Obstacles are handled in turn, each seeing
     * the centerDiff left by the one before.
     */
    private fun adjustForObstacleOverlap(centerDiff: Point, rect: Rect, currX: Int, currY: Int) {
        var intersects = false
        val obstacleMargin = obstacleMargin
        for (obstacle in obstacleRectMap!!.values) {
            val rectLeft = obstacle.left - obstacleMargin
            val rectRight = obstacle.right + obstacleMargin
            val rectTop = obstacle.top - obstacleMargin
            val rectBottom = obstacle.bottom + obstacleMargin
            val obstacleEdgeRect = Rect(rectLeft, rectTop, rectRight, rectBottom)
            Log2.logInfo(
                TAG, "adjustEdgeCasesForObstacles :: lE = $rectLeft, tE = $rectTop, rE = $rectRight, bE = $rectBottom", loggingEnabled
            )
            Log2.logDebug(TAG, "adjustEdgeCasesForObstacles :: centerDiff = $centerDiff", loggingEnabled)
            Log2.logDebug(TAG, "adjustEdgeCasesForObstacles :: obstacleRect = $obstacle", loggingEnabled)
            Log2.logDebug(TAG, "adjustEdgeCasesForObstacles :: repositionedHitRect = $rect", loggingEnabled)
            Log2.logInfo(TAG, "adjustEdgeCasesForObstacles :: obstacleEdgeRect = $obstacleEdgeRect", loggingEnabled)
            val intersectionRect = Rect()
            val rectToAdjust = Rect(rect)
            rectToAdjust.offset(centerDiff.x, centerDiff.y)
            // Perform Intersection Check
            intersects = intersectionRect.setIntersect(obstacleEdgeRect, rectToAdjust)
            Log2.logWarning(TAG, "****************************** intersects :: $intersects \n", loggingEnabled)
            //If there is an intersection between the two rectangles, adjust the centerDiff accordingly
            if (intersects) {
                Log2.logInfo(
                    TAG, "adjustEdgeCasesForObstacles :: setIntersect = $intersectionRect, oER = $obstacleEdgeRect, rR = $rectToAdjust", loggingEnabled
                )
                var centerDx = 0
                var centerDy = 0
                val iW = intersectionRect.width()
                val iH = intersectionRect.height()
                // True when the overlap is taller than it is wide, so that at a corner a sideways
                // push is the shorter way out.
                val narrowIntersection = iW < iH
                Log2.logInfo(TAG, "adjustEdgeCasesForObstacles :: iW = $iW, iH = $iH", loggingEnabled)

                val irTopLeft = getTopLeftPoint(intersectionRect)
                val irTopRight = getTopRightPoint(intersectionRect)
                val irBottomRight = getBottomRightPoint(intersectionRect)
                val irBottomLeft = getBottomLeftPoint(intersectionRect)
                val oercTopLeft = getTopLeftPoint(obstacleEdgeRect)
                val oercTopRight = getTopRightPoint(obstacleEdgeRect)
                val oercBottomRight = getBottomRightPoint(obstacleEdgeRect)
                val oercBottomLeft = getBottomLeftPoint(obstacleEdgeRect)

                //Which sides of the intersection lie on the sides of the obstacle edge rect.
                val lineSideLeftIntersectingWithRect = isPointOnLine(irTopLeft, oercTopLeft, oercBottomLeft)
                        && isPointOnLine(irBottomLeft, oercTopLeft, oercBottomLeft)
                val lineTopIntersectingWithRect = isPointOnLine(irTopLeft, oercTopLeft, oercTopRight)
                        && isPointOnLine(irTopRight, oercTopLeft, oercTopRight)
                val lineSideRightIntersectingWithRect = isPointOnLine(irTopRight, oercTopRight, oercBottomRight)
                        && isPointOnLine(irBottomRight, oercTopRight, oercBottomRight)
                val lineBottomIntersectingWithRect = isPointOnLine(irBottomLeft, oercBottomLeft, oercBottomRight)
                        && isPointOnLine(irBottomRight, oercBottomLeft, oercBottomRight)
                Log2.logInfo(
                    TAG, "adjustEdgeCasesForObstacles :: intersectionRectSidesOnLine :: l = "
                            + lineSideLeftIntersectingWithRect + ", t = " + lineTopIntersectingWithRect + ", r = " + lineSideRightIntersectingWithRect + ", b = " + lineBottomIntersectingWithRect, loggingEnabled
                )

                //Push the view out through the side of the obstacle it entered, along the shorter overlap on corners.
                when {
                    lineSideLeftIntersectingWithRect && lineTopIntersectingWithRect -> {
                        if (narrowIntersection) {
                            centerDx = -iW
                        } else {
                            centerDy = -iH
                        }
                    }
                    lineTopIntersectingWithRect && lineSideRightIntersectingWithRect -> {
                        if (narrowIntersection) {
                            centerDx = iW
                        } else {
                            centerDy = -iH
                        }
                    }
                    lineSideRightIntersectingWithRect && lineBottomIntersectingWithRect -> {
                        if (narrowIntersection) {
                            centerDx = iW
                        } else {
                            centerDy = iH
                        }
                    }
                    lineBottomIntersectingWithRect && lineSideLeftIntersectingWithRect -> {
                        if (narrowIntersection) {
                            centerDx = -iW
                        } else {
                            centerDy = iH
                        }
                    }
                    lineTopIntersectingWithRect -> {
                        centerDy = -iH
                    }
                    lineSideRightIntersectingWithRect -> {
                        centerDx = iW
                    }
                    lineBottomIntersectingWithRect -> {
                        centerDy = iH
                    }
                    lineSideLeftIntersectingWithRect -> {
                        centerDx = -iW
                    }
                }
                Log2.logWarning(TAG, "============================\n", loggingEnabled)
                Log2.logDebug(TAG, "adjustEdgeCasesForObstacles :: repositioned: X = " + centerDx + ", Y = " + centerDy, loggingEnabled)
                Log2.logWarning(TAG, "adjustEdgeCasesForObstacles :: centerDiff: " + centerDiff, loggingEnabled)
                Log2.logWarning(TAG, "adjustEdgeCasesForObstacles :: initialCenterDiff: $initialCenterDiff", loggingEnabled)

                val initialDownPoint = initialDownPoint
                val initialDownRect = initialDownRect
                val initialDownRectCenterX = initialDownRect.exactCenterX().toInt()
                val initialDownRectCenterY = initialDownRect.exactCenterY().toInt()
                val diffX = initialDownPoint.x - initialDownRect.exactCenterX().toInt()
                val diffY = initialDownPoint.y - initialDownRect.exactCenterY().toInt()
                Log2.logInfo(
                    TAG,
                    "adjustEdgeCasesForObstacles :: initialDownPoint: " + initialDownPoint + ", initialDownRect: " + initialDownRect + ", " +
                            "initialDownRectCenter: (" + initialDownRectCenterX + ", " + initialDownRectCenterY + "), diff: (" +
                            diffX + ", " + diffY + ")", loggingEnabled
                )
                val unmovedDownPoint = Point(currX, currY)
                val unmovedRectCenterX = rect.exactCenterX().toInt()
                val unmovedRectCenterY = rect.exactCenterY().toInt()
                val unmovedDiffX = currX - rect.exactCenterX().toInt()
                val unmovedDiffY = currY - rect.exactCenterY().toInt()
                Log2.logInfo(
                    TAG,
                    "adjustEdgeCasesForObstacles :: movedDownPoint: " + unmovedDownPoint + ", unmovedRect: " + rect +
                            ", unmovedRectCenter: (" + unmovedRectCenterX + ", " + unmovedRectCenterY + "), diff: (" +
                            unmovedDiffX + ", " + unmovedDiffY + ")", loggingEnabled
                )
                // The push-out is added to the already trimmed move, so the final offset is the
                // finger move plus the correction.
                centerDiff.x += centerDx
                centerDiff.y += centerDy
                Log2.logWarning(TAG, "adjustEdgeCasesForObstacles :: new centerDiff: $centerDiff", loggingEnabled)
                Log2.logWarning(TAG, "============================\n", loggingEnabled)
            }
        }
        Log2.logDebug(
            TAG,
            "intersects? $intersects #############################\n", loggingEnabled
        )
    }

    private fun adjustMinimizedViewForObstacles(centerDiff: Point, rect: Rect) {
        val obstacleMargin = obstacleMargin
        for (obstacleRect in obstacleRectMap!!.values) {
            if (isWithinObstacleMargin(obstacleRect, rect, obstacleMargin)) {
                Log2.logDebug(TAG, "adjustEdgeCasesForObstacles :: obstacleRect = $obstacleRect", loggingEnabled)
                Log2.logDebug(TAG, "adjustEdgeCasesForObstacles :: repositionedHitRect = $rect", loggingEnabled)
                val rectLeft = obstacleRect.left - obstacleMargin
                val rectRight = obstacleRect.right + obstacleMargin
                val rectTop = obstacleRect.top - obstacleMargin
                val rectBottom = obstacleRect.bottom + obstacleMargin
                Log2.logInfo(
                    TAG, "adjustEdgeCasesForObstacles :: lE = $rectLeft, rE = $rectRight, tE = $rectTop, bE = $rectBottom", loggingEnabled
                )
                Log2.logDebug(TAG, "adjustEdgeCasesForObstacles :: centerDiff = $centerDiff", loggingEnabled)

                val obstacleEdgeRect = Rect(rectLeft, rectTop, rectRight, rectBottom)
                //LeftSide
                if (rect.left + centerDiff.x < rectRight && isOverlapInDirection(obstacleEdgeRect, rect, 2)) {
                    val newX = centerDiff.x + rectRight - rect.left
                    Log2.logDebug(TAG, "adjustEdgeCasesForObstacles :: 1 newX = $newX", loggingEnabled)
                }

                //TopSide
                if (rect.top + centerDiff.y < rectBottom && isOverlapInDirection(obstacleEdgeRect, rect, 3)) {
                    val newY = centerDiff.y + rectBottom - rect.top
                    Log2.logDebug(TAG, "adjustEdgeCasesForObstacles :: 2 newY = $newY", loggingEnabled)
                }

                //RightSide
                if (rect.right + centerDiff.x > rectLeft && isOverlapInDirection(obstacleEdgeRect, rect, 0)) {
                    val newX = centerDiff.x + rectLeft - rect.right
                    Log2.logDebug(TAG, "adjustEdgeCasesForObstacles :: 3 newX = $newX", loggingEnabled)
                }

                //BottomSide
                if (rect.bottom + centerDiff.y > rectTop && isOverlapInDirection(obstacleEdgeRect, rect, 1)) {
                    val newY = centerDiff.y + rectTop - rect.bottom
                    Log2.logDebug(TAG, "adjustEdgeCasesForObstacles :: 4 newY = $newY", loggingEnabled)
                }
            }
        }
        Log2.logDebug(TAG, "adjustEdgeCasesForObstacles :: repositionedCenterDiff = $centerDiff", loggingEnabled)
        Log2.logWarning(
            TAG, "adjustEdgeCasesForObstacles :: minimizedViewHitRect = $minimizedViewHitRect", loggingEnabled
        )
        minimizedViewHitRect.offset(centerDiff.x, centerDiff.y)
        Log2.logInfo(
            TAG, "adjustEdgeCasesForObstacles :: minimizedViewHitRect = $minimizedViewHitRect", loggingEnabled
        )
        Log2.logDebug(TAG, "===\n", loggingEnabled)
        Log2.logDebug(TAG, "===\n", loggingEnabled)
    }

    /**
     * Grows the obstacle by the margin on every side, e.g. (100, 100, 200, 200) with margin 30
     * becomes (70, 70, 230, 230), then checks for an overlap with non-empty area. A null obstacle
     * never matches.
     */
    private fun isWithinObstacleMargin(obstacleRect: Rect?, rect: Rect, obstacleMargin: Int): Boolean {
        if (obstacleRect != null) {
            val obstacleMarginAdjustedRect = Rect(obstacleRect)
            obstacleMarginAdjustedRect.inset(-obstacleMargin, -obstacleMargin)
            return Rect.intersects(obstacleMarginAdjustedRect, rect)
        }
        return false
    }

    /**
     * Treats the Point as a proposed centre and pulls it back so that a rect of the minimized
     * view's size centred there stays inside the presentation rect; e.g. width 300 and left bound
     * 0 move a centre x of 100 to 150.
     */
    private fun clampCenterToPresentationRect(centerDiff: Point) {
        val halfWidth = minimizedViewHitRect.width() / 2
        val halfHeight = minimizedViewHitRect.height() / 2
        if (centerDiff.x - halfWidth < presentationHitRect.left) {
            centerDiff.x = presentationHitRect.left + halfWidth
        }
        if (centerDiff.y - halfHeight < presentationHitRect.top) {
            centerDiff.y = presentationHitRect.top + halfHeight
        }
        if (centerDiff.x + halfWidth > presentationHitRect.right) {
            centerDiff.x = presentationHitRect.right - halfWidth
        }
        if (centerDiff.y + halfHeight > presentationHitRect.bottom) {
            centerDiff.y = presentationHitRect.bottom - halfHeight
        }
    }

    private fun intersectsObstacle(rect: Rect): Boolean {
        for (obstacle in obstacleRectMap!!.values) {
            if (isWithinObstacleMargin(obstacle, rect, edgePadding)) {
                return true
            }
        }
        return false
    }

    // direction: 0 = rect left of obstacle, 1 = above, 2 = right of it, 3 = below.
    private fun isOverlapInDirection(obstacleRect: Rect, rect: Rect, direction: Int): Boolean {
        // Each direction needs the centres offset that way by at least three quarters of the
        // summed sizes, while staying within the summed sizes across. For direction 0, widths 100
        // and 200 need dx ≤ -225, and heights 100 and 100 need |dy| < 200.
        val obstacleRectWidth = obstacleRect.width()
        val rectWidth = rect.width()
        val obstacleRectHeight = obstacleRect.height()
        val rectHeight = rect.height()
        val dx = (rect.exactCenterX() - obstacleRect.exactCenterX()).toInt()
        val dy = (rect.exactCenterY() - obstacleRect.exactCenterY()).toInt()
        when (direction) {
            0 -> if (dx < 0 && Math.abs(dx) >= (obstacleRectWidth + rectWidth) * 0.75
                && Math.abs(dy) < rectHeight + obstacleRectHeight
            ) {
                return true
            }
            1 -> if (dy < 0 && Math.abs(dy) >= (obstacleRectHeight + rectHeight) * 0.75
                && Math.abs(dx) < rectWidth + obstacleRectWidth
            ) {
                return true
            }
            2 -> if (dx > 0 && Math.abs(dx) >= (obstacleRectWidth + rectWidth) * 0.75
                && Math.abs(dy) < rectHeight + obstacleRectHeight
            ) {
                return true
            }
            3 -> if (dy > 0 && Math.abs(dy) >= (obstacleRectHeight + rectHeight) * 0.75
                && Math.abs(dx) < rectWidth + obstacleRectWidth
            ) {
                return true
            }
        }
        return false
    }

    private fun isPointOnLine(thisPoint: Point, point1: Point, point2: Point): Boolean {
        Log2.logWarning(
            TAG, "onLine :: point1 = $point1, point2 = $point2, this = $thisPoint", loggingEnabled
        )
        // For horizontal and vertical segments the point must share the fixed coordinate and lie
        // between the ends, checked by the two partial distances adding up to the full length: on
        // (0, 5)-(10, 5), the point (4, 5) gives 4 + 6 = 10.
        if (point1.y == point2.y) { //Horizontal line
            if (thisPoint.y == point1.y) {
                val abs = Math.abs(thisPoint.x - point1.x)
                return (abs + Math.abs(point2.x - thisPoint.x)
                        == Math.abs(point2.x - point1.x))
            }
        } else if (point1.x == point2.x) { //Vertical line
            if (thisPoint.x == point1.x) {
                val abs = Math.abs(thisPoint.y - point1.y)
                return (abs + Math.abs(point2.y - thisPoint.y)
                        == Math.abs(point2.y - point1.y))
            }
        } else {
            val lhsEquation = (thisPoint.y - point1.y) / (point2.y - point1.y)
            val rhsEquation = (thisPoint.x - point1.x) / (point2.x - point1.x)
            Log2.logWarning(
                TAG, "onLine :: lSE = $lhsEquation, rSE = $rhsEquation", loggingEnabled
            )
            if (lhsEquation == rhsEquation) {
                return true
            }
        }
        return false
    }

    /**
     * Adds 0.5 before truncating, to round to the nearest pixel: 10dp at density 2.75 is 27.5 +
     * 0.5 = 28.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * Only ACTION_DOWN can start a drag. A down inside the given rect records the pointer, which
     * onDown and onTouchEvent later read as the drag marker; all other actions return false.
     */
    private fun onMinimizedViewTouchDown(minimizedViewHitRect: Rect?, ev: MotionEvent): Boolean {
        val touchDownCoordinates = MotionEvent.ACTION_DOWN == ev.action
        var touchCoordinates = false
        if (touchDownCoordinates) {
            val currX = ev.x.toInt()
            val currY = ev.y.toInt()
            touchCoordinates = minimizedViewHitRect != null && minimizedViewHitRect.contains(currX, currY)
            if (touchCoordinates) {
                setOldPointerPosition(currX, currY)
                Log2.logError(
                    TAG, "currX:$currX, currY:$currY, minimizedViewHitRect :: ${this.minimizedViewHitRect}", loggingEnabled
                )
            }
        }
        return touchCoordinates
    }

    private fun isEventInRect(minimizedViewHitRect: Rect?, ev: MotionEvent?): Boolean {
        return minimizedViewHitRect != null && ev != null &&
                minimizedViewHitRect.contains(ev.x.toInt(), ev.y.toInt())
    }

    /**
     * Matches by id, not by identity, so two different views with the same id, including two views
     * with no id, count as the same.
     */
    fun isExpandedView(view: View): Boolean {
        return expandedView != null && expandedView!!.id == view.id
    }

    fun isMinimizedView(view: View): Boolean {
        return minimizedView != null && minimizedView!!.id == view.id
    }

    /**
     * Clears the reference first, so with no tagged child it ends as null and layoutViews then
     * does nothing.
     */
    private fun findMinimizedView() {
        minimizedView = null
        val childCount = childCount
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            val tag = childView.tag
            if (tag is String) {
                if (tag == MINIMIZED_VIEW_TAG) {
                    minimizedView = childView
                    break
                }
            }
        }
    }

    private fun findExpandedView() {
        expandedView = null
        val childCount = childCount
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            val tag = childView.tag
            if (tag is String) {
                if (tag == EXPANDED_VIEW_TAG) {
                    expandedView = childView
                    break
                }
            }
        }
    }

    /**
     * Reads the hit rect again first, so the snapshot and the centre offset refer to where the
     * view is now, not to where an earlier drag left the rect.
     */
    private fun setInitialDownPoint(x: Int, y: Int) {
        //Reset all rects.
        calculateMinimizedViewRect()
        initialDownPoint[x] = y
        initialDownRect.set(minimizedViewHitRect)
        val centerDx = (x - minimizedViewHitRect.exactCenterX()).toInt()
        val centerDy = (y - minimizedViewHitRect.exactCenterY()).toInt()
        initialCenterDiff = Point(centerDx, centerDy)
    }

    /**
     * getHitRect reports the view's bounds in this layout including translation, so it picks up
     * the x and y set by the drag code. With no minimized view, the rect keeps its old value.
     */
    private fun calculateMinimizedViewRect() {
        if (ignoreAllMinimizedViewCalculations) return

        Log2.logInfo(TAG, "calculateMinimizedViewRect b4 :: $minimizedViewHitRect", loggingEnabled)
        minimizedView?.getHitRect(minimizedViewHitRect)
        Log2.logWarning(TAG, "calculateMinimizedViewRect :: $minimizedViewHitRect", loggingEnabled)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun minimizeView(view: View, width: Int, height: Int, aspectLayoutScale: Float) {
        if (ignoreAllMinimizedViewCalculations) return

        // Width is width × aspectLayoutScale, but height comes from width / 1.3, e.g. a width of
        // 382 gives 293. The height argument only feeds the placement below.
        val viewToMinimizeLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )

        viewToMinimizeLayoutParams.width = (aspectLayoutScale * width).toInt()
        viewToMinimizeLayoutParams.height = (width / 1.3).toInt()
        view.layoutParams = viewToMinimizeLayoutParams

        Log2.logDebug(
            TAG, "Elevation viewToMinimizeLayoutParams.width :: " + viewToMinimizeLayoutParams.width +
                    ", viewToMinimizeLayoutParams.height :: " + viewToMinimizeLayoutParams.height, loggingEnabled
        )

        if (minimizedViewBackgroundResource > -1) {
            view.setBackgroundResource(minimizedViewBackgroundResource)
        }

        // The minimized view's elevation is the obstacle margin in pixels, e.g. 30 for 10dp at
        // density 3.
        var parentZ = obstacleMargin.toFloat()

        val oldLeft: Int
        val oldTop: Int
        // The first placement goes to the bottom-right corner inside the padding: layout right
        // 1080, width 382 and padding 30 give left 668. right and bottom here are this layout's
        // own edges in its parent.
        if (oldMinimizedViewPos == null) {
            storeOldMinimizedViewPos(
                right - width - edgePadding, bottom - height - edgePadding
            )
            oldLeft = oldMinimizedViewPos!!.x
            oldTop = oldMinimizedViewPos!!.y
        } else {
            when (viewMode) {
                ViewMode.SMALL_VIEW, ViewMode.BIG_VIEW -> {
                    //Keep the touch point at the same relative spot of the resized view.
                    val downX = initialDownPoint.x
                    val offsetX = downX - initialDownRect.left
                    val offsetY = initialDownPoint.y - initialDownRect.top
                    // Example: a down at (750, 1400) on a 300 × 200 rect at (600, 1300) sits at
                    // half width and half height. For a 382 × 509 view the left becomes 750 - 191
                    // = 559 and the top 1400 - 254 = 1146, before the edge and FAB limits are
                    // applied.
                    val scaledLeft = downX - (offsetX.toFloat() / initialDownRect.width() * width).toInt()
                    val scaledTop = initialDownPoint.y - (offsetY.toFloat() / initialDownRect.height() * height).toInt()
                    val edgeHandledLeft = getEdgeHandledLeft(scaledLeft, width)
                    val edgeHandledTop = getEdgeHandledTopBounds(scaledTop, height)
                    val fabOffset = getBottomFabOffset(edgeHandledLeft, edgeHandledTop, width, height)
                    oldLeft = fabOffset.x + edgeHandledLeft
                    oldTop = fabOffset.y + edgeHandledTop
                }
            }
        }

        Log2.logInfo(
            TAG,
            "oldMinimizedViewPos onNeed :: $oldMinimizedViewPos", loggingEnabled
        )
        Log2.logDebug(
            TAG, "$viewMode :: oldLeft = $oldLeft, oldTop = $oldTop", loggingEnabled
        )

        view.x = oldLeft.toFloat()
        view.y = oldTop.toFloat()

        //Fix elevation for minimized view
        if (parentZ <= 0) {
            parentZ = obstacleMargin.toFloat()
        }

        // With elevationEnabled, z is set directly; otherwise the compat call sets the elevation.
        if (elevationEnabled) {
            view.z = parentZ
        } else {
            ViewCompat.setElevation(view, parentZ)
        }

        Log2.logInfo(
            TAG,
            "Elevation oldLeft :: $oldLeft, oldTop :$oldTop, oldZ:$parentZ", loggingEnabled
        )

        val visibility = view.visibility
        Log2.logDebug(
            TAG,
            "viewToMinimize visibility ::$visibility", loggingEnabled
        )
        storeOldMinimizedViewPos(oldLeft, oldTop)
        // A disabled view gets no click callbacks; this layout intercepts its touches for dragging
        // instead.
        view.isEnabled = false
        calculateMinimizedViewRect()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        Log2.logDebug(TAG, "\n\nonLayout :: changed :: $changed", loggingEnabled)
        // A failure in the framework layout is printed and ends this pass, so no child sizing runs
        // on a half laid-out tree.
        try {
            super.onLayout(changed, l, t, r, b)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            // layoutChanged latches to true. Only initRects clears it, so a later onLayout with
            // changed = false cannot hide a pending re-initialisation.
            if (!layoutChanged) {
                layoutChanged = changed
            }
            if (layoutChanged || forceDrawViews) {
                // Runs before layoutViews, which needs both children; it searches only when a
                // reference is missing.
                ensureViewsFound()
                layoutViews(expandedView, minimizedView)
                scheduleLayoutInit()
            }
            Log2.logWarning(TAG, "Rect onLayout ::", loggingEnabled)
            // Read on every pass, so the hit rect follows layout changes even when no re-init is
            // needed.
            calculateMinimizedViewRect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected fun layoutViews(expandedView: View?, minimizedView: View?) {
        if (ignoreAllMinimizedViewCalculations) return

        // Both roles must be present; when either is missing, nothing is resized.
        if (expandedView == null || minimizedView == null) {
            return
        }
        val mW = getMinimizedViewWidth(viewMode)
        val mH = getMinimizedViewHeight(mW)
        Log2.logDebug(
            TAG,
            "videoViewRequested = $viewMode, mW = $mW, mH = $mH", loggingEnabled
        )

        // The expanded view gets this layout's exact pixel size and sits at (0, 0); the
        // MATCH_PARENT values from the constructor are replaced at once.
        if (fillParentOnExpand) {
            val expandedViewLayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            expandedViewLayoutParams.width = width
            expandedViewLayoutParams.height = height
            expandedView.layoutParams = expandedViewLayoutParams
            expandedView.x = 0f
            expandedView.y = 0f
            // The expanded view's z is copied from this layout; the minimized view's z is set
            // separately in minimizeView.
            if (elevationEnabled) {
                expandedView.z = z
                Log2.logInfo(
                    TAG,
                    "Elevation Parent's Left() :: $left, Top() :$top, getZ:$z", loggingEnabled
                )
                Log2.logDebug(
                    TAG, "Elevation viewToExpandLayoutParams.width :: " + expandedViewLayoutParams.width
                            +
                            ", viewToExpandLayoutParams.height :: " + expandedViewLayoutParams.height, loggingEnabled
                )
            } else {
                val parentZ = ViewCompat.getElevation(this)
                ViewCompat.setElevation(expandedView, parentZ)
                Log2.logInfo(
                    TAG, "Elevation Parent's Left() :: " + left + ", Top() :" + top +
                            ", parentZ:" + parentZ, loggingEnabled
                )
            }
        }
        expandedView.isEnabled = true

        // The minimized view is sized last, with a scale of 1.
        minimizeView(minimizedView, mW, mH, 1f)
    }

    private fun animateViewSize(view: View, targetWidth: Int, targetHeight: Int) {
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val params = view.layoutParams
                params.width = (targetWidth * interpolatedTime).toInt()
                params.height = (targetHeight * interpolatedTime).toInt()
                view.requestLayout()
            }
        }
        animation.duration = 500
        if (minimizedView != null) {
            minimizedView!!.startAnimation(animation)
        }
    }

    /**
     * Starts at 0.5 and adds 0.005 each time a frame is applied, so the final size depends on how
     * many frames are drawn in the 500 ms, not on interpolatedTime.
     */
    fun animateScaleUp() {
        val scaleAnimation: Animation = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float, t: Transformation
            ) {
                Log2.logDebug(
                    TAG, "interpolatedTime = $interpolatedTime", loggingEnabled
                )
                t.matrix.setScale(scale, scale)
                scale += 0.005f
            }
        }
        scale = 0.5f
        scaleAnimation.duration = 500
        if (minimizedView != null) {
            minimizedView!!.startAnimation(scaleAnimation)
        }
    }

    /**
     * Based on the smaller of the padded width and height. Example: 1080 × 1920 with padding 30
     * gives min(1020, 1860) = 1020, so BIG_VIEW gives 1020 and SMALL_VIEW 1020 / 2.67 = 382.
     */
    private fun getMinimizedViewWidth(viewModeRequested: ViewMode): Int {
        val availableWidth = getAvailableWidth()
        val maximumHeight = getMaximumHeight()
        val minimumDimension = Math.min(availableWidth, maximumHeight)
        Log2.logWarning(
            TAG, "availableWidth = $availableWidth, maximumHeight = $maximumHeight", loggingEnabled
        )
        return if (viewModeRequested == ViewMode.BIG_VIEW) {
            (minimumDimension / 1f).toInt()
        } else {
            (minimumDimension / 2.67f).toInt()
        }
    }

    /**
     * A width of 0 or less gives 0 instead of a negative height; 382 / 3 × 4 = 509.33, truncated
     * to 509.
     */
    private fun getMinimizedViewHeight(minimizedViewWidth: Int): Int {
        return if (minimizedViewWidth > 0) (minimizedViewWidth / aspectWidth * aspectHeight).toInt() else 0
    }

    private fun setupGlobalLayoutListener() {
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {

            // Both start as null, so the first layout is always treated as a change.
            var lastMinimizedVisible: Boolean? = null
            var lastExpandedVisible: Boolean? = null

            // Runs on every global layout but acts only when the visibility pair changes. Hiding
            // the minimized view resets its corner, size and position; both views visible
            // schedules init; the minimized view visible with the expanded one hidden first swaps
            // the roles.
            override fun onGlobalLayout() {
                val expandedViewVisible = isExpandedViewVisible()
                val minimizedViewVisible = isMinimizedViewVisible()
                Log2.logDebug(TAG, "\n\nonGlobalLayout :: expandedViewVisible = "
                                + "$expandedViewVisible, minimizedViewVisible = $minimizedViewVisible", loggingEnabled)
                if (isSameVisibilityState(expandedViewVisible, minimizedViewVisible)) {
                    Log2.logWarning(TAG, "onGlobalLayout :: sameVisibilityState, so return!", loggingEnabled)
                    return
                }
                lastExpandedVisible = expandedViewVisible
                lastMinimizedVisible = minimizedViewVisible
                if (resetQuadrantOnHide && !minimizedViewVisible) {
                    quadrant = DEFAULT_QUADRANT
                }
                if (!minimizedViewVisible) {
                    viewMode = ViewMode.SMALL_VIEW
                    oldMinimizedViewPos = null
                    refreshViewsAndRects()
                    setToggleViewInProgress(false)
                }
                // Returning here keeps the role swap below for the case where only the minimized
                // view is visible.
                if (expandedViewVisible && minimizedViewVisible) {
                    scheduleLayoutInit()
                    return
                }
                if (minimizedViewVisible) {
                    // Swaps the roles: the visible minimized view becomes the expanded one, and
                    // the hidden expanded view becomes the minimized one.
                    tagViewsForMinimize()
                    scheduleLayoutInit()
                }
            }

            //Only act when the visibility state changes.
            fun isSameVisibilityState(expandedViewVisible: Boolean, minimizedViewVisible: Boolean): Boolean {
                return lastExpandedVisible != null && lastMinimizedVisible != null
                        && lastExpandedVisible == expandedViewVisible
                        && lastMinimizedVisible == minimizedViewVisible
            }
        }
        globalLayoutListener = listener
        viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    private fun isExpandedViewVisible(): Boolean {
        return isViewVisible(expandedView)
    }

    private fun isMinimizedViewVisible(): Boolean {
        return isViewVisible(minimizedView)
    }

    private fun isViewVisible(view: View?): Boolean {
        // A null view counts as not visible, since null never equals VISIBLE.
        return view?.visibility == VISIBLE
    }

    /**
     * Dropping the position makes the next minimizeView place the view at the bottom-right
     * default.
     */
    private fun resetViewState() {
        oldMinimizedViewPos = null
        setToggleViewInProgress(false)
    }

    protected fun animateToQuadrant(minimizedViewRect: Rect, toQuadrant: Quadrant?) {
        // The target must be non-null and the slots must exist. quadrant is updated at once in
        // both paths, even before an animated move ends.
        val destinationRect = getMinimizedRectForQuadrant(toQuadrant!!)
        if (!animationEnabled) {
            quadrant = toQuadrant
            setMinimizedViewRelativeLayoutPosition(destinationRect)
            return
        }
        val minimizedView = minimizedView!!
        // Moves by translation deltas over 100 ms with the accelerate interpolator. When the
        // animation ends, the view's x and y are set to the slot's left and top.
        minimizedView.animate().setInterpolator(interpolator)
            .translationXBy((destinationRect.left - minimizedViewRect.left).toFloat())
            .translationYBy((destinationRect.top - minimizedViewRect.top).toFloat())
            .setDuration(100L).setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    setMinimizedViewRelativeLayoutPosition(destinationRect)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        quadrant = toQuadrant
    }

    fun snapMinimizedViewToQuadrant() {

        if (ignoreAllMinimizedViewCalculations) return

        // Picks the region that contains the view's centre: a 1080 × 1920 area splits at (540,
        // 960), so a centre at (700, 300) lies in QUADRANT_1, the top-right one.
        updateMinimizedViewCenter(minimizedViewHitRect)
        val minimizedViewQuadrant = getQuadrantOfPoint(minimizedViewCenter)

        if (animationEnabled) {
            animateToQuadrant(minimizedViewHitRect, minimizedViewQuadrant)
        }
    }

    /**
     * Rect.contains includes the left and top edges but not the right and bottom, so a centre on
     * the split line x = 540 counts as the right side. A point in none of the regions, such as one
     * outside the area, falls back to QUADRANT_2.
     */
    private fun getQuadrantOfPoint(point: Point): Quadrant {
        if (ignoreAllMinimizedViewCalculations) return Quadrant.QUADRANT_2

        return if (presentationQuadrantRects!![0].contains(point.x, point.y)) {
            Quadrant.QUADRANT_1
        } else if (presentationQuadrantRects!![1].contains(point.x, point.y)) {
            Quadrant.QUADRANT_2
        } else if (presentationQuadrantRects!![2].contains(point.x, point.y)) {
            Quadrant.QUADRANT_3
        } else if (presentationQuadrantRects!![3].contains(point.x, point.y)) {
            Quadrant.QUADRANT_4
        } else {
            Quadrant.QUADRANT_2
        }
    }

    /**
     * Creates the Point on first use and updates it in place afterwards.
     */
    private fun storeOldMinimizedViewPos(left: Int, top: Int) {
        if (oldMinimizedViewPos == null) {
            oldMinimizedViewPos = Point()
        }
        Log2.logDebug(TAG, "setOldMinimizedViewPos :: l = $left, t = $top", loggingEnabled)
        if (oldMinimizedViewPos != null) {
            oldMinimizedViewPos!![left] = top
        }
    }

    /**
     * The QUADRANT_1 to QUADRANT_4 order must match the insertion order in
     * initMinimizedQuadrantRects: top-right, bottom-right, bottom-left, top-left.
     */
    private fun getMinimizedRectForQuadrant(quadrant: Quadrant): Rect {
        Log2.logInfo(TAG, "getMinimizedViewRectForQuadrant :: $minimizedQuadrantRects", loggingEnabled)
        return when (quadrant) {
            Quadrant.QUADRANT_1 -> minimizedQuadrantRects!![0]
            Quadrant.QUADRANT_2 -> minimizedQuadrantRects!![1]
            Quadrant.QUADRANT_3 -> minimizedQuadrantRects!![2]
            Quadrant.QUADRANT_4 -> minimizedQuadrantRects!![3]
        }
    }

    private fun getExpandedRectForQuadrant(quadrant: Quadrant): Rect {
        return if (ignoreAllMinimizedViewCalculations) {
            presentationQuadrantRects!![1]
        } else when (quadrant) {
            Quadrant.QUADRANT_1 -> presentationQuadrantRects!![0]
            Quadrant.QUADRANT_2 -> presentationQuadrantRects!![1]
            Quadrant.QUADRANT_3 -> presentationQuadrantRects!![2]
            Quadrant.QUADRANT_4 -> presentationQuadrantRects!![3]
        }
    }

    private fun tagViewsForMinimize() {
        if (isMinimizedViewVisible()) {
            clearViewTags()
            if (expandedView != null) {
                expandedView!!.tag = MINIMIZED_VIEW_TAG
            }
            if (minimizedView != null) {
                minimizedView!!.tag = EXPANDED_VIEW_TAG
            }
            refreshViewsAndRects()
        }
    }

    /**
     * Reads the roles again from the tags, then resizes both children.
     */
    private fun refreshViewsAndRects() {
        findExpandedView()
        findMinimizedView()
        layoutViews(expandedView, minimizedView)
    }

    /**
     * Public entry for callers that changed the tags, e.g. through swapViewTags.
     */
    fun refreshViews() {
        refreshViewsAndRects()
    }

    /**
     * Searches only when a role is missing, so tags changed later are picked up only through
     * refreshViews or the layout listener. Returns true when it searched, not when it found views.
     */
    private fun ensureViewsFound(): Boolean {
        var found = false
        if (expandedView == null || minimizedView == null) {
            handler = getHandler()
            findExpandedView()
            findMinimizedView()
            found = true
        }
        return found
    }

    /**
     * Stores the rect's integer centre for getQuadrantOfPoint.
     */
    private fun updateMinimizedViewCenter(minimizedViewRect: Rect) {

        if (ignoreAllMinimizedViewCalculations) return

        minimizedViewCenter[minimizedViewRect.exactCenterX().toInt()] =
            minimizedViewRect.exactCenterY().toInt()
        Log2.logDebug(
            TAG, "minimizedViewCenter :: $minimizedViewCenter", loggingEnabled
        )
    }

    private fun scheduleRepositionMinimizedView() {
        if (ignoreAllMinimizedViewCalculations) return

        post {
            calculateMinimizedViewRect()
            val minimizedViewLeft = minimizedViewHitRect.left
            val minimizedViewTop = minimizedViewHitRect.top

            // Starting and ending at the view's own top-left makes the finger move cancel out:
            // centerDiff is (left - cx) - (left - cx) = 0. Only the edge and FAB trimming in
            // adjustCenterDiffForEdges then moves the view, e.g. out of a newly set top obstacle
            // band.
            setInitialDownPoint(minimizedViewLeft, minimizedViewTop)

            moveToNewPosition(minimizedViewLeft, minimizedViewTop)
        }
    }

    private fun getTopLeftPoint(rect: Rect): Point {
        return Point(rect.left, rect.top)
    }

    private fun getTopRightPoint(rect: Rect): Point {
        return Point(rect.right, rect.top)
    }

    private fun getBottomRightPoint(rect: Rect): Point {
        return Point(rect.right, rect.bottom)
    }

    private fun getBottomLeftPoint(rect: Rect): Point {
        return Point(rect.left, rect.bottom)
    }

    private fun getCornerPointsInside(intersectionRect: Rect, minimizedViewRect: Rect): List<Point> {
        val corners: MutableList<Point> = ArrayList<Point>()

        //Top left
        val topLeft: Point = getTopLeftPoint(minimizedViewRect)
        if (intersectionRect.contains(topLeft.x, topLeft.y)) {
            corners.add(topLeft)
        }

        //Top right
        val topRight: Point = getTopRightPoint(minimizedViewRect)
        if (intersectionRect.contains(topRight.x, topRight.y)) {
            corners.add(topRight)
        }

        //Bottom right
        val bottomRight: Point = getBottomRightPoint(minimizedViewRect)
        if (intersectionRect.contains(bottomRight.x, bottomRight.y)) {
            corners.add(bottomRight)
        }

        //Bottom left
        val bottomLeft: Point = getBottomLeftPoint(minimizedViewRect)
        if (intersectionRect.contains(bottomLeft.x, bottomLeft.y)) {
            corners.add(bottomLeft)
        }
        return corners
    }

    /**
     * Acts only when both views are children of this layout by id, and clears the old role tags
     * first, so each role ends on one child. Nothing is resized here; the new roles take effect at
     * refreshViews.
     */
    fun swapViewTags(expandedView: View?, minimizedView: View?) {
        if (hasChildView(expandedView) && hasChildView(minimizedView)) {
            clearViewTags()
            expandedView?.tag = EXPANDED_VIEW_TAG
            minimizedView?.tag = MINIMIZED_VIEW_TAG
        }
    }

    private fun hasChildView(view: View?): Boolean {
        if (view != null) {
            val childCount = childCount
            for (i in 0 until childCount) {
                val childView = getChildAt(i)
                if (view.id == childView.id) {
                    return true
                }
            }
        }
        return false
    }

    private fun initRects() {
        Log2.logWarning(
            TAG, "initRects() :: called, layoutChanged : $layoutChanged", loggingEnabled
        )
        // Rebuilds everything once per layout change, then clears layoutChanged, which also lets
        // onInterceptTouchEvent start claiming touches.
        if (layoutChanged) {
            updatePresentationHitRect()
            calculateMinimizedViewRect()
            initExpandedQuadrantRects()
            initMinimizedQuadrantRects()
            calculateMinimizedViewRect()
            Log2.logDebug(TAG, "initRects = minimizedViewHitRect :: $minimizedViewHitRect", loggingEnabled)
            layoutChanged = false
        }
    }

    private fun initExpandedQuadrantRects() {
        if (presentationQuadrantRects == null) {
            presentationQuadrantRects = ArrayList<Rect>(4)
        }
        presentationQuadrantRects?.clear()
        // Example: area (0, 0, 1080, 1920) splits at (540, 960) into (540, 0, 1080, 960), (540,
        // 960, 1080, 1920), (0, 960, 540, 1920) and (0, 0, 540, 960), i.e. top-right,
        // bottom-right, bottom-left and top-left.
        val zonePoint = Point(presentationHitRect.exactCenterX().toInt(), presentationHitRect.exactCenterY().toInt())
        presentationQuadrantRects?.add(Rect(zonePoint.x, presentationHitRect.top, presentationHitRect.right, zonePoint.y))
        presentationQuadrantRects?.add(Rect(zonePoint.x, zonePoint.y, presentationHitRect.right, presentationHitRect.bottom))
        presentationQuadrantRects?.add(Rect(presentationHitRect.left, zonePoint.y, zonePoint.x, presentationHitRect.bottom))
        presentationQuadrantRects?.add(Rect(presentationHitRect.left, presentationHitRect.top, zonePoint.x, zonePoint.y))
        Log2.logDebug(TAG, "quadrantRects :: $presentationQuadrantRects", loggingEnabled)
    }

    private fun initMinimizedQuadrantRects() {
        if (minimizedQuadrantRects == null) {
            minimizedQuadrantRects = ArrayList<Rect>(4)
        }
        minimizedQuadrantRects?.clear()
        val minimizedViewWidth = getMinimizedViewWidth(ViewMode.SMALL_VIEW)
        val minimizedViewHeight = getMinimizedViewHeight(minimizedViewWidth)
        Log2.logWarning(TAG, "Quadrants minimizedViewWidth :: $minimizedViewWidth, "
                        + "minimizedViewHeight :: $minimizedViewHeight", loggingEnabled)
        // Slots use the SMALL_VIEW size in every mode and sit inside the padding. With inner area
        // (30, 30, 1050, 1890) and size 382 × 509: top-right (668, 30, 1050, 539), bottom-right
        // (668, 1381, 1050, 1890), bottom-left (30, 1381, 412, 1890) and top-left (30, 30, 412,
        // 539).
        val bottomRight = Rect(presentationHitRect)
        bottomRight.inset(edgePadding, edgePadding)
        val right = bottomRight.right
        val top = bottomRight.top
        minimizedQuadrantRects?.add(Rect(right - minimizedViewWidth, top, right, top + minimizedViewHeight))
        val bottom = bottomRight.bottom
        minimizedQuadrantRects?.add(Rect(right - minimizedViewWidth, bottom - minimizedViewHeight, right, bottom))
        val left = bottomRight.left
        minimizedQuadrantRects?.add(Rect(left, bottom - minimizedViewHeight, left + minimizedViewWidth, bottom))
        minimizedQuadrantRects?.add(Rect(left, top, left + minimizedViewWidth, top + minimizedViewHeight))
        Log2.logWarning(TAG, "Quadrants :: $minimizedQuadrantRects", loggingEnabled)
    }

    private fun updatePresentationHitRect() {
        if (expandedView != null) {
            expandedView!!.getHitRect(presentationHitRect)
        }

        //Swap width and height when the hit rect doesn't match the orientation.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // When the rect's shape does not match the orientation, right and bottom are
            // exchanged, e.g. (0, 0, 1080, 1920) in landscape becomes (0, 0, 1920, 1080); left and
            // top are kept.
            if (presentationHitRect.right < presentationHitRect.bottom) {
                presentationHitRect[presentationHitRect.left, presentationHitRect.top, presentationHitRect.bottom] =
                    presentationHitRect.right
                calculateMinimizedViewRect()
            }
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (presentationHitRect.right > presentationHitRect.bottom) {
                presentationHitRect[presentationHitRect.left, presentationHitRect.top, presentationHitRect.bottom] =
                    presentationHitRect.right
                calculateMinimizedViewRect()
            }
        }
        Log2.logDebug(
            TAG, "presentationHitRect - :: $presentationHitRect", loggingEnabled
        )
        // The toolbar height is taken off the top after the orientation fix, so it is not swapped
        // into the width.
        if (hasToolbar) {
            presentationHitRect.top += getToolbarPadding()
            Log2.logDebug(
                TAG, "presentationHitRect ToolbarPadding :: $presentationHitRect", loggingEnabled
            )
        }
    }

    private fun init(context: Context) {
        this.context = context
        // Higher friction makes flings slow down and stop sooner.
        scroller = Scroller(context).apply {
            setFriction(0.05f)
        }
        gestureDetector = GestureDetector(context, GestureListener())
        interpolator = AccelerateInterpolator()
        quadrant = DEFAULT_QUADRANT
        // 10dp of padding, reused as the obstacle margin.
        edgePadding = dpToPx(context, 10f)
        obstacleMargin = edgePadding
        elevationEnabled = true
        animationEnabled = false
        obstacleRectMap = HashMap()
        // Registered here, and registered again in onAttachedToWindow.
        setupGlobalLayoutListener()
    }

    private fun clearViewReferences() {
        //Reset
        topObstacleView = null
        bottomObstacleView = null
        bottomFabView = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding avoids a second registration of the same listener when the view
        // is attached again.
        globalLayoutListener?.let {
            viewTreeObserver.removeOnGlobalLayoutListener(it)
            viewTreeObserver.addOnGlobalLayoutListener(it)
        }
    }

    override fun onDetachedFromWindow() {
        globalLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new size makes the stored position stale, so the next minimizeView places the view at
        // its default corner.
        resetViewState()
        Log2.logWarning(
            TAG, "onSizeChanged :: (w = $w, h = $h, oldw = $oldw, oldh = $oldh)", loggingEnabled
        )
    }

    /**
     * Corners in the order of the rect lists: 1 top-right, 2 bottom-right, 3 bottom-left, 4
     * top-left.
     */
    enum class Quadrant {
        QUADRANT_1, QUADRANT_2, QUADRANT_3, QUADRANT_4
    }

    enum class ViewMode {
        BIG_VIEW, SMALL_VIEW
    }

    /**
     * Gates each call on loggingEnabled, which is true when the caller leaves it out. The method
     * names do not match the LogHelper levels they call; logDebug, for one, writes through
     * LogHelper.logInfo.
     */
    private class Log2 private constructor() {
        companion object {
            fun logInfo(className: String, message: String, loggingEnabled: Boolean = true) {
                if (loggingEnabled) {
                    LogHelper.logVerbose(className, message)
                }
            }

            fun logWarning(className: String, message: String, loggingEnabled: Boolean = true) {
                if (loggingEnabled) {
                    LogHelper.logDebug(className, message)
                }
            }

            fun logDebug(className: String, message: String, loggingEnabled: Boolean = true) {
                if (loggingEnabled) {
                    LogHelper.logInfo(className, message)
                }
            }

            fun logVerbose(className: String, message: String, loggingEnabled: Boolean = true) {
                if (loggingEnabled) {
                    LogHelper.logVerbose(className, message)
                }
            }

            fun logError(className: String, message: String, loggingEnabled: Boolean = true) {
                if (loggingEnabled) {
                    LogHelper.logVerbose(className, message)
                }
            }
        }
    }

    /**
     * Switches a view inside a ConstraintLayout between a large size of 250 × 168 dp and a small
     * one of 135 × 96 dp. previousLayout must have ConstraintLayout.LayoutParams, or the casts
     * throw. Expanding with a tag that is not an Int returns early; with no tag, the current
     * params are just applied again.
     */
    fun minimizeLayout(isMinimized: Boolean, application: Application, viewToBeMinimized: View, previousLayout: View) {
        Log2.logDebug(TAG, "minimizeLayout called :: isMinimized :: $isMinimized", loggingEnabled)
        val viewToMinimizeLayoutParams = viewToBeMinimized.layoutParams

        when {
            isMinimized -> {
                // The params' hash code serves only as an Int marker in the tags; the expand
                // branch checks its type, not its value.
                val oldGLBottomId = previousLayout.layoutParams.hashCode()

                //Save previous id
                previousLayout.tag = oldGLBottomId
                val previousHorizontalBias = (previousLayout.layoutParams as ConstraintLayout.LayoutParams).horizontalBias
                savedHorizontalBias = previousHorizontalBias

                val params = previousLayout.layoutParams as ConstraintLayout.LayoutParams
                //Save previous horizontal bias also
                params.horizontalBias = previousHorizontalBias

                viewToBeMinimized.tag = oldGLBottomId

                //Create temp view
                val tempView = View(application)
                tempView.layoutParams = ViewGroup.LayoutParams(0, 0)
                tempView.id = View.generateViewId()
                //Add temp view into parent layout
                (minimizeAnchorView?.parent as? ViewGroup)?.removeView(minimizeAnchorView)
                // The new anchor is added only when viewToBeMinimized's parent is a
                // ConstraintLayout, and previousLayout's top is then pinned to it.
                minimizeAnchorView = tempView
                (viewToBeMinimized.parent as? ConstraintLayout)?.addView(tempView)

                //Constraint fullRenderer's top to tempView's top
                params.topToTop = tempView.id
                previousLayout.layoutParams = params

                // Create and set a new layout for hiding a part of the view
                viewToMinimizeLayoutParams.width = dpToPx(application, 250f)
                viewToMinimizeLayoutParams.height = dpToPx(application, 168f)
            }
            viewToBeMinimized.tag != null -> {
                val oldGlBottom = viewToBeMinimized.tag as? Int ?: return
                viewToMinimizeLayoutParams.width = dpToPx(application, 135f)
                viewToMinimizeLayoutParams.height = dpToPx(application, 96f)

                val params = previousLayout.layoutParams as ConstraintLayout.LayoutParams
                //Retreive previous horizontal bias
                params.horizontalBias = savedHorizontalBias ?: params.horizontalBias

                previousLayout.layoutParams = params
            }
        }

        viewToBeMinimized.layoutParams = viewToMinimizeLayoutParams
        viewToBeMinimized.requestLayout()
    }

    /**
     * Plays a short wobble around the view's centre, 75 ms one way and reversed once, 150 ms in
     * all, and leaves elevation at 8 px. Minimizing rotates from -5° to 5°; expanding first clears
     * any running animation, then rotates from 5° to -5°.
     */
    fun elevation(isMinimized: Boolean, viewToBeMinimized: View) {
        Log2.logDebug(TAG, "Elevation called :: isMinimized :: $isMinimized", loggingEnabled)
        when {
            isMinimized -> {
                val animationSet = AnimationSet(false)
                val rotateAnimation = RotateAnimation(-5.0F, 5.0F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F).apply {
                    duration = 75
                    repeatCount = 1
                    fillAfter = true
                    repeatMode = Animation.REVERSE
                }
                animationSet.addAnimation(rotateAnimation)
                viewToBeMinimized.elevation = 8F
                viewToBeMinimized.startAnimation(animationSet)
            }
            else -> {
                val animationSet = AnimationSet(false)
                val rotateAnimation = RotateAnimation(5.0F, -5.0F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F).apply {
                    duration = 75
                    repeatCount = 1
                    fillAfter = true
                    repeatMode = Animation.REVERSE
                }
                animationSet.addAnimation(rotateAnimation)
                viewToBeMinimized.clearAnimation()
                viewToBeMinimized.startAnimation(animationSet)
                viewToBeMinimized.elevation = 8F
            }
        }
    }

    /**
     * Without isResized the view is restored at once, keeping its current size or 135 × 96 dp
     * where a dimension is 0, and the layout is expanded. With no tag it takes the small size and
     * the label changes. Otherwise a resize animation runs, and minimizeLayout applies the final
     * size when it ends.
     */
    fun animateWidthAndHeight(minimize: Boolean, viewToBeMinimized: View, previousLayout: View, textViewToAnimate: TextView, application: Application, isResized: Boolean) {
        Log2.logDebug(TAG, "animateWidthAndHeight called :: minimize :: $minimize", loggingEnabled)
        val viewToMinimizeWidth = viewToBeMinimized.layoutParams.width
        val viewToMinimizeHeight = viewToBeMinimized.layoutParams.height

        //Check and maximize without animation
        when {
            !isResized -> {
                viewToBeMinimized.layoutParams.width = if (viewToMinimizeWidth != 0) viewToMinimizeWidth else dpToPx(application, 135f)
                viewToBeMinimized.layoutParams.height = if (viewToMinimizeHeight != 0) viewToMinimizeHeight else dpToPx(application, 96f)
                viewToBeMinimized.layoutParams.let {
                    viewToBeMinimized.layoutParams = it
                    viewToBeMinimized.requestLayout()
                    elevation(false, viewToBeMinimized)
                }

                minimizeLayout(false, application, viewToBeMinimized, previousLayout)

                return
            }
            viewToBeMinimized.tag == null -> {
                viewToBeMinimized.layoutParams.width = dpToPx(application, 135f)
                viewToBeMinimized.layoutParams.height = dpToPx(application, 96f)
                viewToBeMinimized.layoutParams.let {
                    viewToBeMinimized.layoutParams = it
                    elevation(false, viewToBeMinimized)
                }

                minimizeLayout(false, application, viewToBeMinimized, previousLayout)
                textViewToAnimate.text = application.getString(AppResources.StringIds.pip_minimize_on_close_screen)
                return
            }
        }

        //Orientation check
        val isLandscape = application.resources.displayMetrics.widthPixels > application.resources.displayMetrics.heightPixels
        // Landscape is judged from the display size; the animated width target is 168 dp in
        // landscape and 50 dp otherwise, and the height target is 168 dp in both.
        val minimumViewWidth = if (isLandscape) dpToPx(application, 168f) else dpToPx(application, 50f)

        // ResizeAnimation grows from 0 to the targets in both directions; the interpolator chosen
        // below changes only the pace.
        val resizeAnimation = ResizeAnimation(minimumViewWidth, dpToPx(application, 168f), viewToBeMinimized, this)
        resizeAnimation.duration = 300

        //Add resize animation to textview's animation fade in and fade out animation
        if (!minimize) {
            // Animate for maximize
            resizeAnimation.interpolator = AccelerateInterpolator(1f)
        } else {
            // Animate for minimize
            resizeAnimation.interpolator = DecelerateInterpolator(2f)
        }

        val animationSet = AnimationSet(false)
        animationSet.addAnimation(resizeAnimation)

        val animationDuration = 300L
        animationSet.repeatCount = 0
        // A duration set on the AnimationSet is pushed to every child, so 300 ms holds for the
        // resize and for the fade.
        animationSet.duration = animationDuration

        // The label fades only in landscape, or when its text contains that literal phrase.
        // Minimizing fades it out starting after 30 % of the duration, i.e. 90 ms; expanding fades
        // it in from the start.
        if (isLandscape || textViewToAnimate.text.contains("Webinar Screen")) {
            textViewToAnimate.text = if (minimize) application.getString(AppResources.StringIds.pip_minimize_on_close) else application.getString(AppResources.StringIds.pip_minimize_on_close_screen)
            val fadeOutAnimation = AlphaAnimation(if (!minimize) 0.0f else 1.0f, if (!minimize) 1.0f else 0.0f).apply {
                this.interpolator = if (!minimize) AccelerateInterpolator(1f) else DecelerateInterpolator(2f)
                duration = animationDuration
                startOffset = if (minimize) (animationDuration * 0.3f).toLong() else 0
            }
            animationSet.addAnimation(fadeOutAnimation)
        }

        // The listener sits on the resize animation, not on the set: its start plays the wobble,
        // and its end commits the final layout through minimizeLayout.
        resizeAnimation.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                Log2.logDebug(TAG, "animateWidthAndHeight AnimationListener start", loggingEnabled)
                elevation(minimize, viewToBeMinimized)
            }

            override fun onAnimationEnd(animation: Animation?) {
                Log2.logDebug(TAG, "animateWidthAndHeight AnimationListener end", loggingEnabled)
                //Obtain viewToBeMinimized params
                minimizeLayout(minimize, application, viewToBeMinimized, previousLayout)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                Log2.logDebug(TAG, "animateWidthAndHeight AnimationListener repeat", loggingEnabled)
            }

        })
        viewToBeMinimized.startAnimation(animationSet)
    }

    /**
     * Custom Resize Animation
     */
    class ResizeAnimation(private val maxWidth: Int, private val maxHeight: Int, private val view: View, private val layout: PresentationFrameLayout) : Animation() {

        /**
         * Installs new FrameLayout.LayoutParams each frame, sized to the fraction; e.g. maxWidth
         * 462 at interpolatedTime 0.5 gives 231. Params of any other type on the view are
         * replaced.
         */
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {

            val viewToMinimizeLayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            viewToMinimizeLayoutParams.width = (maxWidth * interpolatedTime).toInt()
            viewToMinimizeLayoutParams.height = (maxHeight * interpolatedTime).toInt()
            view.layoutParams = viewToMinimizeLayoutParams

            Log2.logDebug(TAG, "Elevation viewToMinimizeLayoutParams.width :: ${viewToMinimizeLayoutParams.width}, viewToMinimizeLayoutParams.height :: ${viewToMinimizeLayoutParams.height}", layout.loggingEnabled)
        }
    }
}
