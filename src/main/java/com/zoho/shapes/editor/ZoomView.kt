/*
 * Pans and zooms one child ViewGroup that holds a slide. The state lives in scaleFactor and
 * childTranslationX/Y, and scaleTranslateChild copies it onto the child after almost every change.
 * Touches pass through dispatchTouchEvent, which tracks touch slop and drops events while a view
 * animation runs. onInterceptTouchEvent and onTouchEvent then feed two gesture detectors and a
 * scale detector, which drive onMove, ScaleListener, double-tap reset and long-press drag.
 * onLayout, onSizeChanged and updateMenuState call setSlideArea to derive the fit scale and the
 * initial frame, and setLayoutParamOfChild then grows the child to cover its shapes.
 * setZoomViewListener must run before any gesture, animation end or menu update, because each of
 * them reports to that listener with slideID.
 */
package com.zoho.shapes.editor

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.TypedValue
import android.view.ActionMode
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.zoho.shapes.R
import com.zoho.shapes.editor.ViewEventType.Slide
import com.zoho.shapes.editor.ViewEventType.Slide.DoubleTapConfirmed
import com.zoho.shapes.editor.ViewEventType.Slide.LongPressAndDrag
import com.zoho.shapes.editor.ViewEventType.Slide.LongPressDragUp
import com.zoho.shapes.editor.ViewEventType.Slide.LongPressShowToast
import com.zoho.shapes.editor.ViewEventType.Slide.ZoomBegin
import com.zoho.shapes.editor.ViewEventType.Slide.ZoomEnd
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.container.StylusContainer
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.util.EditorUtil
import com.zoho.shapes.util.FormatScreenHeightUtil
import com.zoho.shapes.util.ShowTouchEvents
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.DragSelectionView

import kotlin.math.abs
import kotlin.math.sign

/**
 * Container that pans and zooms its single child holding the slide.
 */
