/*
 * Places and drives the text-editing handles and floating menus for a rotated, scaled shape text
 * editor. Text positions from the layout are scaled by the editor scale, rotated by the shape
 * rotation plus the text rotation, and offset by the view's window location to place popup handles
 * on screen. Dragging a handle runs the same path in reverse to find the text offset that the new
 * selection uses. One controller shows a single caret handle with an insertion menu, and the other
 * shows the start and end handles with a selection menu. Both controllers share the screen
 * location and the two menu flags, and they hide each other when they show.
 */
package com.zoho.shapes.view.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.text.Layout
import android.text.Selection
import android.view.ActionMode
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import resources.R
import com.zoho.shapes.view.ShapeEditText
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

internal class CursorEditor(private val shapeEditText: ShapeEditText) {

    /**
     * Set once the insertion menu has been started for the current tap and cleared again by
     * onSingeTap, so the caret's show() starts that menu only once per cycle.
     */
    private var isActionMenuInflated = false
    /**
     * While true, an external menu is open and every handle and action-mode show path returns
     * early.
     */
    private var isMenuInflated: Boolean = false
    private val insertCursorController: InsertCursorController = InsertCursorController()
    private val selectionCursorController: SelectionCursorController =
        SelectionCursorController()
    private var insertionActionMode: ActionMode? = null
    private var selectionActionMode: ActionMode? = null
    /**
     * Posted with a delay of ANCHOR_IDLE_TIME so that the caret handle disappears after the user
     * stops touching it. Each new touch removes the pending copy first.
     */
    private var runnable: Runnable =
        Runnable { insertCursorController.hide() }
    /**
     * Window position of the edit text. Handle coordinates are relative to the view until this is
     * added. It is refreshed by the pre-draw listener and by setFocusAt.
     */
    private var screenLocation = intArrayOf(0, 0)
    private val currentOffset: Int
        get() = shapeEditText.selectionStart
    /**
     * Uses the explicit rotation angle when the transform has one, and otherwise uses the integer
     * rotate value as a float.
     */
    private val shapeRotation: Float
        get() = if (shapeEditText.getParentShapeView(shapeEditText).shape.props.transform.hasRotAngle()) {
            shapeEditText.getParentShapeView(shapeEditText).shape.props.transform.getRotAngle()
        } else
            shapeEditText.getParentShapeView(shapeEditText).shape.props.transform.getRotate().toFloat()
    private val textRotation: Float
        get() = shapeEditText.getParentShapeView(shapeEditText).textRotation
    /**
     * Compares the window position before and after each draw pass and re-shows any visible
     * handles only when the view has moved, so the popups follow scrolling. Returning true lets
     * the draw go ahead.
     */
    private val preDrawListener: ViewTreeObserver.OnPreDrawListener =
        ViewTreeObserver.OnPreDrawListener {
            val oldLocation = screenLocation.clone()
            shapeEditText.getLocationInWindow(screenLocation)
            if (!oldLocation.contentEquals(screenLocation)) {
                if (selectionCursorController.isShowing()) {
                    selectionCursorController.show()
                }
                if (insertCursorController.isShowing()) {
                    insertCursorController.show()
                }
            }
            true
        }
    val context: Context
        get() = shapeEditText.context

    abstract class CursorController
    {

        abstract fun show()
        abstract fun hide()
        abstract fun isShowing(): Boolean
    }

    /**
     * Runs on every draw of the edit text. A selection keeps the start and end handles up, and a
     * visible caret handle is re-placed so it tracks layout changes. A view that is not focusable
     * drops all handles.
     */
    fun onDraw(canvas: Canvas?) {

        if (shapeEditText.isFocusable) {
            if (shapeEditText.hasSelection()) {
                selectionCursorController.show()
            } else selectionCursorController.hide()
            if (insertCursorController.isShowing()) {
                insertCursorController.show()
            }
        } else {
            insertCursorController.hide()
            selectionCursorController.hide()
        }
    }
    val editorScale: Float
        get() = shapeEditText.getEditorScale()

