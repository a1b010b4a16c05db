/*
 * Hosts one child ViewGroup holding a slide and moves it with scale and translation for pinch
 * zoom, panning, double-tap zoom and keeping a text cursor or point in view. On the first layout,
 * and on later size or menu changes, setSlideArea picks a fit scale (deviceScale) and centres the
 * slide. Touch events go two ways. dispatchTouchEvent feeds the tap, long-press and fling
 * detector. onInterceptTouchEvent feeds the scroll and scale detectors, which update scaleFactor
 * and childTranslationX/Y. scaleTranslateChild copies those fields onto the child and, when
 * present, onto castView. Events go out through zoomViewListener, which defaults to this view and
 * then forwards them to slideshowEventListener; while a view Animation started here is running,
 * incoming touches are dropped.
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

import com.zoho.shapes.EtchedArea
import com.zoho.shapes.editor.container.StylusContainer
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.util.FormatScreenHeightUtil
import com.zoho.shapes.view.DragSelectionView
import com.zoho.shapes.view.ShapeClickEvent

import com.zoho.shapes.R

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.sign

/**
 * slideWidth and slideHeight are in slide units and only feed the fit-scale calculation.
 * isMenuInflated and isPageOrientPortrait decide how much of the view is taken away before
 * fitting. castView, when given, gets the same zoom and pan scaled to its own size.
 */