class ZoomView(
    context: Context,
    private val slideWidth: Float,
    private val slideHeight: Float,
    val slideID: String,
    var isMenuInflated: Boolean,
    var isPageOrientPortrait: Boolean
) : FrameLayout(context), ITalkToZoomView {

    /**
     * Lateinit, so any callback that reports to it before setZoomViewListener is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var zoomViewListener: ZoomViewListener
    /**
     * Set true by the start listeners of the view animations built in getScaleAnimation and
     * getTranslationAnimation, and false by their end listeners. While it is true,
     * dispatchTouchEvent returns false and drops the event. scaleAndTranslateAnimation does not
     * touch this flag.
     */
    private var isAnimationOnGoing: Boolean = false
    /**
     * Offset of the slide's top-left inside the child's unscaled coordinates.
     * setLayoutParamOfChild recomputes it as slideCentreDiff plus initChildFrame's left/top.
     * getSlideLeftTop returns this same instance, so callers see later updates.
     */
    private var slideLeftTopPosition = PointF()

    // Device scale
    private var deviceScale: Float = 1f

    //displacement between center of slide and center of viewgroup
    private val slideCentreDiff = PointF()

    /**
     * Current absolute scale of the child. Pinch gestures keep it between deviceScale / 2 and
     * deviceScale * 5, and deviceScale itself is the fit-to-view scale.
     */
    private var scaleFactor: Float = 1f
    /**
     * Pending translations applied to the child with pivot (0,0), so a child-local point p appears
     * on screen at translation + p * scaleFactor.
     */
    private var childTranslationX: Float = 0.0F
    private var childTranslationY: Float = 0.0F
    /**
     * The viewport expressed in unscaled child units. setSlideArea sets its origin to
     * (-slideCentreDiff.x, -slideCentreDiff.y), and setLayoutParamOfChild shifts it whenever the
     * child frame grows.
     */
    private var initChildFrame = RectF()
    /**
     * Union of initChildFrame and the bounds of every shape, bounding box and highlight; its size
     * becomes the child's layout size.
     */
    private var finalChildFrame = RectF()
    /**
     * left/top are upper bounds for the translation, while right/bottom are magnitudes, so the
     * translation may not go below -right / -bottom. limitChildTranslation is the only reader.
     */
    private var panMinMaxLimit = RectF()

    // horizontal and vertical margin of the slide inside the view
    private var dimensionx = 0f
    private var dimensiony = 0f

    // true once the last scroll gesture has finished
    private var mScrollingEnded = true
    /**
     * System touch slop in pixels. setSloppyTouch compares raw movement against it, and
     * ScaleListener uses twice this value as its span threshold.
     */
    private var mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * True from ACTION_DOWN until the raw pointer moves more than mTouchSlop on either axis. Both
     * scroll handlers ignore movement while it is true, and a long press only turns into a drag
     * once it is false.
     */
    private var isSloppyTouch = true
    /**
     * Raw screen coordinates of the last ACTION_DOWN, which setSloppyTouch measures against.
     */
    private var startX = 0f
    private var startY = 0f

    /**
     * Absolute target scale for the shape double-tap zoom, not relative to deviceScale.
     * onShapeRemoveTextFocus zooms back out only when scaleFactor equals exactly 2.
     */
    private val defaultScaleFactor = 2f

    /**
     * Duration in milliseconds of both shape double-tap zoom animations.
     */
    private val textZoomDuration = 300L
    /**
     * Set by onShapeDoubleTap and cleared when the zoom-out animation ends; onShapeRemoveTextFocus
     * acts only while it is true.
     */
    private var isShapeDoubleTap: Boolean = false
    /**
     * The dispatch detector is fed from onInterceptTouchEvent, so it sees events even when a child
     * consumes them. The second detector is fed from onTouchEvent and handles taps, double taps
     * and long presses.
     */
    private var mGestureDispatchTouchDetector: GestureDetector = GestureDetector(context, GestureDispatchTouchListener())
    private var mGestureOnTouchDetector: GestureDetector = GestureDetector(context, GestureOnTouchListener())

    // long press and drag state
    private var mActionDown: Boolean = false

    /**
     * Set by handleDragToSelect and cleared by onDown. After it is set, the first move past the
     * slop switches onTouchEvent into long-press drag mode.
     */
    private var mLongClicked: Boolean = false
    /**
     * While true, each move is reported as LongPressAndDrag and the up as LongPressDragUp, after
     * which the flag is cleared.
     */
    private var longPressAndDragEvent: Boolean = false
    /**
     * Always the first child cast to ViewGroup; it throws if that child is absent or is not a
     * ViewGroup.
     */
    private val child: ViewGroup
        get() = getChildAt(0) as ViewGroup

    /**
     * Quick scale is disabled in init, so a one-finger double-tap-and-drag does not zoom.
     * onInterceptTouchEvent feeds this detector every event, while onTouchEvent feeds it only
     * events with exactly two pointers.
     */
    private var mScaleDetector = ScaleGestureDetector(context, ScaleListener())
    /**
     *  Class for handling scaling gestures.
     */
    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        // Span at the start of the pinch or at the last snap to deviceScale. Scaling is ignored
        // until the span differs from it by more than thresholdSpan, so small finger jitter does
        // not zoom.
        private var initSpan = 0f
        private val thresholdSpan = mTouchSlop * 2
        // Previous step factor that was applied. A step is applied only when this is 0 or has the
        // same sign as the new step; otherwise it is reset to 0 and that step is skipped.
        private var lastScaleFactor = 0f
        // Half-width of the band around deviceScale in which the scale snaps to exactly
        // deviceScale.
        private val pad = 0.1f

        // Sets left/top to the current translation, then zeroes them if the translation is
        // negative, or if it is positive while the child overhangs the right/bottom edge. Example:
        // tx = 40 with the child's right edge at 900 of 1080 keeps left = 40; tx = -30 gives left
        // = 0.
        private fun setPanMinMaxLimit() {
            panMinMaxLimit.left = childTranslationX
            panMinMaxLimit.top = childTranslationY

            if (childTranslationX < 0 && panMinMaxLimit.left < 0)
                panMinMaxLimit.left -= childTranslationX

            if (childTranslationY < 0 && panMinMaxLimit.top < 0)
                panMinMaxLimit.top -= childTranslationY

            val hitRect = Rect()
            child.getHitRect(hitRect)

            if (hitRect.right > width && childTranslationX > 0 && panMinMaxLimit.left > 0)
                panMinMaxLimit.left -= childTranslationX
            if (hitRect.bottom > height && childTranslationY > 0 && panMinMaxLimit.top > 0)
                panMinMaxLimit.top -= childTranslationY
        }

        // Multiplies the step into scaleFactor and clamps it, then moves the translation so the
        // zoom appears centred. Example with deviceScale 1: scaleFactor 2 and step 1.1 give 2.2
        // and scaleChange 1.1. With tx = -100 and focusX = 300, tx becomes -100 + (-400 * 0.1) =
        // -140. The point under the finger (local 200) stays at -140 + 200 * 2.2 = 300.
        private fun setScaleAndTranslation(scale: Float, focusX: Float, focusY: Float) {

            if (lastScaleFactor == 0f || sign(scale) == sign(lastScaleFactor)) {
                val prevScaleFactor = scaleFactor
                scaleFactor *= scale
                // Example: deviceScale 1 with scaleFactor 1.5 and a step of 4 gives 6, which is
                // clamped to 5.
                val min = deviceScale / 2
                val max = deviceScale * 5
                val value = if (scaleFactor > max) max else scaleFactor
                scaleFactor = if (min < value) value else min
                lastScaleFactor = scale

                //compute translation according to scale focus point
                val scaleChange = scaleFactor / prevScaleFactor

                // Below the fit scale, the child's origin is scaled about the centre of this view
                // instead of about the pinch focus, and the pan limits are recalculated.
                if (scaleFactor < deviceScale) {
                    val x = childTranslationX - width / 2
                    val y = childTranslationY - height / 2

                    childTranslationX += x * (scaleChange - 1)
                    childTranslationY += y * (scaleChange - 1)
                    setPanMinMaxLimit()
                } else {
                    // At or above the fit scale, zero left/top limits make limitChildTranslation
                    // cap the translation at 0.
                    panMinMaxLimit.left = 0F
                    panMinMaxLimit.top = 0F

                    childTranslationX += (childTranslationX - focusX) * (scaleChange - 1)
                    childTranslationY += (childTranslationY - focusY) * (scaleChange - 1)
                }
            } else
                lastScaleFactor = 0f

        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // Requested to prevent the scribeview from touching as scaling starts.
            parent.requestDisallowInterceptTouchEvent(true)
            // Recorded so that onScale can require a span change larger than thresholdSpan before
            // it scales.
            initSpan = detector.currentSpan
            zoomViewListener.onEventTriggered(ZoomBegin(slideID))
            return super.onScaleBegin(detector)
        }

        // Crossing the ±pad band around deviceScale snaps straight to deviceScale and restarts the
        // span threshold. Example with deviceScale 1: 0.85 * 1.1 = 0.935 > 0.9 snaps to 1. Past
        // the threshold, a step that would land inside the band is widened to its edge: at 1 with
        // a step of 1.05 the step becomes 1.1. Returning true makes the detector measure each step
        // from the previous event. The new values reach the child in the caller's following
        // scaleTranslateChild.
        override fun onScale(scaleDetector: ScaleGestureDetector): Boolean {
            var scale = scaleDetector.scaleFactor

            if ((scaleFactor < deviceScale - pad) && (scaleFactor * scale) > (deviceScale - pad) || (scaleFactor > deviceScale + pad) && (scaleFactor * scale) < (deviceScale + pad)) {
                setScaleTo(deviceScale, scaleDetector.focusX, scaleDetector.focusY)
                initSpan = scaleDetector.currentSpan
                panMinMaxLimit.left = 0f
                panMinMaxLimit.top = 0f
            } else if (abs(initSpan - scaleDetector.currentSpan) > thresholdSpan) {
                // Condition to stabilize flickering on the change of scale at RefScale.
                if (scaleFactor == deviceScale && ((scaleFactor * scale) > deviceScale && ((scaleFactor * scale) - deviceScale) < pad))
                    scale = (deviceScale + pad) / scaleFactor
                else if (scaleFactor == deviceScale && ((scaleFactor * scale) < deviceScale && (deviceScale - (scaleFactor * scale)) < pad))
                    scale = (deviceScale - pad) / scaleFactor

                setScaleAndTranslation(scale, scaleDetector.focusX, scaleDetector.focusY)
            }
            return true
        }

        // Reports whether the scale still differs from deviceScale, then sends ZoomEnd.
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            super.onScaleEnd(detector)
            zoomViewListener.onZoomStateChange(isZoomedIn())
            zoomViewListener.onEventTriggered(ZoomEnd(slideID))
        }
    }

    init {
        // Fills the RelativeLayout parent; with clipping off, the scaled child can draw outside
        // this view's bounds.
        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        clipChildren = false
        clipToPadding = false
        mScaleDetector.isQuickScaleEnabled = false
    }

    /**
     * Get current device scale for @width and @height
     * @return deviceScale
     */
    private fun getCurrentDeviceScale(width: Int, height: Int): Float {

        // Computes the fit scale. heightRatio is the width the slide would take if fitted to the
        // height. If that exceeds the width, the width limits the scale; otherwise the result
        // equals height / slideHeight. Example with a 960x540 slide: a 1080x1920 view gives 3413 >
        // 1080, so 1080/960 = 1.125. A 2000x900 view gives 1600 < 2000, so 1600/960 = 1.667, which
        // equals 900/540.
        val factor = (slideWidth / slideHeight)
        val wid = width - 0F
        val heightNew = height - 0F
        val widRatio = wid
        val heightRatio = factor * heightNew

        return if (heightRatio > widRatio) {
            (wid / slideWidth)
        } else {
            (heightRatio / slideWidth)
        }
    }

    /**
     * Get Scale Animation with some basic parameters
     * @params startScale, finalScale, pivotX, pivotY, duration, callback
     * @return ScaleAnimation
     */
    private fun getScaleAnimation(
        startScale: Float,
        finalScale: Float,
        pivotX: Float,
        pivotY: Float,
        duration: Long,
        callback: () -> Unit
    ): ScaleAnimation {
        // The view animation starts from the already-applied scale, so it animates only the ratio.
        // Example: from 1.125 to 2 it scales by 1.778 about a pivot given as a fraction of this
        // view. The end listener clears the flag, runs the callback that commits the real scale,
        // and asks the listener to redraw bounding boxes.
        val scale = finalScale / startScale
        val anim = ScaleAnimation(1f, scale, 1f, scale, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY)
        anim.duration = duration
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                isAnimationOnGoing = false
                callback()
                zoomViewListener.reDrawBBox()
            }

            override fun onAnimationStart(animation: Animation?) {
                isAnimationOnGoing = true
            }
        })

        return anim
    }

    /**
     * Get Translate Animation for View
     * @params toX, toY, duration, callback
     * @return TranslateAnimation
     */
    private fun getTranslationAnimation(
        toX: Float,
        toY: Float,
        duration: Long,
        callback: () -> Unit
    ): TranslateAnimation {
        // Moves this view from its current drawing position by (toX, toY). The real translation is
        // committed only in the callback, and unlike the scale animation, no bounding-box redraw
        // is requested at the end.
        val anim =
            TranslateAnimation(0f, toX, 0f, toY)

        anim.duration = duration

        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
                // Stub method
            }

            override fun onAnimationEnd(animation: Animation?) {
                isAnimationOnGoing = false
                callback()
            }

            override fun onAnimationStart(animation: Animation?) {
                isAnimationOnGoing = true
            }
        })

        return anim
    }

    /**
     *  Limit the location of the view
     */
    private fun limitChildTranslation() {

        // right/bottom are how far the zoomed content exceeds the initial viewport. Example: a
        // frame 960 wide at scale 2 is 1920, against 960 * 1.125 = 1080, so right = 840 and tx is
        // clamped to [-840, left]. The minimum is applied before the maximum, so when the two
        // bounds conflict, left wins.
        panMinMaxLimit.right = (finalChildFrame.width() * scaleFactor)
            .minus((initChildFrame.width() * deviceScale))
        panMinMaxLimit.bottom = (finalChildFrame.height() * scaleFactor)
            .minus((initChildFrame.height() * deviceScale))

        val prevTranslateX = childTranslationX
        // toX/toY are the deltas from the current translation to the clamped value and are used
        // only for the 500 ms animation.
        val toX =
            (
                if (childTranslationX < -panMinMaxLimit.right)
                    -panMinMaxLimit.right
                else
                    childTranslationX
                )
                .let {
                    if (it > panMinMaxLimit.left)
                        panMinMaxLimit.left
                    else
                        it
                }.minus(prevTranslateX)
        val prevTranslateY = childTranslationY
        val toY =
            (
                if (childTranslationY < -panMinMaxLimit.bottom)
                    -panMinMaxLimit.bottom
                else
                    childTranslationY
                )
                .let {
                    if (it > panMinMaxLimit.top)
                        panMinMaxLimit.top
                    else
                        it
                }.minus(prevTranslateY)

        // At the end, the callback clamps the current translation again rather than adding
        // toX/toY. It then applies the result and replaces the finished animation through
        // removeFlicker.
        animation = getTranslationAnimation(toX, toY, 500) {
            childTranslationX =
                (
                    if (childTranslationX < -panMinMaxLimit.right)
                        -panMinMaxLimit.right
                    else
                        childTranslationX
                    )
                    .let {
                        if (it > panMinMaxLimit.left)
                            panMinMaxLimit.left
                        else
                            it
                    }
            childTranslationY =
                (
                    if (childTranslationY < -panMinMaxLimit.bottom)
                        -panMinMaxLimit.bottom
                    else
                        childTranslationY
                    )
                    .let {
                        if (it > panMinMaxLimit.top)
                            panMinMaxLimit.top
                        else
                            it
                    }
            scaleTranslateChild()

            removeFlicker()
        }
        // Requested after assigning the animation so that the view is redrawn and the animation
        // runs.
        requestLayout()
    }

    /**
     *  Called from the scroll callbacks of the gesture listeners.
     *  Helps to scroll the zoom view
     *
     */
    private fun onMove(distanceX: Float, distanceY: Float) {
        // Positive distances move the content right/down; both callers negate GestureDetector's
        // distances to get this. Movement is first limited to how far the child's hit rect
        // overhangs the view. Example: hitRect.left = -50 with dx = 80 adds only 50, stopping the
        // left edge at 0.
        var dx = distanceX
        var dy = distanceY

        val hitRect = Rect()
        child.getHitRect(hitRect)

        val prevTranslateX = childTranslationX
        val prevTranslateY = childTranslationY

        // Recomputed on every move; it becomes true whenever a horizontal overhang or margin clamp
        // consumes movement.
        interceptTouch = false

        if (hitRect.left < 0 && dx > 0) {
            childTranslationX += if (dx < abs(hitRect.left)) dx else abs(hitRect.left).toFloat()
            interceptTouch = true
        }

        if (hitRect.top < 0 && dy > 0) {
            childTranslationY += if (dy < abs(hitRect.top)) dy else abs(hitRect.top).toFloat()
        }

        if (hitRect.right > width && dx < 0) {
            childTranslationX += if (abs(dx) < abs(hitRect.right) - width) dx else -(abs(hitRect.right).toFloat() - width)
            interceptTouch = true
        }

        if (hitRect.bottom > height && dy < 0) {
            childTranslationY += if (abs(dy) < abs(hitRect.bottom) - height) dy else -(abs(hitRect.bottom).toFloat() - height)
        }

        // Below the fit scale, the movement already consumed is subtracted from dx/dy. The rest is
        // clamped against areaX/areaY, which are half the spare room around the scaled initial
        // frame. Example: width 1080 with an initial width of 960 at 0.75 gives 720, so areaX =
        // 180.
        if (scaleFactor < deviceScale) {
            val areaX = (width.minus((initChildFrame.width() * scaleFactor)) / 2)
            val areaY = height.minus((initChildFrame.height() * scaleFactor)).div(2)

            if (childTranslationX != prevTranslateX)
                dx = (sign(dx)) * (abs(dx) - abs(childTranslationX - prevTranslateX))
            if (childTranslationY != prevTranslateY)
                dy = (sign(dy)) * (abs(dy) - abs(childTranslationY - prevTranslateY))

            val areaRect = RectF(
                childTranslationX + initChildFrame.left * scaleFactor,
                childTranslationY + initChildFrame.top * scaleFactor,
                width - (initChildFrame.right * scaleFactor + hitRect.left),
                height - (initChildFrame.bottom * scaleFactor + hitRect.top)
            )

            if (areaRect.left < areaX && dx > 0) {
                childTranslationX += if (dx < areaX - areaRect.left) dx else areaX - areaRect.left
                interceptTouch = true
            }
            if (areaRect.top < areaY && dy > 0) {
                childTranslationY += if (dy < areaY - areaRect.top) dy else areaY - areaRect.top
            }
            if (areaRect.right < areaX && dx < 0) {
                childTranslationX += if (abs(dx) < (areaX - areaRect.right)) dx else areaRect.right - areaX
                interceptTouch = true
            }
            if (areaRect.bottom < areaY && dy < 0) {
                childTranslationY += if (abs(dy) < (areaY - areaRect.bottom)) dy else areaRect.bottom - areaY
            }
        }

        // If the child fits horizontally and nothing horizontal was consumed, the parent may
        // intercept again. Otherwise, when x did not change on the first scroll callback of a
        // gesture, interception follows interceptTouch. mScrollingEnded is still true only on that
        // first callback, because both listeners clear it after calling onMove.
        if (hitRect.left >= 0 && hitRect.right <= width && !interceptTouch)
            parent.requestDisallowInterceptTouchEvent(false)
        else if (prevTranslateX == childTranslationX && mScrollingEnded)
            parent.requestDisallowInterceptTouchEvent(interceptTouch)
    }

    /**
     *  Reset the view location to its initial location.
     */
    private fun onResetLocation() {
        // Returns to the fit scale, with the translation placing initChildFrame's top-left at the
        // view origin. zoomScale now equals deviceScale, so the listener is always told false
        // here.
        scaleFactor = deviceScale
        childTranslationX = -(initChildFrame.left * deviceScale)
        childTranslationY = -(initChildFrame.top * deviceScale)
        panMinMaxLimit.left = 0f
        panMinMaxLimit.top = 0f
        zoomViewListener.onZoomStateChange(!(zoomScale == deviceScale))
    }

    /**
     * Height in pixels taken off the slide area in portrait while the menu is inflated. It is 250
     * - 56 - 142 = 52 dp for a portrait page, or 300 - 56 - 80 = 164 dp otherwise. Each term is
     * truncated to an int separately: at density 2 that gives 500 - 112 - 284 = 104 px.
     */
    private fun portraitDimension(): Int {
        val value = (
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                if (isPageOrientPortrait) 250f else 300f,
                context.resources.displayMetrics
            )
            ).toInt()

        val appBar = (
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 56f,
                context.resources.displayMetrics
            )
            ).toInt()

        val noteh = (
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                if (isPageOrientPortrait) 142f else 80f,
                context.resources.displayMetrics
            )
            ).toInt()
        return value - appBar - noteh
    }

    /**
     *  Applies an empty 1ms translation to avoid a flicker after an animation.
     */
    private fun removeFlicker() {
        val toX = 0f + 0f
        val toY = 0f + 0f

        // Has no listener, so it never changes isAnimationOnGoing; assigning it replaces whatever
        // animation finished last.
        val anim = TranslateAnimation(0f, toX, 0f, toY)
        anim.duration = 1
        animation = anim
    }

    /**
     * ValueAnimation for getting intermediate scale and translation values and applying to child.
     * @params callback, setIdentity
     */
    private fun scaleAndTranslateAnimation(callback: () -> Unit, setIdentity: Boolean) {
        // Interpolates between the fit state (translation -initChildFrame.left * deviceScale,
        // scale deviceScale) and a zoomed state. With setIdentity, the start is the child's
        // current values and progress runs from 1 to 0, ending at fit. Otherwise the target is the
        // fields and progress runs from 0 to 1. Example at progress 0.5 with a zoomed tx of -400,
        // left -60 and deviceScale 1: tx = -200 + 30 = -170.
        var zoomedTranslationX = child.translationX
        var zoomedTranslationY = child.translationY
        var zoomedScaleX = child.scaleX
        var zoomedScaleY = child.scaleY

        val animator = if (setIdentity) {
            ValueAnimator.ofFloat(1f, 0f)
        } else {
            zoomedTranslationX = childTranslationX
            zoomedTranslationY = childTranslationY
            zoomedScaleX = scaleFactor
            zoomedScaleY = scaleFactor
            ValueAnimator.ofFloat(0f, 1f)
        }
        animator.addUpdateListener { animation ->
            val progress = (animation.animatedValue as Float)
            val remaining = 1f - progress

            child.translationX = progress * zoomedTranslationX - remaining * initChildFrame.left * deviceScale
            child.translationY = progress * zoomedTranslationY - remaining * initChildFrame.top * deviceScale
            child.scaleX = progress * (zoomedScaleX - deviceScale) + deviceScale
            child.scaleY = progress * (zoomedScaleY - deviceScale) + deviceScale
        }

        // This ValueAnimator does not set isAnimationOnGoing, so touches still reach the detectors
        // while it runs.
        animator.duration = 300
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                callback()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }

    /**
     * The only place the state fields are written to the child. With pivot (0,0), the translation
     * is the child's top-left in this view's coordinates.
     */
    private fun scaleTranslateChild() {
        child.scaleX = scaleFactor
        child.scaleY = scaleFactor
        child.pivotX = 0F
        child.pivotY = 0F
        child.translationX = childTranslationX
        child.translationY = childTranslationY
    }

    /**
     * For each EditableArea, child indices 0, 4 and 5 are treated as the shape, bounding-box and
     * highlight containers. Each view's layout width and height, not its scaled size, plus its
     * translation and slideLeftTopPosition, extend finalChildFrame. After the union, the child is
     * sized to the frame.
     */
    private fun setLayoutParamOfChild() {
        val parentChild = child

        // grow the child frame to cover all shapes, bounding boxes and highlights
        finalChildFrame = RectF(initChildFrame)
        val oldChildFramePosition = PointF()
        oldChildFramePosition.set(initChildFrame.left, initChildFrame.top)
        for (i in 0 until parentChild.childCount) {
            val view = parentChild.getChildAt(i)
            if (view is EditableArea) {
                val editableArea = parentChild.getChildAt(i) as ViewGroup
                val baseContainer = editableArea.getChildAt(0) as ViewGroup
                val measureContainer = editableArea.getChildAt(4) as ViewGroup
                val highlightContainer = editableArea.getChildAt(5) as ViewGroup

                for (j in 0 until baseContainer.childCount) {
                    if (baseContainer.getChildAt(j) is BaseShapeView) {
                        val child = baseContainer.getChildAt(j)
                        var childNewLeft = (child.translationX) + slideLeftTopPosition.x
                        var childNewTop = (child.translationY) + slideLeftTopPosition.y
                        if (childNewLeft < finalChildFrame.left) finalChildFrame.left = childNewLeft - 0f
                        if (childNewTop < finalChildFrame.top) finalChildFrame.top = childNewTop - 0f

                        val childNewRight = childNewLeft + child.width
                        val childNewBottom = childNewTop + child.height

                        if (childNewRight > finalChildFrame.right) finalChildFrame.right = childNewRight + 0f
                        if (childNewBottom > finalChildFrame.bottom) finalChildFrame.bottom = childNewBottom + 0f
                    }
                }

                for (j in 0 until measureContainer.childCount) {
                    if (measureContainer.getChildAt(j) is BBoxView) {
                        val child = measureContainer.getChildAt(j)
                        var childNewLeft = (child.translationX) + slideLeftTopPosition.x
                        var childNewTop = (child.translationY) + slideLeftTopPosition.y
                        if (childNewLeft < finalChildFrame.left) finalChildFrame.left = childNewLeft - 0f
                        if (childNewTop < finalChildFrame.top) finalChildFrame.top = childNewTop - 0f

                        val childNewRight = childNewLeft + child.width
                        val childNewBottom = childNewTop + child.height

                        if (childNewRight > finalChildFrame.right) finalChildFrame.right = childNewRight + 0f
                        if (childNewBottom > finalChildFrame.bottom) finalChildFrame.bottom = childNewBottom + 0f
                    }
                }

                for (j in 0 until highlightContainer.childCount) {
                    if (highlightContainer.getChildAt(j) is HighlightView) {
                        val child = highlightContainer.getChildAt(j)
                        var childNewLeft = (child.translationX) + slideLeftTopPosition.x
                        var childNewTop = (child.translationY) + slideLeftTopPosition.y
                        if (childNewLeft < finalChildFrame.left) finalChildFrame.left = childNewLeft - 0f
                        if (childNewTop < finalChildFrame.top) finalChildFrame.top = childNewTop - 0f

                        val childNewRight = childNewLeft + child.width
                        val childNewBottom = childNewTop + child.height

                        if (childNewRight > finalChildFrame.right) finalChildFrame.right = childNewRight + 0f
                        if (childNewBottom > finalChildFrame.bottom) finalChildFrame.bottom = childNewBottom + 0f
                    }
                }
                finalChildFrame.union(initChildFrame)
                parentChild.layoutParams = FrameLayout.LayoutParams(finalChildFrame.width().toInt(), finalChildFrame.height().toInt())
                // Both branches shift everything by -finalChildFrame.left so that the frame starts
                // at 0. Example: left = -40 at scale 2 means tx -= 80 and each child +40, so the
                // screen position is unchanged (40 * 2 = 80).
                if (finalChildFrame.left < 0) {
                    childTranslationX -= abs(finalChildFrame.left * scaleFactor)
                    initChildFrame.offset(abs(finalChildFrame.left), 0f)
                    for (l in 0 until parentChild.childCount) {
                        parentChild.getChildAt(l).translationX += abs(finalChildFrame.left)
                    }
                } else {
                    childTranslationX += abs(finalChildFrame.left * scaleFactor)
                    initChildFrame.offset(-abs(finalChildFrame.left), 0f)
                    for (l in 0 until parentChild.childCount) {
                        parentChild.getChildAt(l).translationX -= abs(finalChildFrame.left)
                    }
                }
                if (finalChildFrame.top < 0) {
                    childTranslationY -= abs(finalChildFrame.top * scaleFactor)
                    initChildFrame.offset(0f, abs(finalChildFrame.top))
                    for (l in 0 until parentChild.childCount) {
                        parentChild.getChildAt(l).translationY += abs(finalChildFrame.top)
                    }
                } else {
                    childTranslationY += abs(finalChildFrame.top * scaleFactor)
                    initChildFrame.offset(0f, -abs(finalChildFrame.top))
                    for (l in 0 until parentChild.childCount) {
                        parentChild.getChildAt(l).translationY -= abs(finalChildFrame.top)
                    }
                }
                scaleTranslateChild()

                // The EditableArea itself was already shifted by the loops above; adding -dx/-dy
                // cancels that, and its three containers are repositioned to the new slide origin
                // instead.
                slideLeftTopPosition.x = slideCentreDiff.x + (initChildFrame.left)
                slideLeftTopPosition.y = slideCentreDiff.y + (initChildFrame.top)

                val dx = (initChildFrame.left - oldChildFramePosition.x)
                val dy = (initChildFrame.top - oldChildFramePosition.y)

                editableArea.translationX += -dx
                editableArea.translationY += -dy

                baseContainer.translationX = slideLeftTopPosition.x
                baseContainer.translationY = slideLeftTopPosition.y

                measureContainer.translationX = slideLeftTopPosition.x
                measureContainer.translationY = slideLeftTopPosition.y

                highlightContainer.translationX = slideLeftTopPosition.x
                highlightContainer.translationY = slideLeftTopPosition.y

                if (editableArea is EditableArea) {
                    editableArea.setDelegate()
                }
            }
        }
    }

    /**
     * Blocks parent interception and reports LongPressDown at the event's local coordinates; the
     * last flag is true only for non-cursor events.
     */
    fun handleDragToSelect(event: MotionEvent) {
        mLongClicked = true
        parent.requestDisallowInterceptTouchEvent(true)
        zoomViewListener.onEventTriggered(Slide.LongPressDown(event.x, event.y, slideID, !ShowTouchEvents.isCursorEvent(event)))
    }

    /**
     * Written by onMove and read at its end to decide whether the parent may intercept touches.
     */
    private var interceptTouch = false
    /**
     *  OnGestureListener to listen the touch events.
     */
    inner class GestureDispatchTouchListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Sees events before children get them. It pans only when no pinch is in progress and the
         * slop has been exceeded, but it marks scrolling as started on every call.
         */
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {

            if (!mScaleDetector.isInProgress && !isSloppyTouch) {
                onMove(-distanceX, -distanceY)
                zoomViewListener.onEventTriggered(Slide.Move(slideID))
            }

            mScrollingEnded = false
            return true
        }
    }

    /**
     *  OnGestureListener to listen the touch events.
     */
    inner class GestureOnTouchListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true keeps the detector tracking the gesture so scroll, long-press and tap
         * callbacks follow.
         */
        override fun onDown(e: MotionEvent): Boolean {
            mLongClicked = false
            return true
        }
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {

            // Cursor-driven scrolls do not pan. e1 is asserted non-null, so a missing down event
            // throws here.
            if (!mScaleDetector.isInProgress && !isSloppyTouch) {
                if (!ShowTouchEvents.isCursorEvent(e1!!)) {
                    onMove(-distanceX, -distanceY)
                    zoomViewListener.onEventTriggered(Slide.Move(slideID))
                }
            }

            mScrollingEnded = false
            mActionDown = false

            return true
        }

        /**
         * Acts on the up of the second tap: if zoomed, it animates back to fit, and it always
         * reports DoubleTapConfirmed.
         */
        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            if (e.action == MotionEvent.ACTION_UP) {
                if (zoomScale != deviceScale)
                    reset()
                zoomViewListener.onEventTriggered(DoubleTapConfirmed(slideID))
            }
            return true
        }

        /**
         * A cursor long press only triggers a toast event; a touch long press starts drag
         * selection.
         */
        override fun onLongPress(event: MotionEvent) {
            if (ShowTouchEvents.isCursorEvent(event))
                zoomViewListener.onEventTriggered(LongPressShowToast(slideID))
            else
                handleDragToSelect(event)
        }

        /**
         * Tests whether the tap lies strictly inside the on-screen rect of the view tagged
         * BG_SHAPE, converting the tap to global coordinates with this view's visible left/top.
         * With no such view, the tap counts as inside. Coordinates are reported as fractions of
         * the listener's layout size: x 540 over 1080 is 0.5.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val childRect = findViewWithTag<View?>("BG_SHAPE")
            val isInside: Boolean

            if (childRect != null) {
                val bgShapeRect = Rect()
                val slideRect = Rect()
                childRect.getGlobalVisibleRect(bgShapeRect)
                getGlobalVisibleRect(slideRect)
                isInside = (e.x + slideRect.left) > bgShapeRect.left &&
                    (e.x + slideRect.left) < bgShapeRect.right &&
                    (e.y + slideRect.top) > bgShapeRect.top &&
                    (e.y + slideRect.top) < bgShapeRect.bottom
            } else
                isInside = true

            zoomViewListener.onEventTriggered(
                Slide.SingleTapConfirmed(
                    e.x / zoomViewListener.getLayoutWidth(),
                    e.y / zoomViewListener.getLayoutHeight(),
                    slideID,
                    true,
                    isInside
                )
            )

            return true
        }
    }

    /**
     * Sets an absolute scale with no clamping and keeps the focus point fixed. Example: from 1 to
     * 2 with tx 0 and focus 500, tx becomes -500, and local point 500 stays at -500 + 1000 = 500.
     */
    private fun setScaleTo(newScale: Float, focusX: Float, focusY: Float) {
        val scaleChange = newScale / scaleFactor
        scaleFactor = newScale
        childTranslationX += (childTranslationX - focusX) * (scaleChange - 1)
        childTranslationY += (childTranslationY - focusY) * (scaleChange - 1)
        scaleTranslateChild()
    }

    /**
     * Fits and centres the slide in w x h. Example: a 960x540 slide in 1080x1920 gives scale
     * 1.125, tx 0 and ty (1920 - 607.5) / 2 = 656.25. slideCentreDiff is that margin in unscaled
     * units (583.33 for y). Child translations are zeroed so that setLayoutParamOfChild can
     * rebuild them.
     */
    private fun setSlideArea(w: Int, h: Int) {
        deviceScale = getCurrentDeviceScale(w, h)
        scaleFactor = deviceScale
        childTranslationX = ((w.minus(slideWidth * scaleFactor))).div(2) + 0
        childTranslationY = ((h.minus(slideHeight * scaleFactor))).div(2) + 0

        slideCentreDiff.x = abs(childTranslationX / scaleFactor)
        slideCentreDiff.y = abs(childTranslationY / scaleFactor)

        initChildFrame.left = -slideCentreDiff.x
        initChildFrame.top = -slideCentreDiff.y
        initChildFrame.right = (w - 0F) / deviceScale + -slideCentreDiff.x
        initChildFrame.bottom = (h - 0F) / deviceScale + -slideCentreDiff.y
        for (i in 0 until child.childCount) {
            child.getChildAt(i).translationX = 0f
            child.getChildAt(i).translationY = 0f
        }

        // The same margins as the initial translations, in pixels, exposed through
        // getDimensionX/Y.
        dimensionx = ((w.minus(slideWidth * deviceScale))).div(2) + 0
        dimensiony = ((h.minus(slideHeight * deviceScale))).div(2) + 0
        setLayoutParamOfChild()
    }

    private fun setSloppyTouch(ev: MotionEvent) {

        // Raw coordinates are used so that panning the child does not change the measured
        // distance. Once past the slop, the flag stays false until the next down.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            startX = ev.rawX
            startY = ev.rawY
            isSloppyTouch = true
        }

        if (abs(ev.rawX - startX) > mTouchSlop || abs(ev.rawY - startY) > mTouchSlop) {
            isSloppyTouch = false
        }
    }

    /**
     * Slop tracking runs even for dropped events, and the parent is told not to intercept on every
     * event; onMove may release that later. After ACTION_UP, the frame recomputation is posted so
     * that it runs after the children have handled the up.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        setSloppyTouch(ev)
        parent.requestDisallowInterceptTouchEvent(true)
        if (isAnimationOnGoing)
            return false
        val value = super.dispatchTouchEvent(ev)
        if (ev.action == MotionEvent.ACTION_UP) {
            mScrollingEnded = true
            post { setLayoutParamOfChild() }
        }
        return value
    }

    /**
     * Never intercepts, so children keep receiving events while pans and pinches are still
     * detected from the same stream.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        mGestureDispatchTouchDetector.onTouchEvent(ev)
        mScaleDetector.onTouchEvent(ev)
        scaleTranslateChild()
        return false
    }

    /**
     * method will execute after creating ZoomView with respect to current screen mode
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Runs only during the first layout pass, when isLaidOut is still false; later size
        // changes go through onSizeChanged. With the menu inflated, the area shrinks by
        // portraitDimension in portrait, or by the percentage width otherwise.
        super.onLayout(changed, left, top, right, bottom)
        if (!isLaidOut) {
            if (isMenuInflated) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                    setSlideArea(width, height - portraitDimension())
                else {
                    val ratio: Int = FormatScreenHeightUtil.getPercentageWidth(context.resources)
                    setSlideArea(width - ratio, height)
                }
            } else
                setSlideArea(width, height)
        }
    }
    /**
     * method will execute on key stroke as it changes view
     */
    override fun updateViewOnKeyStroke(cursorPosition: Array<Float>) {
        // Converts the cursor's window position to local coordinates and pans by exactly the
        // overshoot, with zero margin. Example: x = 1200 in a 1080-wide view gives tx -= 120.
        val location = IntArray(2)
        getLocationInWindow(location)
        val x = cursorPosition[0] - location[0]
        val y = cursorPosition[1] - location[1]
        val h = 0 + 0
        val w = 0 + 0

        if (x > width)
            childTranslationX -= (x.minus(width) + w)
        else if (x < 0)
            childTranslationX += (-x + w)
        if (y > height)
            childTranslationY -= (y.minus(height) + h)
        else if (y < 0)
            childTranslationY += (-y + h)
        scaleTranslateChild()
    }

    /**
     * method will execute as it changes size of ZoomView
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Acts only after the first layout, because the first pass is handled in onLayout.
        super.onSizeChanged(w, h, oldw, oldh)
        if (isLaidOut) {
            if (isMenuInflated) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                    setSlideArea(width, height - portraitDimension())
                else {
                    val ratio: Int = FormatScreenHeightUtil.getPercentageWidth(context.resources)
                    setSlideArea(width - ratio, height)
                }
            } else
                setSlideArea(w, h)
        }
    }

    // Feeds the touches to the tap and scale detectors, then handles long press and drag.
    override fun onTouchEvent(event: MotionEvent): Boolean {

        // The scale detector gets only events with exactly two pointers here. event.action
        // includes pointer-index bits, so secondary-pointer actions match none of the cases below.
        // Moves during a long-press drag return false; everything else returns true so the gesture
        // keeps coming here.
        mGestureOnTouchDetector.onTouchEvent(event)
        if (event.pointerCount == 2)
            mScaleDetector.onTouchEvent(event)
        scaleTranslateChild()
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                if (longPressAndDragEvent) {
                    zoomViewListener.onEventTriggered(LongPressAndDrag(event.x, event.y, slideID))
                    return false
                } else if (mLongClicked) { // If long click had already happened begin scrolling and mark the long click as change.
                    if (isSloppyTouch.not()) {
                        mLongClicked = false
                        mActionDown = false
                        longPressAndDragEvent = true
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                if (longPressAndDragEvent) {
                    zoomViewListener.onEventTriggered(LongPressDragUp(event.x, event.y, slideID))
                    longPressAndDragEvent = false
                }
                mActionDown = false
            }
            MotionEvent.ACTION_DOWN -> {
                // When the cursor rules allow it, drag selection starts at the down itself,
                // without waiting for a long press.
                if (ShowTouchEvents.isCursorEventAllowed(event)) handleDragToSelect(event)
            }
        }
        return true
    }

    override fun startZoomViewActionMode(callback: ActionMode.Callback): ActionMode? {
        // Starts a floating action mode anchored to this view.
        return startActionMode(callback, ActionMode.TYPE_FLOATING)
    }

    /**
     * Zoom and Translate animation for zoom out
     */
    fun reset() {
        // Animates to the fit state; then it replaces the animation, commits the reset state and
        // reports ZoomEnd.
        scaleAndTranslateAnimation({
            removeFlicker()
            onResetLocation()
            zoomViewListener.onEventTriggered(ZoomEnd(slideID))
        }, true)
        requestLayout()
    }

    /**
     * Pans just enough to bring a window point inside the view. Example: y = -30 adds 30 to ty,
     * and y = 2000 in a 1920-high view subtracts 80. Rect.contains excludes the right/bottom edge,
     * so a point exactly there counts as outside but gets an offset of 0.
     */
    override fun scrollToMakeVisible(x: Float, y: Float) {

        val location = IntArray(2)
        getLocationInWindow(location)
        var xOffSet = x - location[0]
        var yOffSet = y - location[1]
        val rect = Rect()
        rect.set(0, 0, width, height)
        if (rect.contains(xOffSet.toInt(), yOffSet.toInt()).not()) {
            yOffSet = when {
                (yOffSet < rect.top) -> yOffSet
                (yOffSet > rect.bottom) -> yOffSet - rect.bottom
                else -> 0f
            }
            xOffSet = when {
                (xOffSet < rect.left) -> xOffSet
                (xOffSet > rect.right) -> xOffSet - rect.right
                else -> 0f
            }
            // The x offset is applied to the horizontal translation and the y offset to the vertical one.
            childTranslationX = childTranslationX - xOffSet
            childTranslationY = childTranslationY - yOffSet
            scaleTranslateChild()
        }
    }

    /**
     * Recomputes the slide area for the new menu state. Only closing the menu also resets zoom and
     * pan, but ZoomEnd is sent in both cases.
     */
    override fun updateMenuState(isMenuInflated: Boolean) {
        this.isMenuInflated = isMenuInflated
        if (isMenuInflated) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                setSlideArea(width, height - portraitDimension())
            else {
                val ratio: Int = FormatScreenHeightUtil.getPercentageWidth(context.resources)
                setSlideArea(width - ratio, height)
            }
        } else {
            setSlideArea(width, height)
            resetSlide()
        }
        zoomViewListener.onEventTriggered(ZoomEnd(slideID))
    }

    override fun resetSlide() {
        // Resets the state and applies it to the child immediately, without animation.
        onResetLocation()
        scaleTranslateChild()
    }

    /**
     * Converts the raw point to local coordinates. It pans so the focus lies in [0, height/2]
     * vertically and [0, width] horizontally, then animates to scale 2 about the corrected point.
     * Example: focusY 1500 with height 1920 gives a correction of 540, ty -= 540, and pivotY
     * 960/1920 = 0.5. The real scale is committed in the callback.
     */
    override fun onShapeDoubleTap(rawX: Float, rawY: Float) {

        isShapeDoubleTap = true
        // Double Tap zoom In
        val focus = IntArray(2)
        getLocationInWindow(focus)
        val focusX = rawX - focus[0]
        val focusY = rawY - focus[1]

        val topBorder = height / 2

        val dm = context.resources.displayMetrics

        val x = 0
        var xAxisCorrection = 0f
        var yAxisCorrection = 0f
        val y = 0

        if (focusY < y) {
            yAxisCorrection = (focusY - y).also { childTranslationY -= it }
        } else if (focusY > topBorder) {
            yAxisCorrection = (focusY - topBorder).also { childTranslationY -= it }
        }

        if (focusX < x) {
            xAxisCorrection = (focusX - x).also { childTranslationX -= it }
        } else if (focusX > width) {
            xAxisCorrection = (focusX - width).also { childTranslationX -= it }
        }

        scaleTranslateChild()

        val pivotX = (focusX - xAxisCorrection) / width
        val pivotY = (focusY - yAxisCorrection) / height

        animation = getScaleAnimation(scaleFactor, defaultScaleFactor, pivotX, pivotY, textZoomDuration) {
            setScaleTo(defaultScaleFactor, focusX - xAxisCorrection, focusY - yAxisCorrection)
            removeFlicker()
        }

        requestLayout()
    }

    override fun onShapeRemoveTextFocus() {

        // Zooms out only if the scale is exactly defaultScaleFactor and the zoom came from
        // onShapeDoubleTap. The animation pivots on the centre, and the callback rescales about
        // the centre and then clamps the pan, which animates again.
        if (scaleFactor == defaultScaleFactor) {
            if (isShapeDoubleTap) {
                animation = getScaleAnimation(scaleFactor, deviceScale, 0.5f, 0.5f, textZoomDuration) {
                    isShapeDoubleTap = false
                    setScaleTo(deviceScale, (width / 2F), (height / 2F))
                    limitChildTranslation()
                    scaleTranslateChild()
                    zoomViewListener.onEventTriggered(ZoomEnd(slideID))
                }
                requestLayout()
            }
        }
    }

    /**
     * Setter for ZoomViewListener
     * @param zoomViewListener
     */
    override fun setZoomViewListener(zoomViewListener: ZoomViewListener) {
        this.zoomViewListener = zoomViewListener
    }

    /**
     * Returns the live field, so changes made by the caller alter this view's state.
     */
    override fun getSlideLeftTop(): PointF {
        return slideLeftTopPosition
    }

    override fun getEditorContainerLocation(): IntArray {
        // Stays [0, 0] if there is no EditableArea; otherwise it holds the window location of the
        // last one's editorContainer.
        val editorLocation = IntArray(2)
        editorLocation[0] = 0
        editorLocation[1] = 0
        for (i in 0 until child.childCount) {
            val view = child.getChildAt(i)
            if (view is EditableArea) {
                view.editorContainer.getLocationInWindow(editorLocation)
            }
        }
        return editorLocation
    }

    override fun getEditorContainerLocationFromScreen(): IntArray {
        return EditorUtil.getEditorLocationFromScreen(child)
    }

    override fun getScribbleContainer(): ScribbleContainer {
        // Throws if no view with this id exists below this view; the stylus and selection lookups
        // below behave the same way.
        return findViewById<ScribbleContainer>(R.id.DrawingPad) as ScribbleContainer
    }

    override fun getStylusContainer(): StylusContainer {
        return findViewById<StylusContainer>(R.id.StylusDrawingPad) as StylusContainer
    }

    override fun getPictureCustomCropView(): PictureCustomCropView? {
        // Returns null when the crop view is absent.
        return findViewById(R.id.PictureCustomCropView)
    }

    /**
     * Also backs the zoomScale property that is compared with deviceScale throughout this class.
     */
    override fun getZoomScale(): Float = scaleFactor

    override fun getLocation(): IntArray {
        val locationView = IntArray(2)
        val location = locationView
        val view: View = this
        view.getLocationInWindow(location)
        return locationView
    }

    override fun translate(translateX: Float, translateY: Float) {
        // Stub method
    }

    override fun startZoom() {
        // Stub method
    }

    override fun endZoom() {
        // Stub method
    }

    override fun getDimensionX(): Float {
        // Horizontal pixel margin from the last setSlideArea call.
        return dimensionx
    }

    override fun getDimensionY(): Float {
        return dimensiony
    }

    override fun getDragSelectionView(): DragSelectionView {
        return findViewById<DragSelectionView>(R.id.mSelectionView) as DragSelectionView
    }

    override fun getDeviceScale(): Float {
        return deviceScale
    }

    fun isZoomedIn(): Boolean {
        // Exact float comparison; onScale's snap and onResetLocation set scaleFactor to exactly
        // deviceScale, so this returns false after either.
        return !(zoomScale == deviceScale)
    }

    override fun onDeleteViewUpdateLayout() {
        // Rebuilds the child frame after a view is removed, then clamps the translation (animated)
        // and applies it.
        setLayoutParamOfChild()
        limitChildTranslation()
        scaleTranslateChild()
    }
}