    /**
     * A handle drawn inside its own PopupWindow, so it can sit outside the edit text's bounds.
     * Subclasses choose the text offset it marks, how a drag changes the selection, and where
     * show() anchors it.
     */
    abstract inner class HandleView(context: Context, drawableId: Int) : View(context) {

        internal val container = PopupWindow(context)
        val drawable = context.getDrawable(drawableId)!!
        // Screen rectangle of the popup after rotation. It is also passed to the scroll callback
        // while dragging.
        private var popUpWindowRect =
            RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        abstract fun updateSelection(offset: Int)
        abstract fun show()
        abstract val offset: Int
        init {
            setupContainer()
        }

        private fun setupContainer() {
            // Clipping is off so the handle may extend past the screen edge, and the null
            // background leaves only the drawable visible.
            container.setSplitTouchEnabled(true)
            container.setClippingEnabled(false)
            container.setBackgroundDrawable(null)
            container.width = drawable.intrinsicWidth
            container.height = drawable.intrinsicHeight
            container.contentView = this
        }

        fun isShowing(): Boolean {
            return container.isShowing
        }

        fun hide() {
            if (container.isShowing) container.dismiss()
        }

        override fun onDraw(canvas: Canvas) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.draw(canvas)
        }

        // Turns a drag back into a text offset by reversing getHandleLeftTop. The handle height is
        // rotated and subtracted so that the touch matches the line bottom where the handle is
        // anchored. The inverse rotation is then applied, and the result is divided by the scale.
        // For example, with scale 2, an unrotated point (100, 40) becomes text position (50, 20).
        // The method always consumes the event.
        override fun onTouchEvent(event: MotionEvent): Boolean {
            super.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    val size = floatArrayOf(0f, (height).toFloat())
                    getTransformMatrix(0f, 0f).mapPoints(size)
                    val xyPoint = floatArrayOf(
                        event.rawX - screenLocation[0] - size[0],
                        event.rawY - screenLocation[1] - size[1]
                    )
                    val inverseRotation = Matrix()
                    inverseRotation.setRotate(-shapeRotation - textRotation)
                    inverseRotation.mapPoints(xyPoint)
                    xyPoint[0] = xyPoint[0] / editorScale
                    xyPoint[1] = xyPoint[1] / editorScale
                    val offset = shapeEditText.getOffsetForPosition(
                        xyPoint[0],
                        xyPoint[1]
                    )

                    updateSelection(offset)

                    show()
                    shapeEditText.editTextActionListener?.scrollOnTextCursorFocus(
                        popUpWindowRect.left,
                        popUpWindowRect.top
                    )
                }
            }
            return true
        }

         // Rotates the drawable's rectangle about its anchor (left, top) and uses the axis-aligned
         // bounds as the popup frame. The view is rotated about its own corner and shifted back to
         // the anchor. For example, at 90 degrees a 20x30 drawable at (100, 200) gets bounds (70,
         // 200, 100, 220) and translationX 30.
         fun rotateTranslateUpdateContainer(
            left: Float,
            top: Float
        ) {
            // Update popUpWindowRect with new left and top
            popUpWindowRect = RectF(
                left, top, left + drawable.intrinsicWidth,
                top + drawable.intrinsicHeight
            )

            // Apply transformations to the popup rectangle
            val transformMatrix = getTransformMatrix(left, top)
            transformMatrix.mapRect(popUpWindowRect)

            // Calculate and apply rotation and translation to the view
            pivotX = 0f
            pivotY = 0f
            val combinedRotation = shapeRotation + textRotation
            rotation = combinedRotation
            // abs is taken because the bounding box's top-left never lies right of or below the
            // anchor.
            translationX = abs(left - popUpWindowRect.left)
            translationY = abs(top - popUpWindowRect.top)

            // Update the popup container with the new rectangle position and size
            if (container.isShowing) {
                container.update(
                    popUpWindowRect.left.toInt(),
                    popUpWindowRect.top.toInt(),
                    popUpWindowRect.width().toInt(),
                    popUpWindowRect.height().toInt()
                )
            } else {
                container.showAtLocation(
                    shapeEditText, Gravity.NO_GRAVITY,
                    popUpWindowRect.left.toInt(),
                    popUpWindowRect.top.toInt()
                )
            }
        }


        // Takes the x of the caret at offset, truncated to whole pixels, and the bottom of its
        // line shifted by the gravity offset. It scales that point and rotates it about the view
        // origin. The result is still view-relative, and callers add screenLocation.
        fun getHandleLeftTop(layout: Layout): FloatArray {
            val line = layout.getLineForOffset(offset)
            var x = (layout.getPrimaryHorizontal(offset).toInt()).toFloat()
            x *= editorScale
            var y = layout.getLineBottom(line) + getVerticalOffset(layout)
            y = (y * editorScale)
            val xyPoint = floatArrayOf(x, y)

            val transformMatrix = getTransformMatrix(0f, 0f)
            transformMatrix.mapPoints(xyPoint)
            return xyPoint

        }
    }

    /**
     * Gives the empty space above the text that vertical gravity creates. Take a box height of 100
     * and a text height of 60: BOTTOM gives 40, and any other non-TOP gravity gives 40 shr 1 = 20.
     * TOP gravity, or text that fills the box, gives 0.
     */
    internal fun getVerticalOffset(layout: Layout): Float {
        var voffset = 0f
        val gravity = shapeEditText.getGravity() and Gravity.VERTICAL_GRAVITY_MASK

        if (gravity != Gravity.TOP) {
            val boxHeight: Int = shapeEditText.measuredHeight -
                    (shapeEditText.getExtendedPaddingTop() + shapeEditText.getExtendedPaddingBottom())
            val textHeight: Int = layout.getHeight()
            if (textHeight < boxHeight) {
                val ydif = boxHeight - textHeight
                if (gravity == Gravity.BOTTOM) voffset = ydif.toFloat()
                else voffset = (ydif shr 1).toFloat()
            }
        }
        return voffset
    }

    /**
     * Rotation only, with no scale, pivoted at (left, top). Every screen mapping in the editor
     * shares this one combined angle.
     */
    private fun getTransformMatrix(left: Float, top: Float): Matrix {
        val matrix = Matrix()
        val combinedRotation = shapeRotation + textRotation
        matrix.setRotate(combinedRotation, left, top)
        return matrix
    }

    /**
     * Caret handle. Dragging it moves a collapsed cursor, and a click or release reopens the
     * insertion menu.
     */
    inner class MiddleHandleView(context: Context) :
        HandleView(context, R.drawable.middle_handle) {
        override val offset: Int
            get() = shapeEditText.selectionStart
        override fun updateSelection(offset: Int) {
            Selection.setSelection(shapeEditText.editableText, offset)
        }
        init {
            this.setOnClickListener {
                showInsertionActionMode()
            }
        }

        /**
         * A move cancels the pending auto-hide and closes any menu. A release restarts the idle
         * timer and shows the insertion menu again.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    shapeEditText.removeCallbacks(runnable)
                    dismissActionModes()
                }
                MotionEvent.ACTION_UP -> {
                    // hide the handle after the idle time
                    shapeEditText.removeCallbacks(runnable)
                    shapeEditText.postDelayed(runnable, ANCHOR_IDLE_TIME)
                    showInsertionActionMode()
                }
            }
            return super.onTouchEvent(event)
        }

        override fun show() {
            if (isMenuInflated) {
                return
            }

            val textLayout = textLayout
            if (textLayout != null) {
                val offset = getHandleLeftTop(textLayout)
                // Half the width is shifted back along the rotated baseline so that the handle is
                // centred under the caret.
                val drawableWidth =
                    -drawable.intrinsicWidth / 2.0f
                val drawableHeight = 0.0f
                val point = floatArrayOf(drawableWidth, drawableHeight)

                // Transform the point based on the rotation matrix
                val rotationMatrix = getTransformMatrix(0f, 0f)
                rotationMatrix.mapPoints(point)

                // Calculate the new position for the handle view
                val newX = offset[0] + screenLocation[0] + point[0]
                val newY = offset[1] + screenLocation[1] + point[1]

                // Update popup window rectangle and apply transformations
                rotateTranslateUpdateContainer(newX, newY)
            }

        }
    }

    /**
     * Left-hand selection handle. Its offset is the smaller end of the selection, whichever
     * direction the selection was made.
     */
    inner class StartHandleView(context: Context) :
        HandleView(context, R.drawable.start_handle) {
        override val offset: Int
            get() = min(shapeEditText.selectionEnd, shapeEditText.selectionStart)
        /**
         * Dragging past the selection end does not swap the handles. Instead it keeps the column
         * on the end's line and clamps it below the end. For example, with selection 5..10, a drag
         * landing at or past 10 gives 9..10. When the offset equals the end, nothing changes, so
         * the selection never collapses.
         */
        override fun updateSelection(offset: Int) {
            val selectionEnd = max(shapeEditText.selectionStart, shapeEditText.selectionEnd)
            if (offset > selectionEnd) {
                val textLayout = textLayout
                if (textLayout != null) {
                    var actlastline = offset
                    val lastLine = textLayout.getLineForOffset(shapeEditText.selectionEnd)
                    val primaryHorizontal = textLayout.getPrimaryHorizontal(offset)
                    var dracticalline = textLayout.getOffsetForHorizontal(lastLine, primaryHorizontal)
                    if (dracticalline >= selectionEnd) actlastline = selectionEnd - 1
                    else actlastline = dracticalline
                    Selection.setSelection(
                        shapeEditText.editableText, actlastline,
                        selectionEnd
                    )
                }
            } else if (offset < selectionEnd) {
                Selection.setSelection(
                    shapeEditText.editableText, offset, selectionEnd
                )
            }
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    dismissActionModes()
                }
                MotionEvent.ACTION_UP -> {
                    showSelectionActionMode()
                }
            }
            return super.onTouchEvent(event)
        }

        override fun show() {
            if (isMenuInflated) {
                return
            }

            val textLayout = textLayout
            if (textLayout != null) {
                val offset = getHandleLeftTop(textLayout)
                // The full width is shifted back so that the drawable sits entirely to the left of
                // the anchor.
                val drawableWidth = -drawable.intrinsicWidth.toFloat()
                val drawableHeight = 0f
                val point = floatArrayOf(drawableWidth, drawableHeight)

                // Transform the point based on the rotation matrix
                val rotationMatrix = getTransformMatrix(0f, 0f)
                rotationMatrix.mapPoints(point)

                // Calculate the new position for the handle view
                val newX = offset[0] + screenLocation[0] + point[0]
                val newY = offset[1] + screenLocation[1] + point[1]

                // Update popup window rectangle and apply transformations
                rotateTranslateUpdateContainer(newX, newY)
            }

        }
    }

    /**
     * Right-hand selection handle, anchored at the larger end of the selection without any
     * horizontal shift.
     */
    inner class EndHandleView(context: Context) :
        HandleView(context, R.drawable.end_handle) {
        override val offset: Int
            get() = max(shapeEditText.selectionEnd, shapeEditText.selectionStart)

        /**
         * Mirror of the start handle. Dragging before the start clamps to at least start+1. For
         * example, with 5..10, a column at or before 5 gives 5..6. When the offset equals the
         * start, nothing changes.
         */
        override fun updateSelection(offset: Int) {
            val selectionStart = min(shapeEditText.selectionStart, shapeEditText.selectionEnd)
            if (offset < selectionStart) {
                val textLayout = textLayout
                if (textLayout != null) {
                    var actlastline = offset
                    val lastline = textLayout.getLineForOffset(selectionStart)
                    val primaryHorizontal = textLayout.getPrimaryHorizontal(offset)
                    val dracticalline = textLayout.getOffsetForHorizontal(lastline, primaryHorizontal)
                    if (dracticalline <= selectionStart) actlastline = selectionStart + 1
                    else actlastline = dracticalline
                    Selection.setSelection(
                        shapeEditText.editableText, selectionStart,
                        actlastline
                    )
                }
            } else if (offset > selectionStart) {
                Selection.setSelection(
                    shapeEditText.editableText, selectionStart,
                    offset
                )
            }
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    dismissActionModes()
                }
                MotionEvent.ACTION_UP -> {
                    showSelectionActionMode()
                }
            }
            return super.onTouchEvent(event)
        }

        override fun show() {
            if (isMenuInflated) {
                return
            }

            val textLayout = textLayout
            if (textLayout != null) {
                val offset = getHandleLeftTop(textLayout)

                val newX = offset[0] + screenLocation[0]
                val newY = offset[1] + screenLocation[1]
                rotateTranslateUpdateContainer(newX, newY)

            }
        }

    }

    /**
     * Null until the edit text has laid out its text. Each handle's show() is then skipped.
     */
    val textLayout: Layout?
        get() = shapeEditText.getLayout()

    inner class InsertCursorController : CursorController() {

        private val middleHandleView: MiddleHandleView =
            MiddleHandleView(context)

        // Hides any selection handles before showing the caret. The insertion menu is started only
        // when the flag is clear.
        override fun show() {
            selectionCursorController.hide()
            middleHandleView.show()
            if (!isActionMenuInflated) {
                showInsertionActionMode()
                isActionMenuInflated = true
            }
        }

        override fun hide() {
            middleHandleView.hide()
            if (isActionMenuInflated) {
                selectionActionMode?.finish()
            }
        }

        override fun isShowing(): Boolean {
            return middleHandleView.isShowing()
        }

        // View-relative caret handle point. The outer getCursorPosition adds the window location
        // to it.
        fun getCursorPosition(layout: Layout): FloatArray {

            val offset = middleHandleView.getHandleLeftTop(layout)
            return offset
        }
    }

    /**
     * Window coordinates of the caret's line bottom after scale and rotation.
     */
    fun getCursorPosition(layout: Layout): Array<Float> {
        val offset = insertCursorController.getCursorPosition(layout)
        return arrayOf(
            offset[0] + screenLocation[0].toFloat(),
            offset[1] + screenLocation[1].toFloat()
        )
    }

    /**
     * Owns the pair of selection handles. It counts as showing only when both popups are open.
     */
    inner class SelectionCursorController :
        CursorController() {
        private val startHandleView: StartHandleView
        private val endHandleView: EndHandleView

        init {
            startHandleView = StartHandleView(context)
            endHandleView = EndHandleView(context)
        }

        /**
         * Returns early while an external menu is open, which keeps the handles hidden until
         * menuDeflated calls show again.
         */
        override fun show() {
            if (isMenuInflated) {
                return
            }
            insertCursorController.hide()
            startHandleView.show()
            endHandleView.show()
            showSelectionActionMode()
        }

        override fun hide() {
            if (!isActionMenuInflated) {
                selectionActionMode?.finish()
            }

            startHandleView.hide()
            endHandleView.hide()
        }

        override fun isShowing(): Boolean {
            return startHandleView.isShowing() && endHandleView.isShowing()
        }

    }

    /**
     * The returned mode is kept so that dismissActionModes can close it. A new call replaces the
     * stored reference.
     */
    fun showSelectionActionMode() {
        if (isMenuInflated) {
            return
        }
        selectionActionMode = shapeEditText
            .startActionMode(
                shapeEditText.getCustomSelectionActionModeCallback(),
                ActionMode.TYPE_FLOATING
            )
    }

    fun showInsertionActionMode() {
        if (isMenuInflated) {
            return
        }
        insertionActionMode =
            shapeEditText.startActionMode(
                shapeEditText.getCustomInsertionActionModeCallback(),
                ActionMode.TYPE_FLOATING
            )
    }


    /**
     * Uses the event's view coordinates directly, with no inverse rotation or scale, unlike drag
     * and setFocusAt. Clearing the flag after show() lets the following show() start the insertion
     * menu again. The auto-hide timer is restarted from this tap.
     */
    internal fun onSingeTap(event: MotionEvent)
    {
        val x: Float = event.x
        val y: Float = event.y
        val offset: Int = shapeEditText.getOffsetForPosition(x, y)
        Selection.setSelection(
            shapeEditText.editableText, (offset)
        )
        selectionCursorController.hide()
        insertCursorController.show()
        isActionMenuInflated = false
        shapeEditText.removeCallbacks(runnable)
        shapeEditText.postDelayed(runnable, ANCHOR_IDLE_TIME)
    }

    /**
     * Selects the run around the touched offset. The caret handle is hidden first so that its
     * controller does not cancel the selection display.
     */
    internal fun selectTextOnEvent(event: MotionEvent) {
        val x: Float = event.x
        val y: Float = event.y
        val offset: Int = shapeEditText.getOffsetForPosition(x, y)
        val pos = getStartEnd(shapeEditText.text.toString(), offset)
        Selection.setSelection(shapeEditText.editableText, pos[0], pos[1])
        insertCursorController.hide()
        selectionCursorController.show()
    }


    // Returns the bounds of the word, CJK run or whitespace run that contains pos
    private fun getStartEnd(text: String, pos: Int): IntArray {
        // The four alternatives are tried in this order. The first is one character from the
        // listed ranges, with optional leading and trailing punctuation classes. The second is a
        // run of characters outside those ranges, spaces and newlines. The third is a run of
        // spaces, and the fourth is a single newline.
        val runPattern =
            Pattern.compile("[\\u0028\\u005B\\u00AB\\u2018\\u201C\\u3008\\u300A\\u300C\\u300E\\u3010\\u3014\\u3016\\u3018\\u301D\\uFF08\\uFF3B\\uFF5F\\uFF5B]*[\\u2F00-\\u30FF\\u3190-\\u319F\\u31C0-\\u3AEF\\u4E00-\\u9FCF\\uF900-\\uFAFF\\uFE10-\\uFE1F\\uFE30-\\uFE4F\\uFF00-\\uFFEF][\\u002C\\u0029\\u005D\\u00BB\\u2019\\u201D\\u3001\\u3009\\u300B\\u300D\\u300F\\u3011\\u3015\\u3017\\u3019\\u301F\\u3005\\u303B\\u30FC\\u30FD\\u30FE\\u30A1\\u30A3\\u30A5\\u30A7\\u30A9\\u30C3\\u30E3\\u30E5\\u30E7\\u30EE\\u30F5\\u30F6\\u3041\\u3043\\u3045\\u3047\\u3049\\u3063\\u3083\\u3085\\u3087\\u308E\\u3095\\u3096\\u31F0\\u31F1\\u31F2\\u31F3\\u31F4\\u31F5\\u31F6\\u31F7\\u31F8\\u31F9\\u31FA\\u31FB\\u31FC\\u31FD\\u31FE\\u31FF\\u2010\\u2013\\u301C\\u30A0\\u0021\\u002E\\u003A\\u003B\\u003F\\u203C\\u2047\\u2048\\u2049\\u3001\\u3002\\u30FB\\uFF01\\uFF1F\\uFF09\\uFF3D\\uFF5D\\uFF60]*|[^\\u2F00-\\u30FF\\u3190-\\u319F\\u31C0-\\u3AEF\\u4E00-\\u9FCF\\uF900-\\uFAFF\\uFE10-\\uFE1F\\uFE30-\\uFE4F\\uFF00-\\uFFEF \n\n]+| + ?|[\n\n]")
        val matcher = runPattern.matcher(text)
        while (matcher.find()) {
            val res = matcher.toMatchResult()
            val start = res.start()
            val end = res.end()
            // The range includes the end, so a position on a boundary belongs to the earlier run.
            // For example, in "ab cd" position 2 returns [0, 2]. Empty text has no matches and
            // falls through to [pos, pos].
            if (pos in start..end) {
                return intArrayOf(res.start(), res.end())
            }
        }
        return intArrayOf(
            pos,
            pos
        )
    }

    /**
     * Here left and top are window coordinates. The window location is refreshed, and the point is
     * then un-rotated and un-scaled like a handle drag. Without a layout the caret goes to offset
     * 0.
     */
    fun setFocusAt(left: Float, top: Float) {
        shapeEditText.getLocationInWindow(screenLocation)
        val xyPoint = floatArrayOf(left - screenLocation[0], top - screenLocation[1])
        val inverseRotation = Matrix()
        inverseRotation.setRotate(-shapeRotation - textRotation)
        inverseRotation.mapPoints(xyPoint)
        xyPoint[0] = xyPoint[0] / editorScale
        xyPoint[1] = xyPoint[1] / editorScale

        val offset: Int = if (textLayout != null) {
            shapeEditText.getOffsetForPosition(
                xyPoint[0],
                xyPoint[1]
            )
        } else {
            0
        }
        Selection.setSelection(
            shapeEditText.editableText, (offset)
        )
        dismissActionModes()
    }

    /**
     * Should be paired with addPreDrawListener. The listener is what keeps visible handles aligned
     * after the view moves.
     */
    fun removePreDrawListener() {
        shapeEditText.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
    }

    fun addPreDrawListener() {
        shapeEditText.viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    /**
     * Finishes both floating menus and clears the references, so later calls do nothing until a
     * menu is started again.
     */
    fun dismissActionModes() {
        selectionActionMode?.finish()
        selectionActionMode = null
        insertionActionMode?.finish()
        insertionActionMode = null
    }

    /**
     * Blocks all handle and menu show paths and hides the selection handles while the external
     * menu is open.
     */
    fun menuInflated() {
        isMenuInflated = true
        selectionCursorController.hide()
    }

    /**
     * Clears the block and immediately shows the selection handles and their menu again.
     */
    fun menuDeflated() {
        isMenuInflated = false
        selectionCursorController.show()
    }

    fun hide() {
        insertCursorController.hide()
        selectionCursorController.hide()
    }

    companion object {
        /**
         * Idle time in milliseconds before the caret handle hides itself.
         */
        private const val ANCHOR_IDLE_TIME = 5000L
    }
}
