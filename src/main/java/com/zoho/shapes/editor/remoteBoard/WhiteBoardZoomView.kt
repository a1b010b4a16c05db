/*
 * Turns touch on a whiteboard into panning, pinch zooming and long-press dragging. The real
 * transforms are done by iTalkToInfiniteViewGroup, and board position and gesture events are
 * reported through zoomViewListener. Each event goes to a GestureDetector first, for taps and long
 * presses, and then to a state machine driven by editMode. previousRenderedScale holds the
 * committed scale, and previousScale follows the live pinch until it is committed.
 * setZoomViewListener on the object returned by getITalkToZoomView must be called before any touch
 * or navigation, because zoomViewListener is lateinit.
 */
package com.zoho.shapes.editor.remoteBoard

import android.content.Context
import android.graphics.PointF
import android.util.TypedValue
import android.view.ActionMode
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import com.zoho.shapes.editor.EditableArea
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.PictureCustomCropView
import com.zoho.shapes.editor.ViewEventType
import com.zoho.shapes.editor.container.StylusContainer
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.util.EditorUtil
import com.zoho.shapes.util.MathUtil
import com.zoho.shapes.view.DragSelectionView

import resources.R

class WhiteBoardZoomView(
    context: Context,
    private val iTalkToInfiniteViewGroup: InfiniteViewGroup.ITalkToInfiniteViewGroup,
    private val slideId: String
) : FrameLayout(context) {

    /**
     * Last pointer position, used to compute per-move deltas in TRANSLATE mode. It is set on
     * ACTION_DOWN and again when a pinch drops back to one finger.
     */
    private var previousEventX = 0f
    private var previousEventY = 0f

    private lateinit var zoomViewListener: ZoomViewListener

    /**
     * Live scale during a pinch. It becomes previousRenderedScale only when a two-finger pinch
     * loses a finger or when endZoom runs.
     */
    private var previousScale = 1f
    /**
     * Committed scale, seeded from the group's scaleX at construction. Position reports, pinch
     * ratios and the navigation pivot math are all relative to it.
     */
    private var previousRenderedScale = iTalkToInfiniteViewGroup.scaleX
    /**
     * Absolute target scale used by the double-tap zoom in onShapeDoubleTap.
     */
    private val defaultScaleFactor = 2f

    /**
     * -1 means there is no pinch baseline yet. The first ZOOM move then takes its own distance as
     * the baseline, which gives a ratio of 1.
     */
    private var initialZoomDistance = -1f

    /**
     * ACTION_DOWN assigns this at the start of every gesture, so the later branches that read it
     * find it set.
     */
    private lateinit var editMode: EditMode

    enum class EditMode {
        TRANSLATE, ZOOM, DRAG
    }

    private val textZoomDuration = 300L
    private val navigationZoomDuration = 300L


    init {
        // Lets children draw outside this view's bounds, so scaled or translated content is not
        // cut at the frame edge.
        clipChildren = false
    }

    /**
     * Receives every event before handleTranslateAndZoom, so onLongPress can switch to DRAG before
     * the same stream's moves are handled.
     */
    private val gestureOnTouchDetector = GestureDetector(context, GestureOnTouchListener())

    /**
     * Dispatches on the action and the current editMode. DOWN starts a pan, a second finger starts
     * a pinch, MOVE applies the pan, pinch or drag, and UP commits the result or ends the drag.
     */
    private fun handleTranslateAndZoom(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                previousEventX = event.x
                previousEventY = event.y
                editMode = EditMode.TRANSLATE
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                editMode = EditMode.ZOOM
                when(editMode) {
                    EditMode.TRANSLATE -> {
                    }
                    EditMode.ZOOM -> {
                        // Only the second finger sets the baseline, a third one does not.
                        // previousScale is reset to the committed scale so that a pinch with no
                        // movement leaves the scale unchanged.
                        if (event.pointerCount == 2) {
                            initialZoomDistance = MathUtil.distanceBetweenPoints(
                                event.getX(0),
                                event.getY(0),
                                event.getX(1),
                                event.getY(1)
                            )
                            previousScale = previousRenderedScale
                        }
                    }
                    EditMode.DRAG -> {
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                when(editMode) {
                    // At the end of a pan or pinch, the comments layout is re-rendered at the
                    // committed scale and the board position is stored.
                    EditMode.TRANSLATE, EditMode.ZOOM -> {
                        zoomViewListener.onEventTriggered(
                            ViewEventType.WhiteBoardLayout.ReRenderCommentsLayout(
                                previousRenderedScale
                            )
                        )
                        triggerNewBoardPositionInState()
                    }
                    // A drag that began with onLongPress ends with raw view coordinates rather
                    // than normalized ones.
                    EditMode.DRAG -> {
                        zoomViewListener.onEventTriggered(
                            ViewEventType.Slide.LongPressDragUp(
                                event.x,
                                event.y,
                                slideId
                            )
                        )
                    }
                }
                // The bounding box is redrawn after every gesture end, whatever the mode.
                zoomViewListener.reDrawBBox()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                when(editMode) {
                    EditMode.TRANSLATE -> {
                    }
                    EditMode.ZOOM -> {
                        // On ACTION_POINTER_UP the lifting pointer is still counted, so 2 means
                        // one finger will remain. The pinch scale is committed, and panning
                        // resumes from the remaining finger.
                        if (event.pointerCount == 2) {
                            editMode = EditMode.TRANSLATE
                            // If pointer 0 lifts, the remaining finger is index 1; otherwise it is
                            // index 0, which is what event.x reads. For example, if actionIndex is
                            // 1, the pan resumes from getX(0).
                            val xCords = if (event.actionIndex == 0) event.getX(1) else event.x
                            val yCords = if (event.actionIndex == 0) event.getY(1) else event.y
                            previousEventX = xCords
                            previousEventY = yCords
                            previousRenderedScale = previousScale
                        }
                    }
                    EditMode.DRAG -> {
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                when(editMode) {
                    EditMode.TRANSLATE -> {
                        // Pan by the move since the last event. A finger going from x=100 to x=130
                        // translates the board by +30 px.
                        val deltaX = event.x - previousEventX
                        val deltaY = event.y - previousEventY
                        iTalkToInfiniteViewGroup.performTranslation(deltaX, deltaY)
                        triggerLiveBoardPosition(previousRenderedScale)
                        previousEventX = event.x
                        previousEventY = event.y
                    }
                    EditMode.ZOOM -> {
                        val coordinates = arrayListOf(
                            PointF(
                                event.getX(0),
                                event.getY(0)
                            ),
                            PointF(
                                event.getX(1),
                                event.getY(1)
                            )
                        )
                        val midPoint = MathUtil.getMidPoint(coordinates[0], coordinates[1])
                        val currentDistance = MathUtil.distanceBetweenPoints(
                            coordinates[0].x,
                            coordinates[0].y,
                            coordinates[1].x,
                            coordinates[1].y
                        )
                        // Covers a pinch begun through startZoom, which clears the baseline.
                        if (initialZoomDistance == -1f) initialZoomDistance = currentDistance
                        // Scale is relative to the committed scale at pinch start. With a baseline
                        // of 200 px, a current distance of 300 px and a rendered scale of 1.5, the
                        // result is 300/200·1.5 = 2.25.
                        val tempScale = currentDistance / initialZoomDistance * previousRenderedScale
                        // No zoom call and no position report when the scale has not changed since
                        // the last applied value.
                        if (tempScale == previousScale) {
                            return
                        }
                        val pivotX = midPoint.x
                        val pivotY = midPoint.y
                        // The group's returned scale is stored, not tempScale, so any change the
                        // group makes to the requested value is what gets reported and later
                        // committed.
                        val newScale = iTalkToInfiniteViewGroup.performActionZoom(
                            tempScale,
                            tempScale,
                            pivotX,
                            pivotY
                        )
                        triggerLiveBoardPosition(newScale)
                        previousScale = newScale
                    }
                    // Entered after onLongPress; each move is forwarded as a drag with raw
                    // coordinates.
                    EditMode.DRAG -> {
                        zoomViewListener.onEventTriggered(
                            ViewEventType.Slide.LongPressAndDrag(
                                event.x,
                                event.y,
                                slideId
                            ))
                    }
                }
            }
        }
    }

    inner class GestureOnTouchListener : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            // Tap position is normalized by the listener's layout size. For example, x=540 in a
            // layout 1080 wide is sent as 0.5.
            zoomViewListener.onEventTriggered(
                ViewEventType.Slide.SingleTapConfirmed(
                    event.x / zoomViewListener.layoutWidth,
                    event.y / zoomViewListener.layoutHeight,
                    slideId
                )
            )
            return true
        }
        /**
         * Switching to DRAG makes the following MOVE and UP events of this gesture drag instead of
         * pan.
         */
        override fun onLongPress(event: MotionEvent) {
            zoomViewListener.onEventTriggered(
                ViewEventType.Slide.LongPressDown(
                    event.x,
                    event.y,
                    slideId
                )
            )
            editMode = EditMode.DRAG
        }

    }

    fun getITalkToZoomView(): ITalkToZoomView {
        return iTalkToZoomView
    }

    /**
     * scaleX and scaleY are absolute scales, compared to the committed scale as a ratio r. When r
     * is 1, the move is a plain translation by toPoint−fromPoint. Otherwise it scales about the
     * pivot p = (r·from − to)/(r − 1), which satisfies p + r·(from − p) = to. Example: r=2,
     * from.x=100, to.x=300 gives pivot −100, and −100 + 2·200 = 300. A nonzero duration animates
     * first and applies the real transform when the animation ends.
     */
    private fun performNavigation(fromPoint: PointF, toPoint: PointF, scaleX: Float, scaleY: Float, duration: Long, updateBoardPositionToState: Boolean) {
        if (scaleX / previousRenderedScale == 1f && scaleY / previousRenderedScale == 1f) {
            val xTranslation = toPoint.x - fromPoint.x
            val yTranslation = toPoint.y - fromPoint.y
            // Zero duration applies the move immediately, with no animation.
            if (duration == 0L) {
                iTalkToInfiniteViewGroup.performTranslation(xTranslation, yTranslation)
                if (updateBoardPositionToState) {
                    triggerNewBoardPositionInState()
                }
                return
            }
            // TranslateAnimation only moves how this view is drawn. The board itself moves in
            // onAnimationEnd.
            val animation = TranslateAnimation(0f, xTranslation, 0f, yTranslation).apply {
                setDuration(duration)
            }

            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(a: Animation?) {}

                override fun onAnimationEnd(a: Animation?) {
                    iTalkToInfiniteViewGroup.performTranslation(xTranslation, yTranslation)
                    removeFlicker()
                    if (updateBoardPositionToState) {
                        triggerNewBoardPositionInState()
                    }
                }

                override fun onAnimationRepeat(a: Animation?) {}

            })
            startAnimation(animation)
        } else {
            // Pivot for which scaling moves fromPoint onto toPoint
            val pivotX = (scaleX / previousRenderedScale * fromPoint.x - toPoint.x) / (scaleX/previousRenderedScale - 1)
            val pivotY = (scaleY / previousRenderedScale * fromPoint.y - toPoint.y) / (scaleY/previousRenderedScale - 1)
            if (duration == 0L) {
                // The absolute scale is passed to the group, and its returned scale becomes the
                // committed one.
                previousRenderedScale = iTalkToInfiniteViewGroup.performActionZoom(scaleX, scaleY, pivotX, pivotY)
                zoomViewListener.reDrawBBox()
                if (updateBoardPositionToState) {
                    triggerNewBoardPositionInState()
                }
                return
            }
            // The animation uses the ratio r, because the view already shows the committed scale;
            // the pivot is in this view's pixels.
            val animation = ScaleAnimation(1f, scaleX / previousRenderedScale, 1f, scaleY / previousRenderedScale, pivotX, pivotY).apply {
                setDuration(duration)
            }
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(a: Animation?) {}

                override fun onAnimationEnd(a: Animation?) {
                    previousRenderedScale = iTalkToInfiniteViewGroup.performActionZoom(scaleX, scaleY, pivotX, pivotY)
                    removeFlicker()
                    zoomViewListener.reDrawBBox()
                    if (updateBoardPositionToState) {
                        triggerNewBoardPositionInState()
                    }
                }

                override fun onAnimationRepeat(a: Animation?) {}

            })
            startAnimation(animation)
        }
    }

    /**
     * Starts a zero-offset animation lasting 1 ms, which replaces the animation that just finished
     * on this view.
     */
    private fun removeFlicker() {
        val animation = TranslateAnimation(0f, 0f, 0f , 0f).apply {
            setDuration(1L)
        }
        startAnimation(animation)
    }
    /**
     * Reports the current board rect with the given scale without storing it. It is used for
     * continuous updates during pans, pinches and step zooms.
     */
    private fun triggerLiveBoardPosition(scale: Float) {
        val boardPosition = iTalkToInfiniteViewGroup.obtainCurrentBoardPosition()
        zoomViewListener.onEventTriggered(
            ViewEventType.WhiteBoardLayout.TriggerLiveBoardPosition(
                boardPosition.left,
                boardPosition.top,
                boardPosition.right,
                boardPosition.bottom,
                scale
            )
        )
    }
    /**
     * Sends a live report, then sends the rect returned by performActionUp as the stored position.
     * Both carry previousRenderedScale, so callers must update that field first.
     */
    private fun triggerNewBoardPositionInState() {
        triggerLiveBoardPosition(previousRenderedScale)
        val boardPositionToState = iTalkToInfiniteViewGroup.performActionUp()
        zoomViewListener.onEventTriggered(
            ViewEventType.WhiteBoardLayout.UpdateBoardPosition(
                boardPositionToState.left,
                boardPositionToState.top,
                boardPositionToState.right,
                boardPositionToState.bottom,
                previousRenderedScale
            )
        )
    }

    fun performActionZoomUp() {
        triggerNewBoardPositionInState()
    }

    /**
     * Step zoom. The new scale is committed locally, but only a live position is reported, not a
     * stored one.
     */
    fun performZoomByFactor(pivotX: Float, pivotY: Float, stepSize: Float) {
        previousRenderedScale = iTalkToInfiniteViewGroup.changeZoomByFactor(
            pivotX,
            pivotY,
            stepSize
        )
        triggerLiveBoardPosition(previousRenderedScale)
    }

    /**
     * The difference in board units is converted to screen pixels by multiplying by the scale,
     * then negated. For example, a left of 50, a target of 80 and scale 2 give
     * performTranslation(−60, …).
     */
    fun translateToLocation(translateToLeft: Float, translateToTop: Float) {
        val currentBoardPosition = iTalkToInfiniteViewGroup.performActionUp()
        val xTranslation = translateToLeft - currentBoardPosition.left
        val yTranslation = translateToTop - currentBoardPosition.top
        iTalkToInfiniteViewGroup.performTranslation(-xTranslation * previousRenderedScale, -yTranslation * previousRenderedScale)
        triggerLiveBoardPosition(previousRenderedScale)
    }

    /**
     * dimension and scale are used as the target board left and top. They are turned into a screen
     * offset that navigation moves to the view origin, and scaleFactor is used as the absolute
     * scale. The new position is stored when the animation ends.
     */
    fun navigateToLocationWithAnimation(dimension: Float, scale: Float, scaleFactor: Float) {
        val currentBoardPosition = iTalkToInfiniteViewGroup.performActionUp()
        val xTranslation = (dimension - currentBoardPosition.left) * previousRenderedScale
        val yTranslation = (scale - currentBoardPosition.top) * previousRenderedScale
        performNavigation(
            PointF(xTranslation, yTranslation),
            PointF(0f, 0f),
            scaleFactor,
            scaleFactor,
            navigationZoomDuration,
            true
        )
    }

    /**
     * Bridge that other editor parts use to query and drive this view. It reads and writes the
     * same gesture fields as the touch handling.
     */
    private val iTalkToZoomView = object : ITalkToZoomView {

        // Returns the committed scale, not the live pinch scale.
        override fun getDeviceScale(): Float {
            return previousRenderedScale
        }

        override fun getStylusContainer(): StylusContainer {
            // Lookup by id in this view's hierarchy; the cast fails if no matching view is found.
            return findViewById<StylusContainer>(R.id.stylus_container) as StylusContainer
        }

        override fun getPictureCustomCropView(): PictureCustomCropView {
            return findViewById<PictureCustomCropView>(R.id.picture_custom_crop_view) as PictureCustomCropView
        }

        override fun getScribbleContainer(): ScribbleContainer {
            return findViewById<ScribbleContainer>(R.id.scribble_container) as ScribbleContainer
        }

        override fun getDragSelectionView(): DragSelectionView {
            return findViewById<DragSelectionView>(R.id.drag_selection_view) as DragSelectionView
        }
        // Scans the children of the first child. The last EditableArea found supplies the window
        // location, and (0,0) is returned if there is none.
        override fun getEditorContainerLocation(): IntArray {
            val loc = intArrayOf(0, 0)
            for (i in 0 until ((getChildAt(0) as ViewGroup).childCount)) {
                val layout = getChildAt(0) as ViewGroup

                val slideView = layout.getChildAt(i)
                if (slideView is EditableArea) {
                    slideView.editorContainer.getLocationInWindow(loc)
                }
            }
            return loc
        }
        override fun getEditorContainerLocationFromScreen(): IntArray {
            return EditorUtil.getEditorLocationFromScreen(getChildAt(0) as ViewGroup)
        }

        override fun getLocation(): IntArray {
            val loc = intArrayOf(0, 0)
            getLocationInWindow(loc)
            return loc
        }

        override fun getSlideLeftTop(): PointF {
            val location = getEditorContainerLocation()
            return PointF(location[0].toFloat(), location[1].toFloat())
        }

        // Always returns 0, the same as getDimensionY.
        override fun getDimensionX(): Float {
            return 0f
        }

        override fun getDimensionY(): Float {
            return 0f
        }

        override fun scrollToMakeVisible(x: Float, y: Float) {
            updateViewOnKeyStroke(arrayOf(x, y))
        }

        // Converts the cursor from window to local coordinates, then pans so it stays inside a
        // band. Horizontally the band is [2m, width−2m]; vertically it is [2m, 8m], where m is 20
        // dp. With m=40 px, width 1080 and a local x of 1050, the pan is 1080−80−1050 = −50. A y
        // of 500 gives 320−500 = −180.
        override fun updateViewOnKeyStroke(cursorPosition: Array<Float>) {
            val xCords = cursorPosition[0] - getLocation()[0]
            val yCords = cursorPosition[1] - getLocation()[1]
            val margin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                context.resources.displayMetrics
            )
            val xTranslation: Float = if (xCords > this@WhiteBoardZoomView.width - 2 * margin) {
                this@WhiteBoardZoomView.width - 2 * margin - xCords
            } else if (xCords < 2 * margin) {
                -xCords + 2 * margin
            } else {
                0f
            }
            val yTranslation: Float = if (yCords > margin * 8) {
                margin * 8 - yCords
            } else if (yCords < 2 * margin) {
                -yCords + 2 * margin
            } else {
                0f
            }
            iTalkToInfiniteViewGroup.performTranslation(xTranslation, yTranslation)
        }

        // Zooms to defaultScaleFactor over textZoomDuration, moving the tapped point to the
        // horizontal centre, three margins from the top. The new position is not stored in state.
        override fun onShapeDoubleTap(x:Float, y:Float){
          val currentLocation = getLocation()
          val tapPositionX = x - currentLocation[0]
          val tapPositionY = y - currentLocation[1]
          val margin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                context.resources.displayMetrics
          )
          val fromPoint = PointF(tapPositionX,tapPositionY)
          val toPoint = PointF(this@WhiteBoardZoomView.width/2f, (3*margin))
          performNavigation(fromPoint,toPoint,defaultScaleFactor,defaultScaleFactor,textZoomDuration,false)
        } 

        override fun resetSlide() {
            //  noop
        }

        // Must be called before any touch or navigation reaches this view.
        override fun setZoomViewListener(zoomViewListener: ZoomViewListener) {
            this@WhiteBoardZoomView.zoomViewListener = zoomViewListener
        }
        
        override fun updateMenuState(isHiddenOnSelection: Boolean) {
            //noop
        }

        override fun translate(dX: Float, dY: Float) {
            iTalkToInfiniteViewGroup.performTranslation(dX, dY)
        }

        // Clears the baseline so that the first ZOOM move sets it.
        override fun startZoom() {
            initialZoomDistance = -1f
            editMode = EditMode.ZOOM
        }

        // The pinch scale becomes the rendered scale first, so the state update carries the new
        // scale. This order matters.
        override fun endZoom() {
            editMode = EditMode.TRANSLATE
            previousRenderedScale = previousScale
            triggerNewBoardPositionInState()
        }

        override fun onDeleteViewUpdateLayout() {
            //noop
        }

        override fun startZoomViewActionMode(callback: ActionMode.Callback): ActionMode? {
            // No action mode (this view no longer in a window, as after the editor closed) is null, which the caller checks.
            return startActionMode(callback, ActionMode.TYPE_FLOATING)
        }

        override fun onShapeRemoveTextFocus(){
            // Navigates to an absolute scale of 1.01, moving the origin to a quarter of the width
            // and height. If the committed scale is exactly 1.01, this takes the translation
            // branch. The position is not stored.
            performNavigation(PointF(0f,0f),PointF((this@WhiteBoardZoomView.width/4f),(this@WhiteBoardZoomView.height/4f)),1f+0.01f,1f+0.01f,textZoomDuration,false)
        }

        override fun getZoomScale(): Float {
            return previousRenderedScale
        }
    }

    /**
     * Uses the default interception behaviour.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * The detector runs first so that a long press can change editMode before this event is
     * handled. Every event is consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureOnTouchDetector.onTouchEvent(event)
        handleTranslateAndZoom(event)
        return true
    }
}