class ZoomViewSlideshow(
    context: Context,
    private val slideWidth: Float,
    private val slideHeight: Float,
    val slideID: String,
    var isMenuInflated: Boolean,
    var isPageOrientPortrait: Boolean,
    val shapeClickEvent: ShapeClickEvent?,
    val slideshowEventListener: SlideshowEventListener,
    val castView: View? = null
) : FrameLayout(context), ITalkToZoomView, ZoomViewListener {

    /**
     * The scale at which the whole slide fits the available area. Pinch zoom is clamped between
     * half and five times this value, and several paths snap back to it.
     */
    private var deviceScale: Float = 1f

    override fun getDeviceScale(): Float = deviceScale

    override fun getLayoutWidth(): Int = width

    override fun getLayoutHeight(): Int = height

    /**
     * Raw screen position of the last ACTION_DOWN, used as the origin for the touch-slop test.
     */
    private var startX: Float = 0f

    private var startY: Float = 0f

    /**
     * Stays true from ACTION_DOWN until the pointer has moved beyond mTouchSlop on either axis;
     * while true, scroll callbacks do not pan the slide.
     */
    private var isSloppyTouch = true

    /**
     * Set to true on every ACTION_DOWN and cleared once a scroll moves or is ignored, so a single
     * tap is reported only when no scroll happened since the finger went down.
     */
    var mScrollingEnded: Boolean = false

    /**
     * Margin between the view edge and the slide edge, in slide units, measured when the slide is
     * centred by setSlideArea.
     */
    private val slideCentreDiff = PointF()

    private var scaleFactor = 1f

    /**
     * Pixel offset of the child's top-left corner inside this view; the child pivot is 0,0, so
     * this is where the scaled content starts.
     */
    private var childTranslationX = 0f

    private var childTranslationY = 0f

    /**
     * The area available to the child, in slide units with the slide's own top-left at 0,0. Right
     * after setSlideArea its left and top are the negative centring margins; setLayoutParamOfChild
     * then shifts them to 0.
     */
    private var initChildFrame = RectF()

    private var finalChildFrame = RectF()

    /**
     * left and top hold the largest positive translation allowed; right and bottom are filled in
     * by limitChildTranslation as how far the zoomed content overhangs the fitted size.
     */
    private var panMinMaxLimit = RectF()

    private var zoomEnabled = true

    private var mLongClicked = false

    private var mScaleDetector: ScaleGestureDetector

    /**
     * Fed from onInterceptTouchEvent and handles scrolling only; the detector on the next line is
     * fed from dispatchTouchEvent and handles taps, long press and fling.
     */
    private var mGestureDispatchTouchDetector: GestureDetector
    private var mGestureOnTouchDetector: GestureDetector

    /**
     * Set by onMove when a horizontal move was used to pan the content; it is what gets passed to
     * the parent's requestDisallowInterceptTouchEvent at a pan edge.
     */
    private var interceptTouch = false

    /**
     * Last event seen in onInterceptTouchEvent; zoomOnDoubleTap uses its position as the zoom
     * focus.
     */
    private var interceptTouchMotionEvent: MotionEvent? = null

    /**
     * System touch slop in pixels; used for the sloppy-touch test and, doubled, as the minimum
     * pinch-span change before zooming starts.
     */
    private var mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Set by onShapeDoubleTap; onShapeRemoveTextFocus zooms back out only while it is set, and
     * clears it when done.
     */
    private var isShapeDoubleTap = false

    private var slideLeftTopPosition= PointF()

    private var isAnimationOnGoing = false

    /**
     * Zoom level used by a double tap on a shape. onShapeRemoveTextFocus compares scaleFactor to
     * it exactly, so any pinch after the double tap stops the automatic zoom-out.
     */
    private val defaultScaleFactor = 2F

    private var longPressAndDragEvent = false

    /**
     * Duration in milliseconds shared by the text zoom animations and by the ValueAnimator in
     * scaleAndTranslateAnimation.
     */
    private val textZoomDuration: Long = 300

    /**
     * Every event raised in this class goes through this field. While it is this view,
     * onEventTriggered forwards events to slideshowEventListener; setZoomViewListener replaces
     * that route entirely.
     */
    private var zoomViewListener: ZoomViewListener = this

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Turns off clipping of children to their bounds, so a zoomed or shifted child can still
        // draw outside its own layout box.
        clipChildren = false
        clipToPadding = true
        mGestureDispatchTouchDetector = GestureDetector(context, GestureDispatchTouchListener())
        mGestureOnTouchDetector = GestureDetector(context, GestureOnTouchListener())
        mScaleDetector = ScaleGestureDetector(context, ScaleListener())
        // Quick scale (double tap then drag) is turned off, so double taps reach the gesture
        // detectors instead of starting a zoom.
        mScaleDetector.isQuickScaleEnabled = false
    }

    /**
     * All transforms act on the first child only; if it is missing or not a ViewGroup, the calls
     * through this helper do nothing.
     */
    private fun child(): ViewGroup? = getChildAt(0) as? ViewGroup

    /**
     * Fits the slide's aspect ratio into the layout minus the padding dimensions and returns
     * pixels per slide unit. Example with zero padding: slide 960x540 (ratio 1.78) in 1080x1920
     * gives 1920*1.78 = 3413 > 1080, so it is width-bound and returns 1080/960 = 1.125. Otherwise
     * it is height-bound and returns allocatedHeight/slideHeight.
     */
    private fun getCurrentDeviceScale(inputLayoutWidth: Int, inputLayoutHeight: Int): Float {
        val width = slideWidth
        val height = slideHeight
        val ratio = width / height
        val minAllocation = context.resources.getDimension(R.dimen.slideWidthPadding)
        val allocatedHeight = inputLayoutHeight - context.resources.getDimension(R.dimen.slideHeightPadding)
        val allocatedWidth = inputLayoutWidth - minAllocation
        if (allocatedHeight * ratio > allocatedWidth) {
            return allocatedWidth / width
        } else {
            return allocatedHeight * ratio / width
        }
    }

    /**
     * Builds a visual-only animation of this whole view from scale 1 to newScale/initialScale,
     * with pivots given as fractions of the view size. The real scaleFactor is committed in the
     * callback, which runs before the bounding box redraw. isAnimationOnGoing makes
     * dispatchTouchEvent drop touches for the length of the animation.
     */
    private fun getScaleAnimation(initialScale : Float, newScale: Float, pivotX: Float, pivotY: Float, duration: Long, callback:() -> Unit): ScaleAnimation{
      val scaleAnimation =  ScaleAnimation(
            1f,
            newScale/initialScale,
            1f,
            newScale/initialScale,
            Animation.RELATIVE_TO_SELF,
            pivotX,
            Animation.RELATIVE_TO_SELF,
            pivotY
        )

        scaleAnimation.setDuration(duration)

        // animation listener

        scaleAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {
              isAnimationOnGoing = true;
            }

            override fun onAnimationEnd(animation: Animation) {
                isAnimationOnGoing = false;
                callback()
                zoomViewListener.reDrawBBox()
            }

            override fun onAnimationRepeat(animation: Animation?) {}

        })

        return scaleAnimation
    }

    /**
     * Animates this view from no offset to (fromX, toX): the first value is the horizontal
     * distance and the second is the vertical distance. isAnimationOnGoing blocks touches until
     * the callback runs.
     */
    private fun getTranslationAnimation(fromX: Float, toX: Float, duration: Long, callback: () -> Unit): TranslateAnimation{
       val animation =  TranslateAnimation(
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            fromX,
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            toX)

        animation.duration = duration

        animation.setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {
              isAnimationOnGoing = true;
            }

            override fun onAnimationEnd(animation: Animation) {
                isAnimationOnGoing = false
                callback()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        return animation
    }

    /**
     * Computes how far the zoomed content may be dragged left or up. Example: finalChildFrame and
     * initChildFrame are both 1000 wide, scaleFactor is 2 and deviceScale is 1, so right = 2000 -
     * 1000 = 1000 and X is kept within -1000 to panMinMaxLimit.left. It animates the visible jump,
     * then re-clamps the real fields when the animation ends and applies them.
     */
    private fun limitChildTranslation() {
        panMinMaxLimit.right = finalChildFrame.width() * scaleFactor - initChildFrame.width() * deviceScale
        panMinMaxLimit.bottom = finalChildFrame.height() * scaleFactor - initChildFrame.height() * deviceScale

        var childXto = childTranslationX
        var childYto = childTranslationY
        // limiting the translation to the pan limits
        if(childXto < -panMinMaxLimit.right)
            childXto = -panMinMaxLimit.right

        if(childXto > panMinMaxLimit.left)
            childXto = panMinMaxLimit.left

        if(childYto < -panMinMaxLimit.bottom)
            childYto = -panMinMaxLimit.bottom

        if(childYto > panMinMaxLimit.top)
            childYto = panMinMaxLimit.top


        // creating translate animation
       val animation =  getTranslationAnimation(childXto - childTranslationX, childYto - childTranslationY, 500, callback = {

           // clamp again with the values current at the end of the animation
           if (childTranslationX < -panMinMaxLimit.right)
               childTranslationX = -panMinMaxLimit.right
           if (childTranslationX > panMinMaxLimit.left)
               childTranslationX = panMinMaxLimit.left
           if (childTranslationY < -panMinMaxLimit.bottom)
               childTranslationY = -panMinMaxLimit.bottom
           if (childTranslationY > panMinMaxLimit.top)
               childTranslationY = panMinMaxLimit.top

           scaleTranslateChild()
           removeFlicker()
       })
        // Assigning the animation does not apply the translation; the fields are only changed and
        // applied in the callback once the animation ends.
        this.animation = animation

        requestLayout()
    }

    /**
     * dx and dy are finger movement (right and down positive). The first pass pans only while the
     * child's hit rect overhangs an edge, and never further than that overhang. When zoomed out
     * below the fit scale, a second pass limits movement to the range that keeps the smaller slide
     * near the centre. Finally it decides whether the parent may take over the gesture.
     */
    private fun onMove(dx: Float, dy: Float) {
        var dx = dx
        var dy = dy
        val slideAreaFrame = Rect()
        child()?.getHitRect(slideAreaFrame)
        val prevXTrans = childTranslationX
        val prevYTrans = childTranslationY
        interceptTouch = false

        // Content sticks out past the left edge. Moving right by at most the overhang stops the
        // left edge at 0; for example left = -30 and dx = 50 adds only 30.
        if (slideAreaFrame.left < 0) {
            if (dx > 0) {
                childTranslationX += if (dx < abs(slideAreaFrame.left)) dx else abs(slideAreaFrame.left).toFloat()
                interceptTouch = true
            }
        }
        if (slideAreaFrame.top < 0) {
            if (dy > 0) {
                childTranslationY += if (dy < abs(slideAreaFrame.top)) dy else abs(slideAreaFrame.top).toFloat()
            }
        }
        // Overhang on the right is right - width, for example 1130 - 1080 = 50. A leftward dx of
        // -80 therefore adds only -50.
        if (slideAreaFrame.right > width) {
            if (dx < 0) {
                childTranslationX +=
                    if (abs(dx) < abs(slideAreaFrame.right) - width) {
                        dx
                    } else {
                        -(abs(slideAreaFrame.right).toFloat() - width)
                    }
                interceptTouch = true
            }
        }
        if (slideAreaFrame.bottom > height) {
            if (dy < 0) {
                childTranslationY +=
                    if (abs(dy) < abs(slideAreaFrame.bottom) - height) {
                        dy
                    } else {
                        -(abs(slideAreaFrame.bottom).toFloat() - height)
                    }
            }
        }

        // The slide is smaller than the fit size. minLeftScroll is half of the free horizontal
        // space; for example (1080 - 1000*0.5)/2 = 290.
        if (scaleFactor < deviceScale) {
            val minLeftScroll = (width - (initChildFrame.width() * scaleFactor)) / 2
            val minTopScroll = (height - (initChildFrame.height() * scaleFactor)) / 2

            // Removes the part of the move already used by the first pass, so the same finger
            // movement is not applied twice.
            if (childTranslationX != prevXTrans) {
                dx = (dx.sign) * (abs(dx) - abs(childTranslationX - prevXTrans))
            }
            if (childTranslationY != prevYTrans) {
                dy = (dy.sign) * (abs(dy) - abs(childTranslationY - prevYTrans))
            }

            // Left and top are the scaled slide's current offsets. Right and bottom are the gaps
            // between the content's far edge and the view's right and bottom edges, using the
            // outer hit rect's left and top.
            val slideAreaFrame = RectF(
                initChildFrame.left * scaleFactor + childTranslationX,
                initChildFrame.top * scaleFactor + childTranslationY,
                width.toFloat() - (initChildFrame.right * scaleFactor + slideAreaFrame.left),
                height.toFloat() - (initChildFrame.bottom * scaleFactor + slideAreaFrame.top)
            )

            // Moving right is allowed only until the left gap reaches the centred margin
            // minLeftScroll.
            if (slideAreaFrame.left < minLeftScroll) {
                if (dx > 0) {
                    // scroll only if left is not past minLeftScroll
                    childTranslationX += if (dx < minLeftScroll - slideAreaFrame.left) dx else minLeftScroll - slideAreaFrame.left
                    interceptTouch = true
                }
            }
            if (slideAreaFrame.top < minTopScroll) {
                if (dy > 0) {
                    // scroll only if top is not past minTopScroll
                    childTranslationY += if (dy < minTopScroll - slideAreaFrame.top) dy else minTopScroll - slideAreaFrame.top
                }
            }
            // Moving left is allowed only until the right gap reaches minLeftScroll. The else
            // value is negative, so it moves the content left by exactly the remaining room.
            if (slideAreaFrame.right < minLeftScroll) {
                if (dx < 0) {
                    childTranslationX += if (abs(dx) < minLeftScroll - slideAreaFrame.right) dx else slideAreaFrame.right - minLeftScroll
                    interceptTouch = true
                }
            }
            if (slideAreaFrame.bottom < minTopScroll) {
                if (dy < 0) {
                    childTranslationY += if (abs(dy) < minTopScroll - slideAreaFrame.bottom) dy else slideAreaFrame.bottom - minTopScroll
                }
            }
        }
        // Applies when the content does not fit horizontally or the move was used to pan. If X did
        // not change and mScrollingEnded is still set, the edge has been reached and the parent is
        // told to intercept or not according to interceptTouch. Otherwise mScrollingEnded is
        // cleared, which also suppresses the single-tap report.
        if ((slideAreaFrame.left >= 0 && slideAreaFrame.right <= width).not() || interceptTouch) {
            if (prevXTrans == childTranslationX && mScrollingEnded) {
                mScrollingEnded = true
                parent.requestDisallowInterceptTouchEvent(interceptTouch)
            } else {
                mScrollingEnded = false
            }
        } else {
            // Everything fits and nothing was consumed, so the parent is allowed to intercept the
            // gesture.
            mScrollingEnded = false
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    /**
     * Puts scale and offsets back to the fitted state in the fields only; callers must apply them
     * with scaleTranslateChild. After setLayoutParamOfChild has moved initChildFrame's left and
     * top to 0, the translation this gives is 0.
     */
    private fun onResetLocation() {
        scaleFactor = deviceScale
        childTranslationX = -initChildFrame.left * deviceScale
        childTranslationY = -initChildFrame.top * deviceScale
        panMinMaxLimit.left = 0f
        panMinMaxLimit.top = 0f
    }

    /**
     * Pixels taken off the height when the menu is open in portrait. It is 250 - 56 - 142 = 52 dp
     * for a portrait page and 300 - 56 - 80 = 164 dp otherwise; each term is converted and
     * truncated on its own.
     */
    private fun portraitDimension(): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        if (isPageOrientPortrait) 250f else 300f,
        context.resources.displayMetrics
    ).toInt() - TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        56f,
        context.resources.displayMetrics
    ).toInt() - TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        if (isPageOrientPortrait) 142f else 80f,
        context.resources.displayMetrics
    ).toInt()

    /**
     * Replaces the animation that just ended on this view with a 1 ms animation that has no
     * offset.
     */
    private fun removeFlicker() {
        // creating a dummy translate animation for removing canvas flicker
        this.animation =  TranslateAnimation(
            Animation.ABSOLUTE,
            0f ,
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            0f).also {
            it.duration = 1
        }

    }

    /**
     * Drives the child with a ValueAnimator between the fitted state (deviceScale, translation 0)
     * and a saved state. With isReset it runs from 1 to 0, starting from the child's current
     * values. Otherwise it runs from 0 to 1 toward the field values already set by
     * setScaleAndTranslation, so a zoom-in starts from the fitted state. It does not set
     * isAnimationOnGoing, so touches keep flowing while it runs.
     */
    private fun scaleAndTranslateAnimation(callback: () -> Unit, isReset: Boolean) {
        var prevXTrans = child()?.translationX
        var prevYTrans = child()?.translationY
        var prevScaleX = child()?.scaleX
        var prevSacleY = child()?.scaleY

        val valueAnimator =
            if (isReset)
                ValueAnimator.ofFloat(1f, 0f)
            else
                ValueAnimator.ofFloat(0f, 1f).apply {
                    prevXTrans = childTranslationX
                    prevYTrans = childTranslationY
                    prevScaleX = scaleFactor
                    prevSacleY = scaleFactor

                }


        valueAnimator.addUpdateListener {

            if (child() != null) {
                child()!!.translationX = prevXTrans!! * it.animatedValue as Float
                child()!!.translationY = prevYTrans!! * it.animatedValue as Float
                child()!!.scaleX = deviceScale + ((prevScaleX!! - deviceScale) * it.animatedValue as Float)
                child()!!.scaleY = deviceScale + ((prevSacleY!! - deviceScale) * it.animatedValue as Float)
            }

            // castView follows the child. When zoomed in, its scale is the child's scale divided
            // by deviceScale. Its translation is the child's translation rescaled by
            // castView.width/width; for example a child offset of 100 in a 1080-wide view gives 50
            // on a 540-wide castView.
            if (castView != null && child() != null) {
                if (scaleFactor > deviceScale) {
                    castView.scaleX = (child()!!.scaleX / deviceScale)
                    castView.scaleY = (child()!!.scaleY / deviceScale)
                }
                else {
                    // animate scale
                    castView.scaleX =
                        1f + (((scaleFactor / deviceScale) - 1f) * it.animatedValue as Float)
                    castView.scaleY =
                        1f + (((scaleFactor / deviceScale) - 1f) * it.animatedValue as Float)
                }
                castView.translationX =
                    (child()!!.translationX * castView.width * castView.scaleX /  (child()!!.scaleX * width)) * deviceScale

                castView.translationY =
                    (child()!!.translationY * castView.height * castView.scaleY /  (child()!!.scaleY * height)) * deviceScale

            }
        }
        valueAnimator.duration = textZoomDuration
        // The listener is added after start() but before the first frame, so onAnimationEnd and
        // therefore callback still arrive.
        valueAnimator.start()

        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                callback()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
    }

    /**
     * Pushes scaleFactor and the translations onto the child with the pivot at 0,0, so the
     * translation is the screen position of the content origin. The same zoom and pan are then
     * mapped onto castView and reported as a ZoomScale event; the event is sent only when castView
     * and the child both exist.
     */
    private fun scaleTranslateChild() {
        child()?.scaleX = scaleFactor
        child()?.scaleY = scaleFactor
        child()?.pivotX = 0f
        child()?.pivotY = 0f
        child()?.translationX = childTranslationX
        child()?.translationY = childTranslationY

        if (castView != null && child() != null) {
            if (scaleFactor == deviceScale) {
                // This is this view's own scaleX, which is 1 unless this view itself has been
                // scaled.
                castView.scaleX = 1f+(scaleX - 1f)
                castView.scaleY = 1f+(scaleY - 1f)
            }
            else {
                castView.scaleX = scaleFactor / deviceScale
                castView.scaleY = scaleFactor / deviceScale
            }
            castView.translationX =
                (child()!!.translationX * castView.width * castView.scaleX /  (child()!!.scaleX * width)) * deviceScale

            castView.translationY =
                (child()!!.translationY * castView.height * castView.scaleY /  (child()!!.scaleY * height)) * deviceScale
            castView.pivotX = 0f
            castView.pivotY = 0f
            zoomViewListener.onEventTriggered(ViewEventType.Slide.ZoomScale(castView, slideID))
        }
    }

    /**
     * Sizes the child to initChildFrame in slide units and shifts the frame so its left and top
     * become 0, moving the translation by the same scaled amount so nothing moves on screen.
     * Example: left is -60 at scale 1, so translation X drops by 60 and slideLeftTopPosition.x
     * becomes 60. The loop body ignores i; after the first pass the offsets are already 0, so
     * extra passes change nothing, and with no grandchildren nothing happens.
     */
    private fun setLayoutParamOfChild() {
        val parentGroup = child()
        finalChildFrame = RectF(initChildFrame)
        val frameLeftTop = PointF()
        frameLeftTop.set(initChildFrame.left, initChildFrame.top)
        parentGroup?.let { group ->
            for (i in 0 until group.childCount) {
                val childLeftTop = PointF()
                finalChildFrame = RectF(initChildFrame)
                childLeftTop.set(initChildFrame.left, initChildFrame.top)
                finalChildFrame.union(initChildFrame)
                group.layoutParams = LayoutParams(finalChildFrame.width().toInt(), finalChildFrame.height().toInt())
                if (finalChildFrame.left < 0) {
                    childTranslationX -= abs(finalChildFrame.left * scaleFactor)
                    initChildFrame.offset(abs(finalChildFrame.left), 0f)
                } else {
                    childTranslationX += abs(finalChildFrame.left * scaleFactor)
                    initChildFrame.offset(-abs(finalChildFrame.left), 0f)
                }

                if (finalChildFrame.top < 0) {
                    childTranslationY -= abs(finalChildFrame.top * scaleFactor)
                    initChildFrame.offset(0f, abs(finalChildFrame.top).toFloat())
                } else {
                    childTranslationY += abs(finalChildFrame.top * scaleFactor)
                    initChildFrame.offset(0f, -abs(finalChildFrame.top).toFloat())
                }
                scaleTranslateChild()
                slideLeftTopPosition.x = slideCentreDiff.x + initChildFrame.left
                slideLeftTopPosition.y = slideCentreDiff.y + initChildFrame.top
            }
        }
    }

    /**
     * left and top become the current translation when it is positive, and 0 otherwise (x - x).
     * They are also set to 0 when the content already overhangs the right or bottom edge.
     * limitChildTranslation uses them as the upper clamp.
     */
    private fun setPanMinMaxLimit() {
        panMinMaxLimit.left = childTranslationX
        panMinMaxLimit.top = childTranslationY

        if (childTranslationX < 0) {
            if (childTranslationX < 0) {
                panMinMaxLimit.left = childTranslationX - childTranslationX
            }
        }
        if (childTranslationY < 0) {
            if (childTranslationY < 0) {
                panMinMaxLimit.top = childTranslationY - childTranslationY
            }
        }

        val slideAreaFrame = Rect()
        child()?.getHitRect(slideAreaFrame)
        if (slideAreaFrame.right > width) {
            if (childTranslationX > 0 && panMinMaxLimit.left> 0) {
                panMinMaxLimit.left -= childTranslationX
            }
        }
        if (slideAreaFrame.bottom > height) {
            if (childTranslationY > 0 && panMinMaxLimit.top > 0) {
                panMinMaxLimit.top -= childTranslationY
            }

        }
    }

    /**
     * Multiplies the scale, clamps it to deviceScale/2..deviceScale*5, and uses the ratio actually
     * applied. Example: deviceScale 1, scaleFactor 4.8 and scale 1.1 clamp to 5, giving a ratio of
     * about 1.042. tx += (tx - f)*(ratio - 1) keeps the screen point f fixed. Below the fit scale
     * f is the view centre; above it f is the pinch focus. Nothing is applied to the child here.
     */
    private fun setScaleAndTranslation(scale: Float, scaleFocusX: Float, scaleFocusY: Float) {
        val prevScale = scaleFactor
        scaleFactor *= scale

        val minScale = deviceScale / 2
        val maxScale = deviceScale * 5

        if (scaleFactor > maxScale) {
            scaleFactor = maxScale
        }

        if (minScale < scaleFactor) {
            scaleFactor = scaleFactor
        } else {
            scaleFactor = minScale
        }

        val currentScale = scaleFactor / prevScale

        if (scaleFactor < this.deviceScale) {
            val slideCentreDiffX = childTranslationX - width / 2
            val slideCentreDiffY = childTranslationY - height / 2
            val finalSlideCentreDiffX = slideCentreDiffX * (currentScale - 1)
            val finalSlideCentreDiffY = slideCentreDiffY * (currentScale - 1)

            childTranslationX += finalSlideCentreDiffX
            childTranslationY += finalSlideCentreDiffY

            setPanMinMaxLimit()
        } else {
            panMinMaxLimit.left = 0f
            panMinMaxLimit.top = 0f
            childTranslationX += (childTranslationX - scaleFocusX) * (currentScale - 1)
            childTranslationY += (childTranslationY - scaleFocusY) * (currentScale - 1)
        }
    }

    /**
     * Sets an absolute scale while keeping the focus point fixed with the same translation
     * formula, and applies it at once.
     */
    private fun setScaleTo(newScale: Float, scaleFocusX: Float, scaleFocusY: Float) {
        val currentScale = newScale / scaleFactor

        scaleFactor = newScale

        childTranslationX += (childTranslationX - scaleFocusX) * (currentScale - 1)
        childTranslationY += (childTranslationY - scaleFocusY) * (currentScale - 1)

        scaleTranslateChild()
    }

    /**
     * Fits and centres the slide in the given area, which can be smaller than the view when the
     * menu is open; the slide is then centred inside that reduced area from the top-left. Example:
     * width 1080, slide 960 at scale 1 gives translation X = 60, slideCentreDiff.x = 60 and a
     * frame from -60 to 1020. The grandchildren's own offsets are cleared before the child is
     * resized.
     */
    private fun setSlideArea(inputLayoutWidth: Int, inputLayoutHeight: Int) {

        // For Zoomed out propotion
        deviceScale = getCurrentDeviceScale(inputLayoutWidth, inputLayoutHeight)
        scaleFactor = deviceScale

        // Initially set center area of view
        val diffChildWidth = inputLayoutWidth - slideWidth * deviceScale
        childTranslationX = diffChildWidth / 2
        val diffLeft = childTranslationX
        val diffChildHeight = inputLayoutHeight - slideHeight * deviceScale
        childTranslationY = (diffChildHeight / 2)
        slideCentreDiff.x = abs(diffLeft / deviceScale)
        slideCentreDiff.y = abs(childTranslationY / deviceScale)
        initChildFrame.left = -slideCentreDiff.x
        initChildFrame.top = -slideCentreDiff.y
        initChildFrame.right = initChildFrame.left + inputLayoutWidth / deviceScale
        initChildFrame.bottom = initChildFrame.top + inputLayoutHeight / deviceScale

        child()?.let {
            for (i in 0 until it.childCount) {
                it.getChildAt(i)?.translationX = 0f
                it.getChildAt(i)?.translationY = 0f
            }
        }
        setLayoutParamOfChild()
    }

    /**
     * Uses raw screen coordinates measured from the down point. Once the slop is exceeded the flag
     * stays false until the next ACTION_DOWN.
     */
    private fun setSloppyTouch(event: MotionEvent) {

        if (event.action == MotionEvent.ACTION_DOWN) {
            startX = event.rawX
            startY = event.rawY
            isSloppyTouch = true
        }

        if (abs(event.rawX - startX) > mTouchSlop ||
            abs(event.rawY - startY) > mTouchSlop) {
            isSloppyTouch = false
        }
    }

    /**
     * Order matters. The slop state is updated first. The parent is then told not to intercept on
     * every event; onMove can override that later in the same dispatch, because it runs inside
     * super.dispatchTouchEvent. Events are dropped with false while a view animation runs. On
     * ACTION_UP the child layout is recomputed after the current event finishes, and ACTION_DOWN
     * resets mScrollingEnded.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        setSloppyTouch(event!!)
        parent.requestDisallowInterceptTouchEvent(true)
        if (isAnimationOnGoing) {
            return false
        }
        mGestureOnTouchDetector.onTouchEvent(event)
            val doNotDispatch = super.dispatchTouchEvent(event)

        if (event.action == MotionEvent.ACTION_UP) {
            post {
                setLayoutParamOfChild()
            }
        } else if (event.action == MotionEvent.ACTION_DOWN) {
            mScrollingEnded = true
        }
        return doNotDispatch
    }

    /**
     * Returns false, so children still get every event while the scroll and scale detectors watch
     * them here. The transform is reapplied on each event, so pan and pinch changes show up at
     * once.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        mGestureDispatchTouchDetector.onTouchEvent(ev!!)
        mScaleDetector.onTouchEvent(ev)
        interceptTouchMotionEvent = ev
        scaleTranslateChild()
        return false
    }

    /**
     * isLaidOut is still false during the first layout, so this branch runs once to size the slide
     * area. An open menu takes height in portrait and a percentage of the width in landscape. It
     * then reports ZoomEnd.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (isLaidOut.not()) {
            if (isMenuInflated) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setSlideArea(width, height - portraitDimension())
                } else {
                    setSlideArea(width - FormatScreenHeightUtil.getPercentageWidth(context.resources), height)
                }
            } else {
                setSlideArea(width, height)
            }
                zoomViewListener.onEventTriggered(ViewEventType.Slide.ZoomEnd(slideID))
        }
    }

    /**
     * Before the first layout this skips and onLayout does the sizing; afterwards any size change
     * refits the slide, which also drops any zoom because setSlideArea resets scaleFactor.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (isLaidOut) {
            if (isMenuInflated) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setSlideArea(width, height - portraitDimension())
                } else {
                    setSlideArea(width - FormatScreenHeightUtil.getPercentageWidth(context.resources), height)
                }
            } else {
                setSlideArea(w, h)
            }
        }
    }

    inner class GestureDispatchTouchListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * The detector reports distance as previous minus current position, so it is negated to
         * get finger movement. During a pinch or within the touch slop the scroll is ignored, but
         * mScrollingEnded is still cleared.
         */
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            if (mScaleDetector.isInProgress || isSloppyTouch) {
                mScrollingEnded = false
            } else {
                onMove(-dx, -dy)
                zoomViewListener.onEventTriggered(ViewEventType.Slide.Move(slideID))
            }
            return true
        }

    }

    inner class GestureOnTouchListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Clears the long-press flag at the start of each gesture; returning true lets the
         * detector go on to report taps, long press and fling.
         */
        override fun onDown(e: MotionEvent): Boolean {
            mLongClicked = false
            return true
        }

        /**
         * Runs after the double-tap timeout. It is reported only when no scroll happened, with the
         * position given as a fraction of the layout size; for example x = 540 in a 1080-wide view
         * gives 0.5.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (mScrollingEnded) {
                shapeClickEvent?.handleOnSingleTapUp()
                zoomViewListener.onEventTriggered(ViewEventType.Slide.SingleTapConfirmed(
                    e.x / zoomViewListener.layoutWidth,
                    e.y / zoomViewListener.layoutHeight,
                    slideID
                ))
            }
            return true
        }

        /**
         * The second tap delivers its down, move and up events here; acting only on ACTION_UP
         * sends one DoubleTapConfirmed per double tap.
         */
        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            if(e.action == MotionEvent.ACTION_UP)
                zoomViewListener.onEventTriggered((ViewEventType.Slide.DoubleTapConfirmed(slideID)))
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            mLongClicked = true
            parent.requestDisallowInterceptTouchEvent(true)
            zoomViewListener.onEventTriggered((ViewEventType.Slide.LongPressDown(e.x, e.y ,slideID)))
            shapeClickEvent?.handleOnLongPressEvent()
        }

        /**
         * Fling is passed on only at exactly the fit scale, so it does not fire while zoomed in or
         * out.
         */
        override fun onFling(event1: MotionEvent?, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (getZoomScale() == deviceScale) {
                shapeClickEvent?.handleOnFlingEvent(event1, event2)
            }
            return true
        }

    }

    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        /**
         * initSpan is the finger span where the current scaling step started. pad is the width of
         * the snap band around deviceScale.
         */
        private var initSpan = 0F
        private val pad = 0.1f

        private var thresholdSpan = mTouchSlop * 2

        /**
         * Returning false while zoom is disabled stops the detector from starting a scale gesture.
         */
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            if (zoomEnabled.not()) {
                return false
            }
            parent.requestDisallowInterceptTouchEvent(true)
            initSpan = detector.currentSpan
            zoomViewListener.onEventTriggered((ViewEventType.Slide.ZoomBegin(slideID)))
            return true
        }

        /**
         * Because this returns true even when nothing is applied, the detector restarts its span
         * each event and detector.scaleFactor is a per-event ratio. Crossing into the ±pad band
         * snaps to deviceScale; for example 0.85 * 1.1 = 0.935 > 0.9 snaps to 1. After a snap,
         * initSpan restarts, so the span must change by thresholdSpan again before zoom resumes.
         */
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (zoomEnabled.not()) {
                return false
            }
            var scaleFactor = detector.scaleFactor

            if ((this@ZoomViewSlideshow.scaleFactor < deviceScale - pad &&
                        this@ZoomViewSlideshow.scaleFactor * scaleFactor > deviceScale - pad) ||
                (this@ZoomViewSlideshow.scaleFactor > deviceScale + pad &&
                        this@ZoomViewSlideshow.scaleFactor * scaleFactor < deviceScale + pad)
            ) {
                setScaleTo(deviceScale, detector.focusX, detector.focusY)
                initSpan = detector.currentSpan
                panMinMaxLimit.left = 0f
                panMinMaxLimit.top = 0f
            } else if (abs(initSpan - detector.currentSpan) > thresholdSpan) {
                // Leaving the fit scale jumps straight to the band edge. Example: 1 * 1.03 lands
                // inside the band, so the factor becomes 1.1, giving a scale of 1.1.
                if (this@ZoomViewSlideshow.scaleFactor == deviceScale) {
                    if (this@ZoomViewSlideshow.scaleFactor * scaleFactor > deviceScale &&
                        this@ZoomViewSlideshow.scaleFactor * scaleFactor - deviceScale < pad
                    ) {
                        scaleFactor = (deviceScale + pad) / this@ZoomViewSlideshow.scaleFactor
                    } else if (this@ZoomViewSlideshow.scaleFactor * scaleFactor < deviceScale &&
                        deviceScale - this@ZoomViewSlideshow.scaleFactor * scaleFactor < pad
                    ) {
                        scaleFactor = (deviceScale - pad) / this@ZoomViewSlideshow.scaleFactor
                    }
                }
                setScaleAndTranslation(scaleFactor, detector.focusX, detector.focusY)
            }
            return true
        }

        /**
         * A pinch that ends below the fit scale animates back to it through reset(); otherwise
         * ZoomEnd is reported.
         */
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            super.onScaleEnd(detector)
            if (zoomEnabled.not()) {
                return
            }
            if (getZoomScale() < deviceScale) {
                reset()
            } else {
                zoomViewListener.onEventTriggered(ViewEventType.Slide.ZoomEnd(slideID))
            }
        }

    }

    /**
     * Reached only while zoomViewListener is still this view.
     */
    override fun onEventTriggered(viewEventType: ViewEventType) {
        slideshowEventListener.onEventTriggered(viewEventType)
    }

    /**
     * Recomputes the child size, animates any out-of-range pan back inside the limits, and
     * reapplies the transform.
     */
    override fun onDeleteViewUpdateLayout() {
        setLayoutParamOfChild()
        limitChildTranslation()
        scaleTranslateChild()
    }


    override fun getDragSelectionView(): DragSelectionView {
        return findViewById<DragSelectionView>(R.id.dragSelectionView) as DragSelectionView
    }

    override fun getStylusContainer(): StylusContainer {
        return findViewById<StylusContainer>(R.id.stylusContainer) as StylusContainer
    }

    override fun getScribbleContainer(): ScribbleContainer {
        return findViewById<ScribbleContainer>(R.id.scribbleContainer) as ScribbleContainer
    }

    /**
     * Fills window coordinates from grandchildren. A later match overwrites an earlier one, so the
     * last EditableArea or EtchedArea wins; with no match it returns 0,0.
     */
    override fun getEditorContainerLocation(): IntArray {

        val location = intArrayOf(0, 0)
        child()?.let {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                if (child is EditableArea) {
                    child.editorContainer.getLocationInWindow(location)
                } else if (child is EtchedArea) {
                    child.getLocationInWindow(location)
                }
            }
        }
        return location
    }

    override fun getEditorContainerLocationFromScreen(): IntArray= intArrayOf(0, 0)

    override fun getDimensionX(): Float = 0f

    override fun getDimensionY(): Float = 0f

    override fun getLocation(): IntArray {
        val locationOnScreen = intArrayOf(0, 0)
        getLocationInWindow(locationOnScreen)
        return locationOnScreen
    }

    override fun getPictureCustomCropView(): PictureCustomCropView?  = null

    /**
     * After this, every event from this class goes to the new listener and no longer reaches
     * slideshowEventListener.
     */
    override fun setZoomViewListener(zoomViewListener: ZoomViewListener) {
        this.zoomViewListener = zoomViewListener
    }

    /**
     * Controls pinch zoom and zoomOnDoubleTap only; onShapeDoubleTap and the scroll handling
     * ignore it.
     */
    fun setZoomEnabled(zoomEnabled: Boolean) {
        this.zoomEnabled = zoomEnabled
    }

    /**
     * Returns the field itself, which setLayoutParamOfChild updates in place.
     */
    override fun getSlideLeftTop(): PointF = slideLeftTopPosition

    override fun startZoom() {
        // Nothing to do here
    }

    override fun endZoom() {
        // Nothing to do here
    }

    /**
     * Zooms 2.5 times (clamped) around the last event seen by onInterceptTouchEvent and animates
     * from the fitted state. If no event has been seen yet, only ZoomBegin is sent.
     */
    fun zoomOnDoubleTap() {
        if (zoomEnabled) {
            zoomViewListener.onEventTriggered((ViewEventType.Slide.ZoomBegin(slideID)))
            interceptTouchMotionEvent?.let {
                setScaleAndTranslation(2.5f, it.x, it.y)
                scaleAndTranslateAnimation({}, false)
            }
        }
    }

    /**
     * Animates the child from its current transform back to the fitted state, then resets the
     * fields and reports the scale and ZoomEnd. The layout request is issued immediately, not when
     * the animation ends.
     */
    fun reset() {
        scaleAndTranslateAnimation({
            removeFlicker()
            onResetLocation()
            if(castView!=null){
               zoomViewListener.onEventTriggered((ViewEventType.Slide.ZoomScale(castView, slideID)))
            }
            zoomViewListener.onEventTriggered(ViewEventType.Slide.ZoomEnd(slideID))
        }, true)
        requestLayout()
    }

    override fun getZoomScale(): Float  = scaleFactor

    /**
     * Acts only when the scale is exactly 2 and the zoom came from onShapeDoubleTap. It runs a
     * visual scale about the view centre, then commits deviceScale at the centre and clamps the
     * pan.
     */
    override fun onShapeRemoveTextFocus() {

        if (scaleFactor == defaultScaleFactor) {
            if(isShapeDoubleTap) {
                this.animation = getScaleAnimation(
                    scaleFactor,
                    deviceScale,
                    0.5f,
                    0.5f,
                    textZoomDuration,
                    callback = {
                        isShapeDoubleTap = false
                        setScaleTo(deviceScale, width / 2f, height / 2f)
                        limitChildTranslation()
                        scaleTranslateChild()
                    })
                requestLayout()
            }
        }
    }

    /**
     * x and y are window coordinates and are made view-local. Content is shifted so the tap is
     * kept away from the edges before zooming to 2 about the adjusted point. Example: inset 50 px
     * and touchY 30 give yBlindSpot -70, so the content moves down 70 and the pivot y becomes 100.
     * A touchY between the inset and half the height causes no vertical shift.
     */
    override fun onShapeDoubleTap(x: Float, y: Float) {

        isShapeDoubleTap = true

        val location = IntArray(2)
        getLocationInWindow(location)

        val touchX = x - location[0]
        val touchY = y - location[1]
        val halfWidth = width / 2
        val halfHeight = height / 2
        val inset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20f,
            context.resources.displayMetrics
        )
        var xBlindSpot = Ref.FloatRef()
        var yBlindSpot= Ref.FloatRef()

        if (touchY < inset) {
            yBlindSpot.element = touchY - (2 * inset)
            childTranslationY -= yBlindSpot.element
        } else if (touchY > halfHeight) {
            yBlindSpot.element = touchY - halfHeight
            childTranslationY -= yBlindSpot.element
        }

        if (touchX < inset) {
            xBlindSpot.element = touchX - (2 * inset)
            childTranslationX -= xBlindSpot.element
        } else if (touchX > (width - (4 * inset))) {
            xBlindSpot.element = touchX - (width - (4 * inset))
            childTranslationX -= xBlindSpot.element
        }

        // space scrolled

        scaleTranslateChild()

        var pivotX = 0f
        var pivotY = 0f

        pivotX = touchX - xBlindSpot.element
        pivotY = touchY - yBlindSpot.element

        pivotX = pivotX / width
        pivotY = pivotY / height

        // Visual-only zoom of this view; the real scale and focus are committed with the same
        // adjusted point when it ends.
        this.animation = getScaleAnimation(
            this.scaleFactor,
            defaultScaleFactor,
            pivotX,
            pivotY,
            textZoomDuration,
            callback = {
                setScaleTo(
                    defaultScaleFactor,
                    touchX - xBlindSpot.element,
                    touchY - yBlindSpot.element
            )
                removeFlicker()
            }
        )

        requestLayout()
    }

    /**
     * Scrolls only when the window point falls outside this view. Past the bottom or right it
     * shifts by the overshoot; for example height + 30 moves the content up 30. Above or to the
     * left, the negative coordinate is kept, so -40 moves the content down 40. An axis that is
     * within range gets 0.
     */
    override fun scrollToMakeVisible(x: Float, y: Float) {
        val location = IntArray(2)
        getLocationInWindow(location)

        var touchX = x - location[0]
        var touchY = y - location[1]

        val rect = Rect()
        rect.set(0, 0, width, height)

        if(rect.contains(touchX.toInt(), touchY.toInt()).not()){
            if (touchY < rect.top) {
                touchY -= 0
            } else if (touchY > rect.bottom) {
                touchY -= rect.bottom
            } else {
                touchY = 0f
            }

            if (touchX < rect.left) {
                touchX -= 0
            } else if (touchX > rect.right) {
                touchX -= rect.right
            } else {
                touchX = 0f
            }

            childTranslationY -= touchY
            childTranslationX -= touchX

            // space scrolled
            scaleTranslateChild()
        }
    }

    override fun translate(x: Float, y: Float) {
    }

    /**
     * Refits the slide for the new menu state. Closing the menu also resets to the fitted zoom and
     * pan and applies it.
     */
    override fun updateMenuState(menuState: Boolean) {
        isMenuInflated = menuState
        if (isMenuInflated) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                setSlideArea(width, height - portraitDimension())
            } else {
                setSlideArea(width - FormatScreenHeightUtil.getPercentageWidth(context.resources), height)
            }
        } else {
            setSlideArea(width, height)
            resetSlide()
        }
    }

    /**
     * cursorPos holds window coordinates. A cursor outside the view is scrolled to land 50 dp
     * inside; for example touchX = width + 20 moves the content left by 20 + inset.
     */
    override fun updateViewOnKeyStroke(cursorPos: Array<Float>) {
      val location = IntArray(2)
        getLocationInWindow(location)

        var touchX = cursorPos[0] - location[0]
        var touchY = cursorPos[1] - location[1]

        val inset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            50f,
            context.resources.displayMetrics
        )

        if (touchX > width) {
            touchX -= width
            childTranslationX -= (touchX + inset)
        } else if (touchX < 0) {
            childTranslationX += (-touchX + inset)
        }

        if (touchY > height) {
            touchY -= height
            childTranslationY -= (touchY + inset)
        } else if (touchY < 0) {
            childTranslationY += (-touchY + inset)
        }

        scaleTranslateChild()
    }

    /**
     * Immediate, unanimated return to the fitted scale and centred position.
     */
    override fun resetSlide() {
        onResetLocation()
        scaleTranslateChild()
    }

    /**
     * Starts a floating action mode anchored to this view.
     */
    override fun startZoomViewActionMode(callback: ActionMode.Callback): ActionMode? {
        return startActionMode(callback, ActionMode.TYPE_FLOATING)
    }

    override fun reDrawBBox() {

    }

 override fun onZoomStateChange(state: Boolean?) {

    }

}
