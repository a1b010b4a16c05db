/*
 * Draws the selection box around one shape and turns touches on it into resize, rotate,
 * adjustment-handle and connector gestures. Geometry lives in totalWidth and totalHeight (content
 * plus padding on both sides) and in xOffset and yOffset. The overridden layout, translation and
 * rotation setters keep these in step with the view, and the transform getter exports them.
 * ACTION_DOWN picks the nearest handle. ACTION_MOVE turns finger travel into fractions of the
 * initial size recorded by setInitialDimen, may snap them, and reports them. onBBoxResize feeds
 * fractions into handleResize, which moves edges while pinning the opposite handle.
 */
package com.zoho.shapes.editor.bboxView.bboxShapeView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.zoho.common.DimensionProtos
import com.zoho.common.PositionProtos
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.build.PresetShapeProtos.PresetShape.HandleValue.Modifier.ModifierType
import com.zoho.shapes.build.PresetShapeProtos.PresetShape.HandleValue.Modifier.Origin
import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.BBoxView.BBoxDesign
import com.zoho.shapes.editor.bboxView.BBoxView.BBoxTouchMode
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeViewKt.drawDiamond
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeViewKt.drawSquare
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeViewKt.drawThunder
import com.zoho.shapes.editor.container.BboxContainer
import com.zoho.shapes.editor.perceiver.BBoxEventListener
import com.zoho.shapes.util.MathUtil
import com.zoho.shapes.util.PresetShapeCreator

import resources.R

import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * flipH and flipV are public vars because handleResize toggles them whenever a drag pushes an edge
 * past its opposite edge. bBoxDesign decides whether the rotate anchor sits above the top edge or
 * off the top-right corner, and with it where connector points are drawn and hit-tested.
 * isInnerShapeSelected swaps the outline and handle colours for the group outline colour.
 * connectorPointsMap, gridLines and snapTolerance are only handed to the SnapHandler.
 */
open class BBoxShapeView(
    context: Context,
    shapeID: String,
    var flipH: Boolean,
    var flipV: Boolean,
    connectorPointsMap: ConnectorPointsMap,
    gridLines: GridLines,
    snapTolerance: Float,
    isEditable: Boolean,
    private val bBoxDesign: BBoxDesign,
    iTalkToZoomView: ITalkToZoomView,
    private val isInnerShapeSelected: Boolean = false,
) : BBoxView(context, shapeID, isEditable, iTalkToZoomView, false) {

    /**
     * The box colours are colour resources, read through ContextCompat.getColor.
     */
    private val groupShapeOuterBBoxColor: Int =
        ContextCompat.getColor(context, R.color.group_shape_outer_bbox)
    /**
     * With an inner shape selected, the outline takes the group outline colour so both boxes
     * match.
     */
    private val bBoxRectColor: Int = if (!isInnerShapeSelected) {
        ContextCompat.getColor(context, R.color.bbox_rect)
    } else groupShapeOuterBBoxColor
    private val bBoxEndPointColor: Int =
        ContextCompat.getColor(context, R.color.bbox_end_point)
    private val bBoxAnchorPointColor: Int =
        ContextCompat.getColor(context, R.color.bbox_anchor_point)
    /**
     * Current gesture mode. It is set by obtainTouchMode on ACTION_DOWN or by onBBoxDown after
     * mapping through the rotation. handleResize overwrites it when a drag mirrors the box, so
     * later deltas drive the handle that now sits under the finger.
     */
    var bBoxTouchMode: BBoxTouchMode? = null
    /**
     * Set true once snapResize has run and cleared when a second finger goes down; onBBoxResize
     * passes it to adjustMinimumSize.
     */
    private var isSnapping: Boolean = false
    /**
     * The display radius is read once, at construction; later values of getRadiusDisp are not
     * passed on through this argument.
     */
    private val snapHandler =
        SnapHandler(iTalkToZoomView, connectorPointsMap, gridLines, snapTolerance, getRadiusDisp())
    /**
     * Lower-case variant that only forwards to the inherited setter.
     */
    fun setbBoxEventListener(bBoxEventListener: BBoxEventListener) {
        setBBoxEventListener(bBoxEventListener)
    }

    /**
     * Replaces every grid line the snap handler knows with the single entry built from these four
     * edge values; the GridLines object is mutated in place, not swapped.
     */
    fun updateGridLines(
        top: Float,
        left: Float,
        right: Float,
        bottom: Float,
    ) {
        val gridLines = snapHandler.gridLines
        gridLines.clearAllLines()
        gridLines.add(top, left, right, bottom)
    }
    /**
     * Clears first, then copies, so lines from an earlier call never mix with the new set; the
     * passed object itself is not kept.
     */
    internal fun updateGridLines(gridLines: GridLines) {
        snapHandler.gridLines.clearAllLines()
        snapHandler.gridLines.addAll(gridLines)
    }
    /**
     * The gesture detector is fed from onTouchEvent. Clearing the will-not-draw flag makes the
     * framework call onDraw for this view.
     */
    init {
        this.gDetector = GestureDetector(context, this)
        setWillNotDraw(false)
    }
    /**
     * Previous touch position in the de-rotated raw frame built at the top of onTouchEvent. It is
     * updated after every processed event, so each ACTION_MOVE delta covers only the travel since
     * the last event, not since ACTION_DOWN.
     */
    private var initRX = 0f
    private var initRY = 0f
    /**
     * Mirror of the view rotation kept by setRotation; the anchor drag also adds to it directly.
     */
    private var rotationValue = 0f
    /**
     * Whole-degree rotation that anchor rotation is measured from. setInitialDimen copies the
     * truncated rotation here, and ACTION_POINTER_DOWN overwrites it with the two-finger angle.
     */
    private var initRotation = 0
    /**
     * ACTION_DOWN position in view coordinates; getAnchorRotation measures the anchor drag from
     * it.
     */
    private var initX = 0f
    private var initY = 0f
    /**
     * Full view size: content plus getBBoxPadding on each side. The outline is drawn from the
     * padding to these values minus the padding, and the transform divides out the padding.
     */
    var totalWidth = 0f
    var totalHeight = 0f
    /**
     * Raw size that follows the finger during corner drags. Without aspect lock, totalWidth copies
     * it. With the lock, totalWidth follows the locked ratio while this keeps the finger size used
     * to decide how the ratio is applied.
     */
    private var totalWidthDuplicate = 0f
    private var totalHeightDuplicate = 0f
    /**
     * Last absolute angle returned by getAnchorRotation; each anchor move reports only its
     * difference from this value.
     */
    private var rotationValueDup = 0f
    /**
     * Content size (without padding) captured by setInitialDimen. ACTION_MOVE divides finger
     * travel by these and onBBoxResize multiplies back, so deltas travel as fractions of this
     * size.
     */
    private var initialWidth = 0f
    /**
     * Bounding size of the connector being drawn, captured when a connector point is pressed; zero
     * becomes 1 so resizeConnector can divide by it.
     */
    private var initialConnectorWidth = 0f
    private var initialHeight = 0f
    private var initialConnectorHeight = 0f
    /**
     * -1 means no exact size is recorded; otherwise setLayoutParams prefers these floats over the
     * rounded integer layout size.
     */
    private var totalWidthFloat = -1f
    private var totalHeightFloat = -1f
    /**
     * Extra room around the box. It widens the layout, shifts the translation, and is removed
     * again when the transform reports the shape position.
     */
    val modifierPaddingRectF = RectF()
    /**
     * Reused rect that receives the measured text bounds for the dimension labels.
     */
    private val rotateBg = Rect()
    /**
     * Divisor applied to position and size when building the transform.
     */
    var scale = 1.0f
    private var maintainAspectRatio = false
    /**
     * When set, touches are ignored, onBBoxResize returns early and handles are filled grey.
     */
    internal var shapeLock = false
    /**
     * Set by onBBoxResize. While true, the outline is solid; the anchor, adjustment handles and
     * connector points are hidden; and width and height labels are drawn.
     */
    internal var isResizing = false

    /**
     * Shows connector-point icons and lets obtainTouchMode hit them; both happen only in the
     * anchor-on-corner design.
     */
    internal var isConnectorPointsVisible = false


    /**
     * Primes a resize by snapshotting the size and angle as the running duplicates. It then pushes
     * size, offset without the modifier padding, lock flag, padding and rotation into the snap
     * handler. setInitialDimen runs last so the initial size matches the totals just snapshotted.
     */
    internal fun setMaintainAspectRatio(maintainAspectRatio: Boolean) {
        this.maintainAspectRatio = maintainAspectRatio
        this.totalWidthDuplicate = totalWidth
        this.totalHeightDuplicate = totalHeight
        this.rotationValueDup = rotationValue
        snapHandler.setTotalWidthAndTotalHeight(totalWidth, totalHeight)
        snapHandler.setOffset(xOffset - modifierPaddingRectF.left, yOffset - modifierPaddingRectF.top)
        snapHandler.setMaintainAspectRatio(maintainAspectRatio)
        snapHandler.setbBoxPadding(getBBoxPadding())
        snapHandler.updateRotation(getRotation())
        setInitialDimen()
    }

    internal fun getMaintainAspectRatio():Boolean {
        return maintainAspectRatio
    }

    internal fun setMinEmbedDimensions(minWidth: Float, minHeight: Float) {
        snapHandler.setMinEmbedDimensions(minWidth, minHeight)
    }

    /**
     * Layout offset of the view, mirrored by the translation setters. handleResize writes them
     * directly; they reach the view as translation only when updateLayoutParams next runs.
     */
    var xOffset = 0f
    var yOffset = 0f
    /**
     * Assigned on ACTION_DOWN over an adjustment handle. ACTION_MOVE and ACTION_UP in those modes
     * read it and depend on that ACTION_DOWN having happened first.
     */
    private lateinit var modifierInfo: ModifierInfo
    internal val innerShapeIdSet: MutableSet<String> = mutableSetOf()
    /**
     * Cleared by translate. It gates drawing of the anchor and adjustment handles and whether the
     * anchor can be hit.
     */
    internal var isAnchorVisible: Boolean = true

    /**
     * Pushes the stored geometry into the view. The exact float sizes are recorded before
     * setLayoutParams, whose override then keeps them instead of the rounded integers: totalWidth
     * 100.4 gives a layout width of 100 while totalWidth stays 100.4. The parameter shadows the
     * field of the same name, so calls without an argument use an empty rect and add no padding.
     */
    fun updateLayoutParams(modifierPaddingRectF: RectF = RectF()) {
        val layoutParams = FrameLayout.LayoutParams(
            (totalWidth + modifierPaddingRectF.width()).roundToInt(),
            (totalHeight + modifierPaddingRectF.height()).roundToInt()
        )
        totalWidthFloat = totalWidth
        totalHeightFloat = totalHeight

        setLayoutParams(layoutParams)

        translationX = xOffset + modifierPaddingRectF.left
        translationY = yOffset + modifierPaddingRectF.top
        rotation = rotationValue
    }

    /**
     * Reads the integer size into the totals first, so sizes set from outside still apply when no
     * exact floats are recorded.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        totalWidth = params.width.toFloat()
        totalHeight = params.height.toFloat()
        // the exact float size set by updateLayoutParams wins over the rounded layout size
        if (totalHeightFloat != -1f && totalWidthFloat != -1f) {
            totalWidth = totalWidthFloat
            totalHeight = totalHeightFloat
        }
        super.setLayoutParams(params)
    }

    /**
     * Every rotation change, including the one from updateLayoutParams, is copied into
     * rotationValue.
     */
    override fun setRotation(rotation: Float) {
        this.rotationValue = rotation
        super.setRotation(rotation)
    }

    /**
     * Every translation change, including those from translate and updateLayoutParams, is copied
     * into xOffset.
     */
    override fun setTranslationX(translationX: Float) {
        this.xOffset = translationX
        super.setTranslationX(translationX)
    }

    /**
     * Same mirroring for the vertical offset.
     */
    override fun setTranslationY(translationY: Float) {
        this.yOffset = translationY
        super.setTranslationY(translationY)
    }

    /**
     * Records exact sizes that the next setLayoutParams call will keep in place of the rounded
     * layout size.
     */
    fun setWidthAndHeight(totalWidthFloat: Float, totalHeightFloat: Float) {
        this.totalWidthFloat = totalWidthFloat
        this.totalHeightFloat = totalHeightFloat
    }

    /**
     * Adjustment-handle positions in content coordinates, unflipped; configureModifiersFor reads
     * the handle at the touched index.
     */
    internal var handles = arrayListOf<PointF>()
    /**
     * The same handles mirrored for any flip, used for drawing and hit testing. List index 0 to 3
     * maps to MODIFIER_FIRST through MODIFIER_FOURTH.
     */
    val renderingHandles = arrayListOf<PointF>()
    /**
     * Preset key. The lookups below use !!, so it must name a shape in the preset map before an
     * adjustment handle is touched.
     */
    internal var shapeGeometryType = ""
    /**
     * Current adjustment values; when empty, the preset defaults are used instead.
     */
    internal val modifiersList = arrayListOf<Float>()

    /**
     * Appends to both lists without clearing them. Mirroring uses the content size: with
     * totalWidth 120, padding 10 and flipH, a handle at x 30 is drawn at 120 - 20 - 30 = 70.
     */
    internal open fun setHandles(handlesList: List<PointF>) {
        handlesList.forEach {
            handles.add(it)
            val point = PointF()
            point.x = if (flipH) totalWidth - getBBoxPadding() * 2 - it.x else it.x
            point.y = if (flipV) totalHeight -getBBoxPadding() * 2 - it.y else it.y
            renderingHandles.add(point)
        }
    }

    /**
     * Appends; earlier values stay in front.
     */
    open fun setModifiers(modifiers: List<Float>) {
        this.modifiersList.addAll(modifiers)
    }

    /**
     * Captures, at ACTION_DOWN, the geometry getModifiers needs while the handle is dragged. For
     * each value the preset handle drives, it builds a segment p1-p2 to measure the touch distance
     * from, plus a second segment p3-p4 for other value types. It also records the touch's
     * distance from p1-p2 and the current value. Positions come from the live transform.
     */
    private fun configureModifiersFor(handleType: Int, touchPoint: PointF): ModifierInfo {
        val presetShape = PresetShapeCreator.getPresetShapesMap()[shapeGeometryType]
        // !! throws if the key is missing, and handleType must be a valid index into the preset's
        // handles.
        val handleValue = presetShape!!.handlesList[handleType]
        val dim = transform.dim
        // Falls back to a copy of the preset defaults when no values were set.
        val modifiers = if (modifiersList.isEmpty()) {
            ArrayList(PresetShapeCreator.getPresetShapesMap()[shapeGeometryType]!!.modifiersList)
        } else {
            modifiersList
        }

        val handleList = handleValue.valuesList
        // Flip state comes from the transform, which reads flipH and flipV.
        val isFlipH = transform.fliph
        val isFlipV = transform.flipv
        val p1List = arrayListOf<PointF>()
        val p2List = arrayListOf<PointF>()
        val p3List = arrayListOf<PointF>()
        val p4List = arrayListOf<PointF>()
        val pointList = arrayListOf<Float>()
        val modifiers2 = arrayListOf<Float>()

        var p3 = PointF()
        var p4 = PointF()
        // One pass per value this handle drives. The lists stay index-aligned with handleList so
        // getModifiers can use the same index i.
        for (handle in handleList) {
            var x2 = dim.width
            var y1 = dim.height
            // Each pass restarts from the full content size and the handle position.
            var x = handles[handleType].x
            var y = handles[handleType].y

            // X and Y values are measured from a full-length line through the handle: a vertical
            // line at its x for X, a horizontal line at its y for Y.
            if ((handle.modifier.type == ModifierType.X || handle.modifier.type == ModifierType.Y)) {
                val origin = handle.modifier.origin
                if (handle.modifier.type == ModifierType.X) {
                    // Un-mirrors the handle so the line sits where the unflipped geometry has it.
                    if (isFlipH) x = dim.width - x
                    // Both branches give the same vertical segment between y = 0 and y = height at
                    // the handle's x; the origin and flip only decide which end is p1.
                    if (handle.modifier.hasOrigin() && origin == Origin.END && !isFlipH
                        || !handle.modifier.hasOrigin() && isFlipH
                    ) {
                        x2 = x
                        y = y1
                        y1 = 0f
                    } else {
                        x2 = x
                        y = 0f
                    }
                } else {
                    // Vertical counterpart: the segment runs between x = 0 and x = width at the
                    // handle's y, with p1 on the right or the left.
                    if (isFlipV) y = dim.height - y
                    if (!handle.modifier.hasOrigin() && !isFlipV
                        || handle.modifier.hasOrigin() && origin == Origin.END && isFlipV
                    ) {
                        x = x2
                        x2 = 0f
                    } else {
                        x = 0f
                    }
                    y1 = y
                }
            } else {
                // Other types use edges of the box. p1-p2 is the left edge, or the right edge when
                // flipped horizontally. p3-p4 is the top edge, or the bottom edge when flipped
                // vertically. The two distances serve as coordinates for the ellipse angle in
                // getModifiers.
                var p3X = dim.width
                if (isFlipH) {
                    x2 = dim.width
                    y = dim.height
                    x = x2
                    y1 = 0f
                } else {
                    x2 = 0f
                    x = 0f
                    y = 0f
                }

                val p3Y: Float
                val p4X: Float
                val p4Y: Float
                if (isFlipV) {
                    p4Y = dim.height
                    p4X = dim.width
                    p3Y = p4Y
                    p3X = 0f
                } else {
                    p4Y = 0f
                    p3Y = 0f
                    p4X = 0f
                }
                p3 = PointF(p3X, p3Y)
                p4 = PointF(p4X, p4Y)
            }

            val p1Temp = PointF(x, y)
            val p2Temp = PointF(x2, y1)
            // Moves the given point into the shape frame by subtracting the shape's left and top.
            val pointTemp =
                PointF(touchPoint.x - transform.pos.left, touchPoint.y - transform.pos.top)

            pointList.add(
                MathUtil.shortestDistanceToLineSegment(
                    pointTemp,           // the 'point'
                    p1Temp,            // start of line segment
                    p2Temp             // end of line segment
                )
            )
            // Value currently held by the slot this entry writes to.
            modifiers2.add(modifiers[handle.num])

            p1List.add(p1Temp)
            p2List.add(p2Temp)
            p3List.add(p3)
            p4List.add(p4)
        }

        return ModifierInfo(
            p1List,
            p2List,
            p3List,
            p4List,
            handleType,
            modifiers,
            pointList,
            modifiers2,
        )
    }

    /**
     * Captures the content size that drag deltas are measured against, and hands it and the flip
     * state to the snap handler. With totalWidth 120 and padding 10, initialWidth is 100.
     */
    fun setInitialDimen() {
        initialWidth = totalWidth - getBBoxPadding() * 2
        initialHeight = totalHeight - getBBoxPadding() * 2

        // A zero side becomes 1 because ACTION_MOVE and handleResize divide by these values.
        if (initialHeight == 0f) {
            initialHeight = 1f
        }
        if (initialWidth == 0f) {
            initialWidth = 1f
        }

        // Truncated, not rounded: 89.9 becomes 89.
        initRotation = rotationValue.toInt()
        snapHandler.setInitialWidthAndHeight(initialWidth, initialHeight)
        snapHandler.setFlip(flipH, flipV)
    }

    /**
     * Draws the rotate icon: a white disc of radius 1.5r centred r above cy, a filled arrowhead at
     * its right-hand point, and a stroked arc of radius r. The arc sweeps 300 degrees backwards
     * from that same point, so the arrowhead caps one end of the arc.
     */
    private fun drawAnchor(canvas: Canvas, cx: Float, cy: Float, radiusDisp: Float) {
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        val anchorY = cy - radiusDisp
        canvas.drawCircle(cx, anchorY, 3 * radiusDisp / 2, paint)
        paint.color = bBoxAnchorPointColor
        // Reset before reuse so the shared path does not keep the previous frame's arc.
        anchorPointPath.reset()
        with(anchorPointPath) {
            moveTo(cx + radiusDisp, anchorY)
            lineTo(cx + radiusDisp / 2, anchorY)
            lineTo(cx + radiusDisp, cy - radiusDisp / 3)
            lineTo(cx + 3 * radiusDisp / 2, anchorY)
            lineTo(cx + radiusDisp, anchorY)
            canvas.drawPath(anchorPointPath, paint)
            // Cleared after the fill so the arc below is stroked alone, without the arrowhead.
            anchorPointPath.reset()
        }
        val targetRectF = RectF(
            cx - radiusDisp, cy - 2 * radiusDisp,
            cx + radiusDisp, cy
        )
        anchorPointPath.arcTo(targetRectF, 0F, -300F)
        paint.style = Paint.Style.STROKE
        canvas.drawPath(anchorPointPath, paint)
    }

    /**
     * Labels the rounded content width and height while resizing. The view's rotation picks a
     * quarter, and the canvas is turned by 90, 180 or 270 degrees to place each label on a dark
     * rounded rect with white text. The ranges are closed float ranges, so an angle such as 134.5
     * falls through to the last branch.
     */
    private fun drawBboxDimensions(canvas: Canvas) {
        paint.color = Color.BLACK
        paint.textSize = getRadiusDisp() * 1.25F
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER
        val resizeValue = rotation
        // Example for 90 degrees: the width label stays at the top centre. With the canvas turned
        // 270, drawing at (-totalHeight/2, padding/2) lands at (padding/2, totalHeight/2), the
        // middle of the left edge.
        when (resizeValue) {
            in 45F..134F -> {
                drawRectForResizeValue(
                    canvas,
                    totalWidth / 2,
                    getBBoxPadding() / 2
                )
                paint.color = Color.WHITE
                canvas.drawText(
                    (totalWidth - getBBoxPadding() * 2).roundToInt().toString(),
                    totalWidth / 2,
                    getBBoxPadding() / 2,
                    paint
                )
                canvas.save()
                canvas.rotate(270f)
                paint.color = Color.BLACK
                drawRectForResizeValue(
                    canvas,
                    -totalHeight / 2,
                    getBBoxPadding() / 2
                )
                paint.color = Color.WHITE
                canvas.drawText(
                    (totalHeight - getBBoxPadding() * 2).roundToInt().toString(),
                    -totalHeight / 2,
                    getBBoxPadding() / 2,
                    paint
                )
                canvas.restore()
            }
            in 135F..224F -> {
                // Turned 180 degrees, (-totalWidth/2, -(totalHeight - padding/2)) lands at
                // (totalWidth/2, totalHeight - padding/2), the bottom centre.
                canvas.save()
                canvas.rotate(180f)
                drawRectForResizeValue(
                    canvas,
                    -(totalWidth / 2),
                    -(totalHeight - getBBoxPadding() / 2)
                )
                paint.color = Color.WHITE
                canvas.drawText(
                    (totalWidth - getBBoxPadding() * 2).roundToInt().toString(),
                    -(totalWidth / 2),
                    -(totalHeight - getBBoxPadding() / 2),
                    paint
                )
                canvas.restore()

                canvas.save()
                canvas.rotate(270f)
                paint.color = Color.BLACK
                drawRectForResizeValue(
                    canvas,
                    -(totalHeight / 2),
                    getBBoxPadding() / 2
                )
                paint.color = Color.WHITE
                canvas.drawText(
                    (totalHeight - getBBoxPadding() * 2).roundToInt().toString(),
                    -(totalHeight / 2),
                    (getBBoxPadding() / 2),
                    paint
                )
                canvas.restore()
            }
            in 225F..314F -> {
                canvas.save()
                canvas.rotate(180f)
                drawRectForResizeValue(
                    canvas,
                    -(totalWidth / 2),
                    -(totalHeight - getBBoxPadding() / 2)
                )
                paint.color = Color.WHITE
                canvas.drawText(
                    (totalWidth - getBBoxPadding() * 2).roundToInt().toString(),
                    -(totalWidth / 2),
                    -(totalHeight - getBBoxPadding() / 2),
                    paint
                )
                canvas.restore()

                canvas.save()
                // Turned 90 degrees, (totalHeight/2, -(totalWidth - padding/2)) lands at
                // (totalWidth - padding/2, totalHeight/2), the middle of the right edge.
                canvas.rotate(90f)
                paint.color = Color.BLACK
                drawRectForResizeValue(
                    canvas,
                    totalHeight / 2,
                    -((totalWidth) - getBBoxPadding() / 2)
                )
                paint.color = Color.WHITE
                canvas.drawText(
                    (totalHeight - getBBoxPadding() * 2).roundToInt().toString(),
                    totalHeight / 2,
                    -((totalWidth) - getBBoxPadding() / 2),
                    paint
                )
                canvas.restore()
            }
            else -> {
                // Default case: width label at the top centre, height label on the right edge
                // through the same 90-degree turn.
                drawRectForResizeValue(
                    canvas,
                    totalWidth / 2,
                    getBBoxPadding() / 2
                )
                paint.color = Color.WHITE
                canvas.drawText(
                    (totalWidth - getBBoxPadding() * 2).roundToInt().toString(),
                    totalWidth / 2,
                    getBBoxPadding() / 2,
                    paint
                )
                canvas.save()
                canvas.rotate(90f)
                paint.color = Color.BLACK
                drawRectForResizeValue(
                    canvas,
                    totalHeight / 2,
                    -(totalWidth - getBBoxPadding() / 2)
                )
                paint.color = Color.WHITE
                canvas.drawText(
                    (totalHeight - getBBoxPadding() * 2).roundToInt().toString(),
                    totalHeight / 2,
                    -(totalWidth - getBBoxPadding() / 2),
                    paint
                )
                canvas.restore()
            }
        }
    }

    /**
     * Draws the label background in the current paint colour. It is sized from a fixed sample
     * string, so every label gets the same box: one text width either side of cx, from two text
     * heights above the baseline to one below. The corner radius is 6 dp divided by the zoom and
     * halved; with a density of 2 and zoom 2 that is 12 / 2 / 2 = 3.
     */
    private fun drawRectForResizeValue(
        canvas: Canvas,
        cx: Float,
        cy: Float,
    ) {

        paint.getTextBounds("360D", 0, 4, rotateBg)
        canvas.drawRoundRect(
            cx - rotateBg.width(),
            cy - rotateBg.height() * 2,
            cx + rotateBg.width(),
            cy + rotateBg.height(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 6F,
                context.resources.displayMetrics
            ) / getITalkToZoomView().getZoomScale().toFloat() / 2,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 6F,
                context.resources.displayMetrics
            ) / getITalkToZoomView().getZoomScale().toFloat() / 2,
            paint
        )

    }

    /**
     * Draws the four corner handles as circles and the edge-midpoint handles as squares using the
     * caller's paint. Midpoints are skipped on any side shorter than six radii, so small boxes
     * keep only corners.
     */
    private fun drawBboxPoints(canvas: Canvas, radiusDisp: Float) {
        canvas.drawCircle(getBBoxPadding(), getBBoxPadding(), radiusDisp, paint)
        canvas.drawCircle(totalWidth - getBBoxPadding(), getBBoxPadding(), radiusDisp, paint)
        canvas.drawCircle(
            totalWidth - getBBoxPadding(),
            totalHeight - getBBoxPadding(),
            radiusDisp,
            paint
        )
        canvas.drawCircle(getBBoxPadding(), totalHeight - getBBoxPadding(), radiusDisp, paint)
        // Square size scales with r by sqrt(pi); with r = 8 this is about 14.2.
        val deviation = sqrt(Math.PI).toFloat() * radiusDisp
        if (totalWidth - getBBoxPadding() * 2 >= 6 * radiusDisp) {
            drawSquare(
                canvas,
                totalWidth / 2,
                getBBoxPadding(),
                deviation,
                paint
            )
            drawSquare(
                canvas,
                totalWidth / 2,
                totalHeight - getBBoxPadding(),
                deviation,
                paint
            )
        }
        if (totalHeight - getBBoxPadding() * 2 >= 6 * radiusDisp) {
            drawSquare(
                canvas,
                getBBoxPadding(),
                totalHeight / 2,
                deviation,
                paint
            )
            drawSquare(
                canvas,
                totalWidth - getBBoxPadding(),
                totalHeight / 2,
                deviation,
                paint
            )
        }
        when (bBoxDesign) {
            // Nothing extra here; the top design draws its anchor in onDraw.
            BBoxDesign.ANCHOR_ON_TOP -> {

            }
            // The corner anchor sits 3√2·r right of and above the top-right corner, which is 6r
            // along the diagonal, the same distance the top design uses straight up.
            BBoxDesign.ANCHOR_ON_CORNER -> {
                if (isAnchorVisible && !isResizing)
                    canvas.drawCircle(
                        totalWidth - getBBoxPadding() + sqrt(2f) * 3 * radiusDisp,
                        getBBoxPadding() - 3 * sqrt(2f) * radiusDisp,
                        radiusDisp,
                        paint
                    )
            }
        }
    }

    /**
     * Draws a square with a bolt icon 3√2·r outside each edge midpoint in the corner design; the
     * top design draws none. Positions match the hit tests in obtainTouchMode.
     */
    private fun drawConnectorPoints(canvas: Canvas, radiusDisp: Float) {

        when (bBoxDesign) {
            BBoxDesign.ANCHOR_ON_TOP -> {

            }
            BBoxDesign.ANCHOR_ON_CORNER -> {
                val deviation = sqrt(Math.PI).toFloat() * radiusDisp
                drawSquare(
                    canvas,
                    totalWidth / 2,
                    getBBoxPadding() - 3 * sqrt(2f) * radiusDisp,
                    deviation,
                    paint
                )
                drawThunder(
                    canvas,
                    totalWidth / 2,
                    getBBoxPadding() - 3 * sqrt(2f) * radiusDisp,
                    deviation,
                    paint
                )
                drawSquare(
                    canvas,
                    totalWidth / 2,
                    totalHeight - getBBoxPadding() + 3 * sqrt(2f) * radiusDisp,
                    deviation,
                    paint
                )
                drawThunder(
                    canvas,
                    totalWidth / 2,
                    totalHeight - getBBoxPadding() + 3 * sqrt(2f) * radiusDisp,
                    deviation,
                    paint
                )
                drawSquare(
                    canvas,
                    getBBoxPadding() - 3 * sqrt(2f) * radiusDisp,
                    totalHeight / 2,
                    deviation,
                    paint
                )
                drawThunder(
                    canvas,
                    getBBoxPadding() - 3 * sqrt(2f) * radiusDisp,
                    totalHeight / 2,
                    deviation,
                    paint
                )
                drawSquare(
                    canvas,
                    totalWidth - getBBoxPadding() + 3 * sqrt(2f) * radiusDisp,
                    totalHeight / 2,
                    deviation,
                    paint
                )
                drawThunder(
                    canvas,
                    totalWidth - getBBoxPadding() + 3 * sqrt(2f) * radiusDisp,
                    totalHeight / 2,
                    deviation,
                    paint
                )

            }
        }

    }

    /**
     * One Paint is shared by all drawing. onDraw sets colour, style, stroke width and dash before
     * each step, so helpers depend on the state left by the step before them.
     */
    val paint = Paint()
    /**
     * Dash of 16 units drawn, 8 skipped.
     */
    private val pathEffect = DashPathEffect(floatArrayOf(16f, 8f), 0f)
    private val anchorPointPath = Path()

    /**
     * Round caps also round the ends of each dash.
     */
    init {
        paint.isDither = true
        paint.strokeCap = Paint.Cap.ROUND
        paint.isAntiAlias = true
    }

    /**
     * Draws in layers: outline, anchor stem, handle fills, handle outlines, adjustment diamonds,
     * connector icons, rotate icon and, while resizing, the size labels. Handle shapes are drawn
     * twice, once filled and once stroked in white, so each gets a white ring.
     */
    override fun onDraw(canvas: Canvas) {
        val radiusDisp = getRadiusDisp()
        paint.color = bBoxRectColor
        paint.style = Paint.Style.STROKE
        // Solid outline while resizing, dashed otherwise.
        if (isResizing) {
            paint.pathEffect = null
        } else {
            paint.pathEffect = pathEffect
        }

        paint.strokeWidth = strokeWidth
        canvas.drawRect(
            getBBoxPadding(),
            getBBoxPadding(),
            totalWidth - getBBoxPadding(),
            totalHeight - getBBoxPadding(),
            paint
        )
        // Stem from the top edge to the anchor: 6r straight up in the top design, or diagonally
        // from the top-right corner to the corner anchor.
        if (isAnchorVisible && !isResizing){
            when (bBoxDesign) {
                BBoxDesign.ANCHOR_ON_TOP -> {

                    canvas.drawLine(
                        totalWidth / 2,
                        getBBoxPadding() - 6 * radiusDisp,
                        totalWidth / 2,
                        getBBoxPadding(),
                        paint
                    )
                }
                BBoxDesign.ANCHOR_ON_CORNER -> {
                        canvas.drawLine(
                            totalWidth - getBBoxPadding() + sqrt(2f) * 3 * radiusDisp,
                            getBBoxPadding() - 3 * sqrt(2f) * radiusDisp,
                            totalWidth - getBBoxPadding(),
                            getBBoxPadding(),
                            paint
                        )
                }
            }
        }

        // Handle fill: grey when locked, the group outline colour for an inner selection, and the
        // normal colour otherwise.
        if (shapeLock) {
            paint.color = Color.GRAY
        } else if (isInnerShapeSelected) {
            paint.color = groupShapeOuterBBoxColor
        } else {
            paint.color = bBoxEndPointColor
        }
        paint.style = Paint.Style.FILL
        // Dash removed so handles are not dashed.
        paint.pathEffect = null
        drawBboxPoints(canvas, radiusDisp)
        // Adjustment diamonds are filled yellow here and outlined black in the next pass.
        paint.color = Color.YELLOW
        if (isAnchorVisible && !isResizing)
            drawModifiers(canvas, radiusDisp)

        paint.style = Paint.Style.STROKE
        paint.color = Color.WHITE
        paint.strokeWidth = strokeWidth
        drawBboxPoints(canvas, radiusDisp)
        paint.color = Color.BLACK
        if (isAnchorVisible && !isResizing)
            drawModifiers(canvas, radiusDisp)

        // Uses the paint as left by the outline pass: a black stroke.
        if (isConnectorPointsVisible && !isResizing) {
            drawConnectorPoints(canvas, radiusDisp)
        }

        // Rotate icon only in the top design; the corner design drew its anchor as a handle circle
        // in drawBboxPoints.
        if (isAnchorVisible && !isResizing) {
            when (bBoxDesign) {
                BBoxDesign.ANCHOR_ON_TOP -> {
                    drawAnchor(
                        canvas,
                        totalWidth / 2,
                        getBBoxPadding() - 6 * radiusDisp,
                        radiusDisp
                    )
                }
                BBoxDesign.ANCHOR_ON_CORNER -> {

                }
            }
        }

        if (isResizing) {
            drawBboxDimensions(canvas)
        }
    }

    /**
     * Diamond size is half the square size. Positions add the padding because handles are in
     * content coordinates.
     */
    fun drawModifiers(canvas: Canvas, radiusDisp: Float) {
        val deviation = Math.sqrt(Math.PI.toDouble()).toFloat() / 2 * radiusDisp
        renderingHandles.forEach {

            drawDiamond(
                canvas,
                it.x + getBBoxPadding(),
                it.y + getBBoxPadding(),
                deviation,
                paint
            )
        }
    }

    /**
     * Passes points to the parent, which must be a BboxContainer; the cast throws otherwise.
     */
    open fun drawShapeConnectors(pointList: List<PointF>) {
        (parent as BboxContainer).setShapeConnectorPoints(pointList)
    }

    /**
     * Empty here; subclasses may override it to show guides for angular snaps, with isMove telling
     * a move from a resize.
     */
    open fun drawGridLines(hAndVGrids: Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>,isMove:Boolean){}

    /**
     * Shows each guide family when it has entries and hides it when empty; first holds horizontal
     * guides, second vertical.
     */
    fun drawGridLines(hAndVGrids: Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>) {
        val hGrids = hAndVGrids.first
        val vGrids = hAndVGrids.second
        if (vGrids.size > 0) {
            (parent as BboxContainer).setVGrid(vGrids)
        } else {
            (parent as BboxContainer).hideVGrid()
        }
        // The return skips hiding the horizontal guides just shown.
        if (hGrids.size > 0) {
            (parent as BboxContainer).setHGrid(hGrids)
            return
        }
        (parent as BboxContainer).hideHGrid()
    }

    /**
     * Applies a resize delta given as fractions of the initial content size. The box's angle
     * relative to the caller's rotation chooses how the delta is turned into box axes.
     * adjustMinimumSize then limits it, and the result is scaled to pixels by the initial size and
     * to canvas units by the zoom. handleResize then moves the edges. Locked shapes are left as
     * they are.
     */
    internal fun onBBoxResize(
        dX: Float,
        dY: Float,
        rotation: Float
    ) {

        if (shapeLock) {
            return
        }

        // Relative angle wrapped into 0 to 360: with this box at 10 and rotation 100, 10 - 100 =
        // -90 becomes 270.
        val newRotatedAngle =
            if (this.rotation - rotation < 0) this.rotation - rotation + 360f else this.rotation - rotation

        var newDx: Float
        var newDy: Float

        // Quarter-turn buckets: 45 up to 135 swaps the axes with one sign change, 135 up to 225
        // negates both, 225 up to 315 swaps with the other sign, and everything else passes through.
        when {
            newRotatedAngle >= 45F && newRotatedAngle < 135F -> {
                newDx = dY
                newDy = -dX
            }
            newRotatedAngle >= 135F && newRotatedAngle < 225F -> {
                newDx = -dX
                newDy = -dY
            }
            newRotatedAngle >= 225F && newRotatedAngle < 315F -> {
                newDx = -dY
                newDy = dX
            }
            else -> {
                newDx = dX
                newDy = dY
            }

        }

        // Fractions in, fractions out: with initialWidth 200 and a returned 0.05, newDx is 10
        // pixels, which becomes 5 canvas units at zoom 2.
        val snappedResizedData =
            snapHandler.adjustMinimumSize(bBoxTouchMode, isSnapping, newDx, newDy)
        newDx = snappedResizedData.first * initialWidth
        newDy = snappedResizedData.second * initialHeight
        handleResize(
            bBoxTouchMode,
            newDx / getITalkToZoomView().getZoomScale().toFloat(),
            newDy / getITalkToZoomView().getZoomScale().toFloat()
        )

        // Set after the resize so the next draw shows the resize look.
        isResizing = true
    }

    /**
     * Delegates snapping, shows the guides it returns, and hands back the snapped delta.
     */
    open fun snapTranslate(
        dX: Float,
        dY: Float,
    ): Pair<Float, Float> {
        val snapTranslate = snapHandler.snapTranslate(dX, dY)

        drawGridLines(snapTranslate.second)
        return snapTranslate.first
    }

    /**
     * Angular variant; guides go to the open overload with isMove true.
     */
    fun snapTranslateAngular(
        dX: Float,
        dY: Float,
    ): Pair<Float, Float> {
        val snapTranslate = snapHandler.snapTranslateAngular(dX, dY)
        drawGridLines(snapTranslate.second, true)
        return snapTranslate.first
    }

    /**
     * Also sets isSnapping, which onBBoxResize passes on to adjustMinimumSize.
     */
    open fun snapResize(
        dX: Float,
        dY: Float,
    ): Pair<Float, Float> {
        val snapResize = snapHandler.snapResize(dX, dY)
        drawGridLines(snapResize.second)

        isSnapping = true
        return snapResize.first
    }

    /**
     * Guides go to the open overload with isMove false; isSnapping is left unchanged.
     */
    fun snapResizeAngular(
        dX: Float,
        dY: Float,
    ): Pair<Float, Float> {
        val snapResize = snapHandler.snapResizeAngular(dX, dY)
        drawGridLines(snapResize.second,false)
        return snapResize.first
    }
    /**
     * One object reused for every connector resize. It is passed to the snap handler and then to
     * the listener with the result.
     */
    private val endConnectedConnectorInfo = ConnectedConnectorInfo()

    /**
     * Declared to throw. The returned points mark connector targets on the parent instead of grid
     * guides.
     */
    @Throws(Exception::class)
    fun snapResizeConnector(
        dX: Float,
        dY: Float,
        connectedConnectorInfo: ConnectedConnectorInfo,
    ): Pair<Float, Float> {
        val snapResize = snapHandler.snapResizeConnector(dX, dY, connectedConnectorInfo)
        drawShapeConnectors(snapResize.second)
        return snapResize.first
    }

    /**
     * Snaps a rotation difference and shows the guides.
     */
    fun snapRotate(
        rotate: Float,
    ): Float {
        val snapRotate = snapHandler.snapRotate(rotate)
        drawGridLines(snapRotate.second)
        return snapRotate.first
    }

    /**
     * Moves the box by a screen delta after hiding the anchor. The delta is divided by the zoom,
     * so 10 pixels at zoom 2 move the view 5 units. The translation setters update xOffset and
     * yOffset, which are then given to the snap handler.
     */
    fun translate(dX: Float, dY: Float) {
        isAnchorVisible = false
        reDrawBBoxView()
        translationX = dX / getITalkToZoomView().getZoomScale().toFloat() + translationX
        translationY = dY / getITalkToZoomView().getZoomScale().toFloat() + translationY
        snapHandler.setOffset(translationX, translationY)
    }

    /**
     * Picks the touch mode from a handle named in the unrotated frame. Example: this box at 100
     * degrees and rotation 10 give 90, so TOP_LEFT becomes BOTTOM_LEFT.
     */
    fun onBBoxDown(
        bboxTouchMode: BBoxTouchMode,
        rotation: Float
    ) {
        val newRotatedAngle =
            if (getRotation() - rotation < 0) getRotation() - rotation + 360 else getRotation() - rotation

        this.bBoxTouchMode = getRotatedBboxTouchMode(newRotatedAngle, bboxTouchMode)
    }

    // maps a handle of the unrotated box to the handle that sits in its place after rotation
    private fun getRotatedBboxTouchMode(rotation: Float, bBoxTouchMode: BBoxTouchMode?): BBoxTouchMode? {
        // Ranges are half-open, so 135 belongs to the second bucket. In the three rotated buckets,
        // null and any mode that is not a resize handle become NONE. Below 45 or from 315 up, the
        // mode passes unchanged.
        return when (rotation) {
            in 45F..<135F -> when (bBoxTouchMode) {
                BBoxTouchMode.TOP_LEFT -> BBoxTouchMode.BOTTOM_LEFT
                BBoxTouchMode.TOP_MIDDLE -> BBoxTouchMode.MIDDLE_LEFT
                BBoxTouchMode.TOP_RIGHT -> BBoxTouchMode.TOP_LEFT
                BBoxTouchMode.MIDDLE_RIGHT -> BBoxTouchMode.TOP_MIDDLE
                BBoxTouchMode.BOTTOM_RIGHT -> BBoxTouchMode.TOP_RIGHT
                BBoxTouchMode.BOTTOM_MIDDLE -> BBoxTouchMode.MIDDLE_RIGHT
                BBoxTouchMode.BOTTOM_LEFT -> BBoxTouchMode.BOTTOM_RIGHT
                BBoxTouchMode.MIDDLE_LEFT -> BBoxTouchMode.BOTTOM_MIDDLE
                else -> BBoxTouchMode.NONE
            }
            in 135F..<225F -> when (bBoxTouchMode) {
                BBoxTouchMode.TOP_LEFT -> BBoxTouchMode.BOTTOM_RIGHT
                BBoxTouchMode.TOP_MIDDLE -> BBoxTouchMode.BOTTOM_MIDDLE
                BBoxTouchMode.TOP_RIGHT -> BBoxTouchMode.BOTTOM_LEFT
                BBoxTouchMode.MIDDLE_RIGHT -> BBoxTouchMode.MIDDLE_LEFT
                BBoxTouchMode.BOTTOM_RIGHT -> BBoxTouchMode.TOP_LEFT
                BBoxTouchMode.BOTTOM_MIDDLE -> BBoxTouchMode.TOP_MIDDLE
                BBoxTouchMode.BOTTOM_LEFT -> BBoxTouchMode.TOP_RIGHT
                BBoxTouchMode.MIDDLE_LEFT -> BBoxTouchMode.MIDDLE_RIGHT
                else -> BBoxTouchMode.NONE
            }
            in 225F..<315F -> when (bBoxTouchMode) {
                BBoxTouchMode.TOP_LEFT -> BBoxTouchMode.TOP_RIGHT
                BBoxTouchMode.TOP_MIDDLE -> BBoxTouchMode.MIDDLE_RIGHT
                BBoxTouchMode.TOP_RIGHT -> BBoxTouchMode.BOTTOM_RIGHT
                BBoxTouchMode.MIDDLE_RIGHT -> BBoxTouchMode.BOTTOM_MIDDLE
                BBoxTouchMode.BOTTOM_RIGHT -> BBoxTouchMode.BOTTOM_LEFT
                BBoxTouchMode.BOTTOM_MIDDLE -> BBoxTouchMode.MIDDLE_LEFT
                BBoxTouchMode.BOTTOM_LEFT -> BBoxTouchMode.TOP_LEFT
                BBoxTouchMode.MIDDLE_LEFT -> BBoxTouchMode.TOP_MIDDLE
                else -> BBoxTouchMode.NONE
            }
            else -> bBoxTouchMode
        }
    }

    /**
     * Returns the handle under the touch: every candidate closer than twice the touch radius
     * competes, and the nearest wins. Checks use a strict less-than, so on an exact tie the
     * earlier candidate keeps the hit. Adjustment handles are checked first, then corners, edge
     * midpoints, the anchor and connector points.
     */
    override fun obtainTouchMode(event: MotionEvent): BBoxTouchMode {

        var selectedPointIndex: BBoxTouchMode = BBoxTouchMode.NONE
        var minDistance = Float.MAX_VALUE
        // Hit radius: with a touch radius of 20, touches up to 40 units from a handle's centre
        // count.
        val distance = getRadiusTouch() * 2

        // Adjustment handles at index 0 to 3 map to the four modifier modes; later indices yield
        // NONE but still set minDistance.
        for (i in 0 until renderingHandles.size) {

            val distanceFromMP =
                sqrt(
                    (event.x - (renderingHandles[i].x + getBBoxPadding())).pow(2) +
                            (event.y - (renderingHandles[i].y + getBBoxPadding())).pow(2)
                )
            if (distance > distanceFromMP && distanceFromMP < minDistance) {
                selectedPointIndex = when (i) {
                    0 -> {
                        BBoxTouchMode.MODIFIER_FIRST
                    }
                    1 -> {
                        BBoxTouchMode.MODIFIER_SECOND
                    }
                    2 -> {
                        BBoxTouchMode.MODIFIER_THIRD
                    }
                    3 -> {
                        BBoxTouchMode.MODIFIER_FOURTH
                    }
                    else -> BBoxTouchMode.NONE
                }

                minDistance = distanceFromMP
            }
        }

        // Positions below match where onDraw puts each handle, with the padding as inset.
        val distanceFromTL =
            sqrt(
                (event.x - getBBoxPadding()).pow(2) +
                (event.y - getBBoxPadding()).pow(2)
            )
        if (distance > distanceFromTL && distanceFromTL < minDistance) {
            selectedPointIndex = BBoxTouchMode.TOP_LEFT
            minDistance = distanceFromTL
        }

        val distanceFromTR =
            sqrt(
                (event.x - (totalWidth - getBBoxPadding())).pow(2) +
                (event.y - getBBoxPadding()).pow(2)
            )
        if (distance > distanceFromTR && distanceFromTR < minDistance) {
            selectedPointIndex = BBoxTouchMode.TOP_RIGHT
            minDistance = distanceFromTR
        }

        val distanceFromBR =
            sqrt(
                (event.x - (totalWidth - getBBoxPadding())).pow(2) +
                (event.y - (totalHeight - getBBoxPadding())).pow(2)
            )
        if (distance > distanceFromBR && distanceFromBR < minDistance) {
            selectedPointIndex = BBoxTouchMode.BOTTOM_RIGHT
            minDistance = distanceFromBR
        }

        val distanceFromBL =
            sqrt(
                (event.x - getBBoxPadding()).pow(2) +
                (event.y - (totalHeight - getBBoxPadding())).pow(2)
            )
        if (distance > distanceFromBL && distanceFromBL < minDistance) {
            selectedPointIndex = BBoxTouchMode.BOTTOM_LEFT
            minDistance = distanceFromBL
        }

        val distanceFromMT =
            sqrt(
                (event.x - (totalWidth / 2)).pow(2) +
                (event.y - getBBoxPadding()).pow(2)
            )
        if (distance > distanceFromMT && distanceFromMT < minDistance) {
            selectedPointIndex = BBoxTouchMode.TOP_MIDDLE
            minDistance = distanceFromMT
        }

        val distanceFromMB =
            sqrt(
                (event.x - (totalWidth / 2)).pow(2) +
                (event.y - (totalHeight - getBBoxPadding())).pow(2)
            )
        if (distance > distanceFromMB && distanceFromMB < minDistance) {
            selectedPointIndex = BBoxTouchMode.BOTTOM_MIDDLE
            minDistance = distanceFromMB
        }

        val distanceFromML =
            sqrt(
                (event.x - getBBoxPadding()).pow(2) +
                (event.y - (totalHeight / 2)).pow(2)
            )
        if (distance > distanceFromML && distanceFromML < minDistance) {
            selectedPointIndex = BBoxTouchMode.MIDDLE_LEFT
            minDistance = distanceFromML
        }

        val distanceFromMR =
            sqrt(
                (event.x - (totalWidth - getBBoxPadding())).pow(2) +
                (event.y - (totalHeight / 2)).pow(2)
            )
        if (distance > distanceFromMR && distanceFromMR < minDistance) {
            selectedPointIndex = BBoxTouchMode.MIDDLE_RIGHT
            minDistance = distanceFromMR
        }


        when (bBoxDesign) {
            BBoxDesign.ANCHOR_ON_TOP -> {
                val distanceFromAP =
                    sqrt(
                        (event.x - (totalWidth / 2)).pow(2) +
                        (event.y - (getBBoxPadding() - 6 * getRadiusDisp())).pow(2)
                    )
                // The anchor counts only while isAnchorVisible is set.
                if (distance > distanceFromAP && distanceFromAP < minDistance && isAnchorVisible) {
                    selectedPointIndex = BBoxTouchMode.ANCHOR
                    minDistance = distanceFromAP
                }

            }
            BBoxDesign.ANCHOR_ON_CORNER -> {
                val distanceFromAP =
                    sqrt(
                        (event.x - (totalWidth - getBBoxPadding() + sqrt(2f) * 3 * getRadiusDisp())).pow(
                            2
                        ) +
                                (event.y - (getBBoxPadding() - 3 * sqrt(2f) * getRadiusDisp())).pow(2)
                    )
                if (distance > distanceFromAP && distanceFromAP < minDistance && isAnchorVisible) {
                    selectedPointIndex = BBoxTouchMode.ANCHOR
                    minDistance = distanceFromAP
                }

                // Connector points count only while they are shown.
                if (isConnectorPointsVisible) {
                    val distanceFromTCP =
                        sqrt(
                            (event.x - ((totalWidth / 2))).pow(2) +
                                    (event.y - (getBBoxPadding() - 3 * sqrt(2f) * getRadiusDisp())).pow(2)
                        )
                    if (distance > distanceFromTCP && distanceFromTCP < minDistance) {
                        selectedPointIndex = BBoxTouchMode.TOP_MIDDLE_CONNECTOR_POINT
                        minDistance = distanceFromTCP
                    }

                    val distanceFromBCP =
                        sqrt(
                            (event.x - ((totalWidth / 2))).pow(2) +
                                    (event.y - (totalHeight - getBBoxPadding() + 3 * sqrt(2f) * getRadiusDisp())).pow(
                                        2
                                    )
                        )
                    if (distance > distanceFromBCP && distanceFromBCP < minDistance) {
                        selectedPointIndex = BBoxTouchMode.BOTTOM_MIDDLE_CONNECTOR_POINT
                        minDistance = distanceFromBCP
                    }

                    val distanceFromLCP =
                        sqrt(
                            (event.x - (getBBoxPadding() - 3 * sqrt(2f) * getRadiusDisp())).pow(2) +
                                    (event.y - (totalHeight / 2)).pow(2)
                        )
                    if (distance > distanceFromLCP && distanceFromLCP < minDistance) {
                        selectedPointIndex = BBoxTouchMode.MIDDLE_LEFT_CONNECTOR_POINT
                        minDistance = distanceFromLCP
                    }

                    val distanceFromRCP =
                        sqrt(
                            (event.x - (totalWidth - getBBoxPadding() + sqrt(2f) * 3 * getRadiusDisp())).pow(
                                2
                            ) +
                                    (event.y - (totalHeight / 2)).pow(2)
                        )
                    // Last candidate, so minDistance need not be updated.
                    if (distance > distanceFromRCP && distanceFromRCP < minDistance) {
                        selectedPointIndex = BBoxTouchMode.MIDDLE_RIGHT_CONNECTOR_POINT
                    }
                }

            }
        }
        return selectedPointIndex
    }

    /**
     * Turns the current touch into new adjustment values for the handle chosen at ACTION_DOWN,
     * starting from a copy of the values captured then. For each value the handle drives, it
     * measures the touch against the saved segments and converts the distance into a value. It
     * clamps that value to the preset maximum and then the minimum, and writes it into its slot.
     * An empty value list is returned empty.
     */
    private fun getModifiers(modifierInfo: ModifierInfo, x: Float, y: Float): ArrayList<Float> {
        val modifiers = arrayListOf<Float>()
        modifiers.addAll(modifierInfo.modifiers)
        val dim = this.transform.dim
        val pos = this.transform.pos

        if (modifiers.isNotEmpty()) {
            val handles =
                PresetShapeCreator.getPresetShapesMap()[shapeGeometryType]!!.handlesList[modifierInfo.num].valuesList

            handles.forEachIndexed { i, handle ->
                val p1 = modifierInfo.p1[i]
                val p2 = modifierInfo.p2[i]
                val modifier = handle.modifier
                // Touch relative to the shape's left and top, the frame the saved segments are in.
                val pointTouch = PointF(x - pos.left, y - pos.top)
                val minDis = MathUtil.shortestDistanceToLineSegment(pointTouch, p1, p2)
                // Shorter side: 200 by 100 gives 100.
                val minimum = min(dim.width, dim.height)

                // Angle and radius values work from an ellipse centred in the box; the distances
                // to the two saved edges locate the touch for getAngleForPointOnEllipse.
                var response = if (modifier.type == ModifierType.ANGLE ||
                    modifier.type == ModifierType.RADIUS ) {
                    val p3Temp = modifierInfo.p3[i]
                    val p4Temp = modifierInfo.p4[i]
                    val minDis2 = MathUtil.shortestDistanceToLineSegment(pointTouch, p3Temp, p4Temp)
                    val centerX = dim.width * 0.5f
                    val centerY = dim.height * 0.5f
                    val angleOnEllipse =
                        MathUtil.getAngleForPointOnEllipse(minDis, minDis2, centerX, centerY)

                    when (modifier.type) {
                        // Radius takes the distance from the centre to the touch, limited to the
                        // centre-to-ellipse distance at the same angle, measured inward and
                        // divided by the shorter side. With an ellipse distance of 50, touch
                        // distance 30 and shorter side 100, the value is (50 - 30) / 100 = 0.2; a
                        // touch outside the ellipse gives 0.
                        ModifierType.RADIUS -> {
                            val  distaneFromCenter={
                                MathUtil.distanceBetweenPoints(centerX,centerY,pointTouch.x,pointTouch.y)
                            }
                            val touchCordinates = MathUtil.getEllipseCoOrdinates(angleOnEllipse,PointF(centerX, centerY))
                            val distaneFromAngle={
                                MathUtil.distanceBetweenPoints(centerX,centerY,touchCordinates[0],touchCordinates[1])
                            }

                            val computedDistance = distaneFromCenter()
                            val adjustedMaximum = distaneFromAngle()
                            val limitedComputedDistance = MathUtil.limit(computedDistance, 0f, adjustedMaximum)
                            (adjustedMaximum - limitedComputedDistance) / minimum
                        }
                        else -> angleOnEllipse
                    }
                } else {
                    // Linear values divide the distance by the matching side, or by the shorter
                    // side when ssDependent or for other types. A distance of 25 on a 200-wide box
                    // scales to 0.125, and a multiplier of 2 makes that 0.25. A zero multiplier is
                    // ignored.
                    var computedDistance = minDis
                    computedDistance /= when (modifier.type) {
                        ModifierType.X -> {
                            if (handle.ssDependent) minimum else dim.width
                        }
                        ModifierType.Y -> {
                            if (handle.ssDependent) minimum else dim.height
                        }
                        else -> {
                            minimum
                        }
                    }
                    if (modifier.hasMultiplier() && modifier.multiplier.toDouble() != 0.0) {
                        computedDistance *= modifier.multiplier
                    }
                    computedDistance + modifierInfo.point[i]
                }

                when {
                    // Maximum from the preset. When compute is set and the value depends on the
                    // shorter side, it is stretched by side over shorter side: a 0.5 maximum on a
                    // 200 by 100 box becomes 1.0 for X.
                    handle.hasMax() -> { //compute max
                        val maximummm = handle.max
                        var adjustedMaximum = maximummm.`val`
                        if (maximummm.compute) {
                            when {
                                (modifier.type == ModifierType.X && handle.ssDependent) -> {
                                    adjustedMaximum *= dim.width / minimum
                                }
                                (modifier.type == ModifierType.Y && handle.ssDependent) -> {
                                    adjustedMaximum *= dim.height / minimum
                                }
                            }
                        }
                        response = min(response, adjustedMaximum)
                    }
                }

                when {
                    // The minimum is applied after the maximum, so it wins if the two conflict.
                    handle.hasMin() -> { // compute min
                        val minimumm = handle.min

                        var adjustedMinimum = minimumm.`val`
                        if (minimumm.compute) {
                            when {
                                (modifier.type == ModifierType.X && handle.ssDependent) -> {
                                    adjustedMinimum *= dim.width / minimum
                                }
                                (modifier.type == ModifierType.Y && handle.ssDependent) -> {
                                    adjustedMinimum *= dim.height / minimum
                                }
                            }
                        }

                        response = max(response, adjustedMinimum)
                    }
                }

                // Written by the preset's slot number, not by the loop index.
                modifiers[handle.num] = response
            }
        }

        return modifiers
    }

    /**
     * Converts a pointer's view position to a screen position. The vector from the view origin is
     * turned by the view rotation, then the view's screen location is added. A pointer at (10, 0)
     * with rotation 90 ends 10 below the view's screen location.
     */
    private fun getRawPoint(event: MotionEvent, pointerIndex: Int): PointF {
        val imageViewPosition = intArrayOf(0, 0)
        getLocationOnScreen(imageViewPosition)
        val pointX = event.getX(pointerIndex)
        val pointY = event.getY(pointerIndex)
        val angle = Math.toDegrees(atan2(pointY.toDouble(), pointX.toDouble())) + rotation
        val length = PointF.length(pointX, pointY)
        val resX =
            (cos(Math.toRadians(angle)) * length).toFloat() + imageViewPosition[0]
        val resY = (sin(Math.toRadians(angle)) * length).toFloat() + imageViewPosition[1]
        return PointF(resX, resY)
    }

    /**
     * Angle of the line from the second pointer to the first, in whole degrees from -180 to 180.
     * Pointer index 1 must exist, as it does on ACTION_POINTER_DOWN.
     */
    private fun getRotation(event: MotionEvent): Int {
        val firstFingerPoint = getRawPoint(event, 0)
        val secondFingerPoint = getRawPoint(event, 1)
        val degrees =
            Math.toDegrees(
                atan2(
                    (firstFingerPoint.y - secondFingerPoint.y).toDouble(),
                    (firstFingerPoint.x - secondFingerPoint.x).toDouble()
                )
            )
        return Math.round(degrees).toInt()
    }

    /**
     * Absolute angle for an anchor drag. The current touch is turned by rotationValue and the
     * ACTION_DOWN point by initRotation, both about the box centre. Their polar angles are
     * compared, and the difference is added to initRotation. If the turned down point lies
     * straight right of centre and the touch 10 right and 10 below, the difference is 45, so
     * initRotation 30 gives 75.
     */
    private fun getAnchorRotation(x: Float, y: Float): Int {
        val touchRotated = MathUtil.getRotatedValue(
            rotationValue.toInt(),
            x,
            y,
            totalWidth / 2,
            totalHeight / 2
        )
        val initRotated = MathUtil.getRotatedValue(
            initRotation,
            initX,
            initY,
            totalWidth / 2,
            totalHeight / 2
        )
        val cx = totalWidth / 2
        val cy = totalHeight / 2
        return (rotationFromVertices(touchRotated.x, touchRotated.y, cx, cy) -
                rotationFromVertices(initRotated.x, initRotated.y, cx, cy)).roundToInt() + initRotation
    }

    /**
     * Returns how far the given handle moved from its earlier on-screen position previousPos under the
     * current size and offset. Adding this to the offset pins that handle in place.
     */
    private fun getRotatedPos(bBoxTouchMode: BBoxTouchMode, previousPos: PointF): PointF {
        // Rounded whole degrees, the same rounding handleResize uses for the positions it passes
        // in.
        val roundedRotation = Math.round(rotation)
        var currentPos = PointF(previousPos.x, previousPos.y)
        // Any mode without a case leaves currentPos equal to previousPos, so the shift is zero.
        when (bBoxTouchMode) {
            BBoxTouchMode.TOP_LEFT -> {
                currentPos = MathUtil.getRotatedValue(
                    roundedRotation,
                    xOffset,
                    yOffset,
                    xOffset + totalWidth / 2,
                    yOffset + totalHeight / 2
                )
            }
            BBoxTouchMode.TOP_MIDDLE -> {
                currentPos = MathUtil.getRotatedValue(
                    roundedRotation,
                    xOffset + totalWidth / 2,
                    yOffset,
                    xOffset + totalWidth / 2,
                    yOffset + totalHeight / 2
                )
            }
            BBoxTouchMode.TOP_RIGHT -> {
                currentPos = MathUtil.getRotatedValue(
                    roundedRotation,
                    xOffset + totalWidth,
                    yOffset,
                    xOffset + totalWidth / 2,
                    yOffset + totalHeight / 2
                )
            }
            BBoxTouchMode.MIDDLE_RIGHT -> {
                currentPos = MathUtil.getRotatedValue(
                    roundedRotation,
                    xOffset + totalWidth,
                    yOffset + totalHeight / 2,
                    xOffset + totalWidth / 2,
                    yOffset + totalHeight / 2
                )
            }
            BBoxTouchMode.BOTTOM_RIGHT -> {
                currentPos = MathUtil.getRotatedValue(
                    roundedRotation,
                    xOffset + totalWidth,
                    yOffset + totalHeight,
                    xOffset + totalWidth / 2,
                    yOffset + totalHeight / 2
                )
            }
            BBoxTouchMode.BOTTOM_MIDDLE -> {
                currentPos = MathUtil.getRotatedValue(
                    roundedRotation,
                    xOffset + totalWidth / 2,
                    yOffset + totalHeight,
                    xOffset + totalWidth / 2,
                    yOffset + totalHeight / 2
                )
            }
            BBoxTouchMode.BOTTOM_LEFT -> {
                currentPos = MathUtil.getRotatedValue(
                    roundedRotation,
                    xOffset,
                    yOffset + totalHeight,
                    xOffset + totalWidth / 2,
                    yOffset + totalHeight / 2
                )
            }
            BBoxTouchMode.MIDDLE_LEFT -> {
                currentPos = MathUtil.getRotatedValue(
                    roundedRotation,
                    xOffset,
                    yOffset + totalHeight / 2,
                    xOffset + totalWidth / 2,
                    yOffset + totalHeight / 2
                )
            }
            else -> {
            }
        }
        return PointF(previousPos.x - currentPos.x, previousPos.y - currentPos.y)
    }

    /**
     * Width that matches height dY at the given width-to-height ratio.
     */
    private fun getXVal(dY: Float, initialRatio: Float): Float {
        return dY * initialRatio
    }

    /**
     * Height that matches width dX at the ratio.
     */
    private fun getYVal(dX: Float, initialRatio: Float): Float {
        return dX / initialRatio
    }

    /**
     * Signed gap from the locked-ratio line: positive when the size is wider than the ratio
     * allows, zero on the line. Ratio 2, width 100 and height 40 give 20.
     */
    private fun lineFunction(dX: Float, dY: Float, initialRatio: Float): Float {
        return dX - dY * initialRatio
    }

    /**
     * Polar angle of (x1, y1) about the centre in degrees, with y pointing down. Points right of
     * centre get 0 to 360 after negatives are wrapped; others get the arctangent plus 180. (cx+10,
     * cy+10) gives 45, and (cx-10, cy+10) gives -45 + 180 = 135.
     */
    private fun rotationFromVertices(x1: Float, y1: Float, cx: Float, cy: Float): Double {
        return if (x1 - cx > 0) {
            val angle = Math.toDegrees(atan((y1 - cy).toDouble() / (x1 - cx)))
            if (angle < 0) angle + 360.0 else angle
        } else {
            val angle = atan((y1 - cy).toDouble() / (x1 - cx))
            Math.toDegrees(angle) + 180.0
        }
    }

    /**
     * Gives the parent the touch point and the truncated rotation, then marks rotation as in
     * progress; the parent must be a BboxContainer.
     */
    fun setRotationTouchPoint(touchPoint: PointF) {
        (parent as BboxContainer).setRotationTouchPoints(touchPoint, this.rotation.toInt())
        isRotating(true)
    }

    /**
     * Sets the parent's rotating flag; the cast throws for other parent types.
     */
    fun isRotating(status: Boolean) {
        (parent as BboxContainer).isRotating = status
    }

    /**
     * Turns a screen point into the box frame. It subtracts the editor container's screen
     * location, divides by zoom, and subtracts the box offset. It then rotates by minus the box
     * angle about the box centre.
     */
    @Deprecated(message = "some issues with full screen application settings in Samsung devices")
    fun getCurrentPoint(
        dX: Float,
        dY: Float,
    ): PointF {
        val arr = getITalkToZoomView().getEditorContainerLocationFromScreen()
        val finalX = (dX - arr[0]) / getITalkToZoomView().getZoomScale().toFloat()
        val finalY = (dY - arr[1]) / getITalkToZoomView().getZoomScale().toFloat()

        val rotateDegree = -(rotation.toInt())

        return MathUtil.getRotatedValue(
            rotateDegree, finalX - xOffset,
            finalY - yOffset, totalWidth / 2, totalHeight / 2
        )
    }
    /**
     * Main gesture handler. Locked or detached views skip all processing, and locked ones also
     * report false. The raw position is turned by minus the rotation around the screen origin, so
     * deltas between events line up with the box's own axes. Each processed event ends by
     * remembering that position, pushing the geometry into the layout and feeding the gesture
     * detector.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var consumed = false
        val touchPoint = MathUtil.getRotatedValue(
            -Math.round(rotation),
            event.rawX, // Getting raw x of TouchEvent from Layout that is attached
            event.rawY, // Getting raw y of TouchEvent from Layout that is attached
            0f, 0f
        )

        if (!shapeLock && isAttachedToWindow) {
            when (event.actionMasked) {
                // ACTION_DOWN decides the mode for the whole gesture and prepares state for that
                // mode.
                MotionEvent.ACTION_DOWN -> {
                    initX = event.x
                    initY = event.y
                    bBoxTouchMode = obtainTouchMode(event)
                    snapHandler.setBBoxTouchMode(bBoxTouchMode)
                    when (bBoxTouchMode) {
                        // Returning false here, before the shared bookkeeping at the end, declines
                        // the gesture, so its later events are not delivered to this view.
                        BBoxTouchMode.NONE -> {
                            return false
                        }
                        BBoxTouchMode.MODIFIER_FIRST,
                        BBoxTouchMode.MODIFIER_SECOND,
                        BBoxTouchMode.MODIFIER_THIRD,
                        BBoxTouchMode.MODIFIER_FOURTH -> {
                            val index = when (bBoxTouchMode) {
                                BBoxTouchMode.MODIFIER_FIRST -> 0
                                BBoxTouchMode.MODIFIER_SECOND -> 1
                                BBoxTouchMode.MODIFIER_THIRD -> 2
                                BBoxTouchMode.MODIFIER_FOURTH -> 3
                                else -> -1
                            }
                            // The else branch cannot run, because the enclosing case already
                            // limits the mode to the four modifier values.
                            when (index) {
                                0, 1, 2, 3 -> {
                                    modifierInfo =
                                        configureModifiersFor(
                                            index,
                                            PointF(event.x, event.y)
                                        )
                                }
                                else -> throw Exception("NOT POSSIBLE AS SHAPE HAS ONLY THREE MODIFIERS")
                            }
                        }
                        // Pressing a connector point starts a new connector. The code finds the
                        // nearest connection point of this shape, turns it and the touch into page
                        // coordinates, and announces the connector. It then sets up the snap
                        // handler to treat the connector's bounding box as a box resized from the
                        // corner under the finger.
                        BBoxTouchMode.TOP_MIDDLE_CONNECTOR_POINT,
                        BBoxTouchMode.BOTTOM_MIDDLE_CONNECTOR_POINT,
                        BBoxTouchMode.MIDDLE_LEFT_CONNECTOR_POINT,
                        BBoxTouchMode.MIDDLE_RIGHT_CONNECTOR_POINT -> {
                            // Touch in content coordinates, mirrored for flips so it matches the
                            // unflipped connection-point map.
                            val currentTouch = PointF(
                                event.x - getBBoxPadding(),
                                event.y - getBBoxPadding()
                            )
                            val transform = this.transform
                            if (flipH) currentTouch.x = transform.dim.width - currentTouch.x
                            if (flipV) currentTouch.y = transform.dim.height - currentTouch.y

                            val nearestPair =
                                snapHandler.getNearestConnectorPointPair(currentTouch, shapeID)

                            val nearestConnectorPoint = nearestPair.first

                            // The unmirrored touch is what gets turned into page coordinates.
                            currentTouch.set(
                                event.x - getBBoxPadding(),
                                event.y - getBBoxPadding()
                            )

                            val rotatePoint = MathUtil.getRotatedValue(
                                transform.rotate,
                                currentTouch.x,
                                currentTouch.y,
                                transform.dim.width / 2,
                                transform.dim.height / 2
                            )

                            val currentPoint = PointF(
                                rotatePoint.x + transform.pos.left,
                                rotatePoint.y + transform.pos.top
                            )

                            // The nearest point is mirrored back so it lands where the flipped
                            // shape shows it.
                            if (flipH) {
                                nearestConnectorPoint.x =
                                    transform.dim.width - nearestConnectorPoint.x
                            }

                            if (flipV) {
                                nearestConnectorPoint.y =
                                    transform.dim.height - nearestConnectorPoint.y
                            }

                            // Rotated about the content centre and shifted by the shape's left and
                            // top, the same as the touch.
                            val pivotPoint = MathUtil.getRotatedValue(
                                transform.rotate,
                                nearestConnectorPoint.x,
                                nearestConnectorPoint.y,
                                transform.dim.width / 2,
                                transform.dim.height / 2
                            )

                            val pivotPointInShape = PointF(
                                pivotPoint.x + transform.pos.left,
                                pivotPoint.y + transform.pos.top
                            )

                            val connectedConnectorInfo = ConnectedConnectorInfo(
                                shapeID,
                                nearestPair.second
                            )

                            bBoxEventListener?.onInsertFlowChartConnector(
                                pivotPointInShape.x,
                                pivotPointInShape.y,
                                currentPoint.x,
                                currentPoint.y,
                                connectedConnectorInfo
                            )

                            val x1 = min(pivotPointInShape.x, currentPoint.x)
                            val y1 = min(pivotPointInShape.y, currentPoint.y)

                            val width = abs(pivotPointInShape.x - currentPoint.x)
                            val height = abs(pivotPointInShape.y - currentPoint.y)

                            // Flips describe which way the connector points from its start. For
                            // example, start (100, 100) and touch (160, 40) give width 60, height
                            // 60, no horizontal flip, a vertical flip, and TOP_RIGHT below.
                            val isFlipH = pivotPointInShape.x > currentPoint.x
                            val isFlipV = pivotPointInShape.y > currentPoint.y

                            // Zero sides become 1 because resizeConnector divides by them.
                            initialConnectorWidth = if (width == 0f) 1f else width
                            initialConnectorHeight = if (height == 0f) 1f else height

                            snapHandler.setInitialWidthAndHeight(
                                initialConnectorWidth,
                                initialConnectorHeight
                            )
                            snapHandler.setFlip(isFlipH, isFlipV)

                            val totalPadding = getBBoxPadding() * 2
                            snapHandler.setTotalWidthAndTotalHeight(
                                width + totalPadding,
                                height + totalPadding
                            )
                            // The connector box is axis-aligned, so snapping runs with no
                            // rotation.
                            snapHandler.updateRotation(0f)

                            // Picks the corner of the connector box that sits at the touch.
                            val bboxTouchMode = when {
                                (isFlipH && isFlipV) -> {
                                    BBoxTouchMode.TOP_LEFT
                                }
                                (!isFlipH && !isFlipV) -> {
                                    BBoxTouchMode.BOTTOM_RIGHT
                                }
                                (!isFlipH && isFlipV) -> {
                                    BBoxTouchMode.TOP_RIGHT
                                }
                                else -> {
                                    BBoxTouchMode.BOTTOM_LEFT
                                }

                            }

                            snapHandler.setBBoxTouchMode(bboxTouchMode)

                            // Offset of the padded connector box, so its content starts at the
                            // smaller of the two points.
                            snapHandler.setOffset(
                                -getBBoxPadding() + x1,
                                -getBBoxPadding() + y1
                            )

                            snapHandler.setMaintainAspectRatio(false)
                            snapHandler.increaseSnapVolume()
                        }
                        else -> {
                        }
                    }
                    consumed = true
                    // Stops ancestors from intercepting the rest of the gesture.
                    parent.requestDisallowInterceptTouchEvent(true)
                    bBoxEventListener?.onBBoxDown(shapeID, bBoxTouchMode, rotation)!!
                }
                MotionEvent.ACTION_MOVE -> {
                    // Travel since the previous event as fractions of the initial content size: 10
                    // units on a 200-wide box gives 0.05.
                    val difX = (touchPoint.x - initRX) / initialWidth
                    val difY = (touchPoint.y - initRY) / initialHeight

                    // Anchor drag: an absolute angle from getAnchorRotation, reported as the
                    // change since the last move.
                    if (bBoxTouchMode == BBoxTouchMode.ANCHOR) {
                        val rotation = rotationValue.toInt()
                        val newTouchPoint = MathUtil.getRotatedValue(
                            rotation,
                            event.x,
                            event.y,
                            this.totalWidth / 2,
                            this.totalHeight / 2
                        )
                        val rotate = getAnchorRotation(event.x, event.y)
                        var diffRotate = (rotate - rotationValueDup)
                        diffRotate = if (isSnapEnable()) snapRotate(diffRotate) else diffRotate
                        rotationValueDup = rotate.toFloat()
                        // Keeps rotationValue within 0 to 360: 350 plus 20 would be 370, so 20 -
                        // 360 is added and it becomes 10.
                        rotationValue += if (rotationValue + diffRotate > 360) {
                            diffRotate - 360
                        } else if (rotationValue + diffRotate < 0) {
                            diffRotate + 360
                        } else
                            diffRotate

                        // The rotated touch point is reported in parent coordinates by adding the
                        // offset.
                        bBoxEventListener?.onBboxRotate(
                            shapeID,
                            diffRotate,
                            PointF(
                                newTouchPoint.x + xOffset, newTouchPoint.y + yOffset
                            )
                        )
                    } else if (bBoxTouchMode == BBoxTouchMode.MODIFIER_FIRST ||
                        bBoxTouchMode == BBoxTouchMode.MODIFIER_SECOND ||
                        bBoxTouchMode == BBoxTouchMode.MODIFIER_THIRD ||
                        bBoxTouchMode == BBoxTouchMode.MODIFIER_FOURTH
                    ) {
                        // Adds the shape's left and top here; getModifiers subtracts them again.
                        val touchPoint = PointF(
                            event.x - getBBoxPadding() + transform.pos.left,
                            event.y - getBBoxPadding() + transform.pos.top
                        )
                        val modifiers =
                            getModifiers(
                                modifierInfo,
                                touchPoint.x,
                                touchPoint.y
                            )

                        val bBoxEventListener = getBBoxEventListener()
                        bBoxEventListener?.onBBoxModifiersBeingResized(shapeID, modifiers)
                    } else if (bBoxTouchMode == BBoxTouchMode.TOP_MIDDLE_CONNECTOR_POINT ||
                        bBoxTouchMode == BBoxTouchMode.BOTTOM_MIDDLE_CONNECTOR_POINT ||
                        bBoxTouchMode == BBoxTouchMode.MIDDLE_LEFT_CONNECTOR_POINT ||
                        bBoxTouchMode == BBoxTouchMode.MIDDLE_RIGHT_CONNECTOR_POINT
                    ) {
                        // Connector drags do not resize the box; resizeConnector reports them to
                        // the listener.
                        resizeConnector(difX, difY)
                    } else if (bBoxTouchMode != BBoxTouchMode.NONE) {
                        // Any other mode, ROTATE included, goes to the listener as a resize with
                        // this view's rotation. The box itself changes only when onBBoxResize is
                        // called.
                        val resizeResult = if (isSnapEnable()) snapResize(
                            difX,
                            difY
                        ) else Pair(difX, difY)
                        bBoxEventListener?.onBBoxResize(
                            shapeID,
                            bBoxTouchMode,
                            rotation,
                            resizeResult.first,
                            resizeResult.second
                        )
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // The ending steps run only with a listener attached.
                    if (bBoxEventListener != null) {
                        when (bBoxTouchMode) {
                            BBoxTouchMode.MODIFIER_FIRST,
                            BBoxTouchMode.MODIFIER_SECOND,
                            BBoxTouchMode.MODIFIER_THIRD,
                            BBoxTouchMode.MODIFIER_FOURTH -> {
                                val touchPoint = PointF(
                                    event.x - getBBoxPadding() + transform.pos.left,
                                    event.y - getBBoxPadding() + transform.pos.top
                                )
                                val modifiers =
                                    getModifiers(
                                        modifierInfo,
                                        touchPoint.x,
                                        touchPoint.y
                                    )

                                val bBoxEventListener = getBBoxEventListener()
                                bBoxEventListener!!.onBBoxModifiersResizeEventEnded(shapeID, modifiers)
                            }
                            BBoxTouchMode.TOP_MIDDLE_CONNECTOR_POINT,
                            BBoxTouchMode.BOTTOM_MIDDLE_CONNECTOR_POINT,
                            BBoxTouchMode.MIDDLE_LEFT_CONNECTOR_POINT,
                            BBoxTouchMode.MIDDLE_RIGHT_CONNECTOR_POINT -> {
                                var currentTouch = PointF(
                                    event.x - getBBoxPadding(),
                                    event.y - getBBoxPadding()
                                )

                                val transform = this.transform

                                val rotatePoint = PointF(
                                    currentTouch.x,
                                    currentTouch.y
                                )

                                val computedTouch = MathUtil.getRotatedValue(
                                    transform.rotate, rotatePoint.x, rotatePoint.y,
                                    transform.dim.width / 2,
                                    transform.dim.height / 2
                                )

                                currentTouch = PointF(
                                    computedTouch.x + transform.pos.left,
                                    computedTouch.y + transform.pos.top
                                )

                                // Reports both the raw screen point and the page point computed
                                // above.
                                bBoxEventListener!!.onFlowChartConnectorEventEnded(
                                    event.rawX,
                                    event.rawY,
                                    currentTouch.x,
                                    currentTouch.y
                                )
                            }
                            else -> {
                                // For plain gestures, reports the final transform, resets the snap
                                // handler's allowances, and resyncs its size and offset and the
                                // duplicates with the settled size, so the next gesture starts
                                // from it.
                                bBoxEventListener!!.onBboxEventEnded(shapeID, transform)
                                snapHandler.resetAllowances()
                                snapHandler.setTotalWidthAndTotalHeight(totalWidth, totalHeight)
                                snapHandler.setOffset(xOffset, yOffset)

                                totalWidthDuplicate = totalWidth
                                totalHeightDuplicate = totalHeight
                            }
                        }

                        // Clearing the flag means the return value no longer depends on a
                        // confirmed double tap.
                        reDrawBBoxView()
                        setDoubleTapConfirmed(false)
                    }
                }
                // A second finger switches to ROTATE and stops snapping. The two-finger angle is
                // moved into the range above 0 up to 360: -30 becomes 330, and 0 becomes 360.
                MotionEvent.ACTION_POINTER_DOWN -> {
                    bBoxTouchMode = BBoxTouchMode.ROTATE
                    isSnapping = false
                    initRotation =
                        if (getRotation(event) > 0) getRotation(event)
                        else getRotation(event) + 360
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    // Lifting one finger ends the gesture mode.
                    bBoxTouchMode = BBoxTouchMode.NONE
                    updateLayoutParams()
                }
            }
            // Saved after every processed event, so the next ACTION_MOVE sees only its own travel.
            initRX = touchPoint.x
            initRY = touchPoint.y

            updateLayoutParams()

            gDetector.onTouchEvent(event)
        }

        // The event counts as consumed when the view is not locked and either no double tap is
        // confirmed or this event was consumed.
        return (!isDoubleTapConfirmed() || consumed) && !shapeLock
    }

    /**
     * Resizes a connector being drawn. Deltas arrive as fractions of the box's initial size and
     * are rescaled to fractions of the connector's: 0.05 with initialWidth 200 and a 50-wide
     * connector is 0.2. They are then turned by the view rotation into page axes and snapped.
     * Finally they are scaled back to pixels, divided by the zoom, and sent to the listener.
     */
    private fun resizeConnector(dX: Float, dY: Float) {
        val finalX = dX * initialWidth / initialConnectorWidth
        val finalY = dY * initialHeight / initialConnectorHeight

        val dragRotationDegree = Math.toRadians(rotation.toDouble())

        // Standard rotation by the view angle: at 90 degrees, (x, y) becomes (-y, x).
        val newX = (cos(dragRotationDegree) * finalX) - (sin(dragRotationDegree) * finalY)
        val newY = (cos(dragRotationDegree) * finalY) + (sin(dragRotationDegree) * finalX)

        val snapResize = snapResizeConnector(newX.toFloat(), newY.toFloat(), endConnectedConnectorInfo)
        val width = snapResize.first * initialConnectorWidth
        val adjustedResizedX = width / getITalkToZoomView().getZoomScale().toFloat()
        val height = snapResize.second * initialConnectorHeight
        val adjustedResizedY = height / getITalkToZoomView().getZoomScale().toFloat()


        val bboxEventListener = getBBoxEventListener()
        bboxEventListener?.onResizeFlowChartConnector(
            adjustedResizedX,
            adjustedResizedY,
            endConnectedConnectorInfo
        )
    }

    /**
     * Moves the dragged edge or corner by dX and dY in box axes while keeping the opposite handle
     * still on screen. Each case records the rotated position of that opposite handle, changes the
     * size, and shifts the offsets by getRotatedPos so the handle returns to the same place. When
     * a side shrinks through zero, the box is mirrored. The flip toggles, the overshoot becomes
     * size on the other side, the offset moves across, and the mode becomes the mirrored handle.
     */
    private fun handleResize(
        bBoxTouchMode: BBoxTouchMode?,
        dX: Float,
        dY: Float
    ) {
        // Size with zero content; the checks below compare against it.
        val padding2 = getBBoxPadding() * 2
        val roundedRotation = Math.round(rotation)

        // Width over height, both at least 1 after setInitialDimen.
        val initialRatio = initialWidth / initialHeight
        when (bBoxTouchMode) {
            BBoxTouchMode.TOP_LEFT -> {
                // The bottom-right corner stays put while the top-left is dragged.
                val anchor = PointF(xOffset + totalWidth, yOffset + totalHeight)
                val rotatedAnchor = MathUtil.getRotatedValue(
                    roundedRotation,
                    anchor.x,
                    anchor.y,
                    xOffset + (totalWidth) / 2,
                    yOffset + (totalHeight) / 2
                )

                // Aspect lock: w and h are the content sizes before the drag, and w1 and h1 after
                // it. lineFunction tells which side of the ratio line each pair lies on. When both
                // lie on the same side, the dominant axis drives: with ratio 2, 100 by 50, and dX
                // -10, w1 is 110, so width grows 10 and height 5. When the drag crosses the line
                // (g1 < 0), the growth is split at the line.
                if (maintainAspectRatio) {
                    val w = abs(totalWidthDuplicate - getBBoxPadding() * 2)
                    val h = abs(totalHeightDuplicate - getBBoxPadding() * 2)
                    val w1 = abs(totalWidthDuplicate - getBBoxPadding() * 2 - dX)
                    val h1 = abs(totalHeightDuplicate - getBBoxPadding() * 2 - dY)
                    val dw = w1 - w
                    val dh = h1 - h
                    val g1 = (lineFunction(w, h, initialRatio)
                            * lineFunction(w1, h1, initialRatio))
                    if (g1 < 0) {
                        if (lineFunction(w1, h1, initialRatio) > 0) {
                            if (getXVal(h, initialRatio) < w1) {
                                totalWidth += dw - (getXVal(h, initialRatio) - w)
                                totalHeight += (dw - (getXVal(h, initialRatio) - w)) / initialRatio

                            } else {
                                totalHeight += getYVal(w1, initialRatio) - h1 + dh
                                totalWidth += (getYVal(w1, initialRatio) - h1 + dh) * initialRatio
                            }

                        } else {
                            if (getYVal(totalWidth - getBBoxPadding() * 2, initialRatio) > h1) {
                                totalWidth += getXVal(h1, initialRatio) - w1 + dw
                                totalHeight += (getXVal(h1, initialRatio) - w1 + dw) / initialRatio

                            } else {
                                totalHeight += dh - (getYVal(w, initialRatio) - h)
                                totalWidth += (dh - (getYVal(w, initialRatio) - h)) * initialRatio

                            }

                        }

                    } else if (g1 >= 0) {
                        if (lineFunction((w1), h1, initialRatio) > 0
                            || lineFunction(w, h, initialRatio) > 0
                        ) {
                            totalWidth += dw
                            totalHeight += dw / initialRatio
                        } else {
                            totalHeight += dh
                            totalWidth += dh * initialRatio
                        }
                    }
                }

                // The duplicates follow the finger; dragging the top-left leftward or upward gives
                // negative deltas that enlarge the box.
                totalWidthDuplicate -= dX
                totalHeightDuplicate -= dY

                // Without the lock, the size is exactly the finger size.
                if (!maintainAspectRatio) {
                    totalWidth = totalWidthDuplicate
                    totalHeight = totalHeightDuplicate
                }

                var isErrorW = false
                var isErrorH = false
                // Re-pins the bottom-right corner after the size change.
                val anchorShift = getRotatedPos(BBoxTouchMode.BOTTOM_RIGHT, rotatedAnchor)
                xOffset += anchorShift.x
                yOffset += anchorShift.y


                val dimW: Float =
                    xOffset + totalWidth / 2
                val dimH: Float =
                    yOffset + totalHeight / 2
                // Pinned corner's position now, kept so it can be re-pinned after any mirroring
                // below.
                val p1RotateNew: PointF =
                    MathUtil.getRotatedValue(
                        roundedRotation,
                        xOffset + totalWidth,
                        yOffset + totalHeight, dimW, dimH
                    )

                // A side of exactly zero is nudged so the mirror step below runs: with padding2
                // 20, a duplicate of 20 becomes 19 and then 21, one unit of content.
                if (totalWidthDuplicate == padding2) {
                    totalWidthDuplicate -= 1
                    if (totalWidth == padding2) {
                        totalWidth -= 1
                    }
                }
                // Overshoot is mirrored: a duplicate of 14 with padding2 20 is 6 too small, so
                // widthDiff is -12 and the duplicate becomes 26, six units on the other side. With
                // the lock on, totalWidth keeps the ratio result.
                if (totalWidthDuplicate < padding2) {
                    isErrorW = true
                    flipH = !flipH
                    val widthDiff = (totalWidthDuplicate - padding2) * 2
                    totalWidthDuplicate -= widthDiff
                    if (!maintainAspectRatio) {
                        totalWidth -= widthDiff
                    }
                }
                if (totalHeightDuplicate == padding2) {
                    totalHeightDuplicate -= 1
                    if (totalHeight == padding2) {
                        totalHeight -= 1
                    }

                }
                if (totalHeightDuplicate < padding2) {
                    isErrorH = true
                    flipV = !flipV
                    val heightDiff = (totalHeightDuplicate - padding2) * 2
                    totalHeightDuplicate -= heightDiff
                    if (!maintainAspectRatio) {
                        totalHeight -= heightDiff
                    }

                }

                // Re-pins after mirroring.
                val recalculatedPos = getRotatedPos(BBoxTouchMode.BOTTOM_RIGHT, p1RotateNew)
                xOffset += recalculatedPos.x
                yOffset += recalculatedPos.y

                val angle = Math.toRadians(roundedRotation.toDouble())


                // Moves the box across the pinned corner, by the content width along the rotated x
                // axis (cos, sin) and/or the content height along the rotated y axis (-sin, cos).
                // At 0 degrees with a width mirror and 6 units of content, xOffset grows by 6 and
                // the finger now holds TOP_RIGHT.
                if (isErrorW && isErrorH) {
                    yOffset += (totalWidth - padding2) * (sin(angle)).toFloat()
                    xOffset += (totalWidth - padding2) * (cos(angle)).toFloat()
                    yOffset += (totalHeight - padding2) * (cos(angle)).toFloat()
                    xOffset -= (totalHeight - padding2) * (sin(angle)).toFloat()
                    this.bBoxTouchMode = BBoxTouchMode.BOTTOM_RIGHT
                } else if (isErrorW) {
                    yOffset += (totalWidth - padding2) * (sin(angle)).toFloat()
                    xOffset += (totalWidth - padding2) * (cos(angle)).toFloat()
                    this.bBoxTouchMode = BBoxTouchMode.TOP_RIGHT
                } else if (isErrorH) {
                    yOffset += (totalHeight - padding2) * (cos(angle)).toFloat()
                    xOffset -= (totalHeight - padding2) * (sin(angle)).toFloat()
                    this.bBoxTouchMode = BBoxTouchMode.BOTTOM_LEFT
                }
            }
            // Top edge: the bottom midpoint stays. Dragging down (positive dY) shrinks the height,
            // and with the lock the width follows at the initial ratio. Only a vertical mirror can
            // happen.
            BBoxTouchMode.TOP_MIDDLE -> {
                val anchor = PointF(xOffset + totalWidth / 2, yOffset + totalHeight)
                val rotatedAnchor = MathUtil.getRotatedValue(
                    roundedRotation,
                    anchor.x,
                    anchor.y,
                    xOffset + (totalWidth) / 2,
                    yOffset + (totalHeight) / 2
                )
                totalHeight -= dY
                if (maintainAspectRatio) {
                    totalWidth -= dY * initialRatio
                }
                var isErrorH = false

                val anchorShift = getRotatedPos(BBoxTouchMode.BOTTOM_MIDDLE, rotatedAnchor)
                xOffset += anchorShift.x
                yOffset += anchorShift.y
                val dimW = xOffset + totalWidth / 2
                val dimH = yOffset + totalHeight / 2

                val p1RotateNew = MathUtil.getRotatedValue(
                    roundedRotation,
                    xOffset + totalWidth / 2,
                    yOffset + totalHeight,
                    dimW, dimH
                )
                // Same zero nudge and mirror as the corners, applied to totalHeight directly
                // because edges keep no duplicate.
                if (totalHeight == padding2) {
                    totalHeight -= 1
                    if (maintainAspectRatio)
                        totalWidth -= 1 * initialRatio

                }
                if (totalHeight < padding2) {
                    isErrorH = true
                    flipV = !flipV
                    val heightDiff = (totalHeight - padding2) * 2
                    totalHeight -= heightDiff
                    if (maintainAspectRatio)
                        totalWidth -= heightDiff * initialRatio
                }
                // Only a mirror needs re-pinning and a shift; otherwise the earlier anchor shift
                // is enough.
                if (isErrorH) {
                    val recalculatedPos =
                        getRotatedPos(BBoxTouchMode.BOTTOM_MIDDLE, p1RotateNew)
                    xOffset += recalculatedPos.x
                    yOffset += recalculatedPos.y

                    val angle = Math.toRadians(roundedRotation.toDouble())
                    yOffset += (totalHeight - padding2) * (cos(angle)).toFloat()
                    xOffset -= (totalHeight - padding2) * (sin(angle)).toFloat()
                    this.bBoxTouchMode = BBoxTouchMode.BOTTOM_MIDDLE
                }
            }
            // Top-right corner: the bottom-left stays put. Width grows with dX and height with
            // -dY; the lock logic matches the top-left case, with w1 using + dX.
            BBoxTouchMode.TOP_RIGHT -> {
                val anchor = PointF(xOffset, yOffset + totalHeight)
                val rotatedAnchor = MathUtil.getRotatedValue(
                    roundedRotation,
                    anchor.x,
                    anchor.y,
                    xOffset + (totalWidth) / 2,
                    yOffset + (totalHeight) / 2
                )

                if (maintainAspectRatio) {
                    val w = abs(totalWidthDuplicate - getBBoxPadding() * 2)
                    val h = abs(totalHeightDuplicate - getBBoxPadding() * 2)
                    val w1 = abs(totalWidthDuplicate - getBBoxPadding() * 2 + dX)
                    val h1 = abs(totalHeightDuplicate - getBBoxPadding() * 2 - dY)
                    val dw = w1 - w
                    val dh = h1 - h
                    val g1 = (lineFunction(w, h, initialRatio)
                            * lineFunction(w1, h1, initialRatio))
                    if (g1 < 0) {
                        if (lineFunction(w1, h1, initialRatio) > 0) {
                            if (getXVal(h, initialRatio) < w1) {
                                totalWidth += dw - (getXVal(h, initialRatio) - w)
                                totalHeight += (dw - (getXVal(h, initialRatio) - w)) / initialRatio

                            } else {
                                totalHeight += getYVal(w1, initialRatio) - h1 + dh
                                totalWidth += (getYVal(w1, initialRatio) - h1 + dh) * initialRatio
                            }

                        } else {
                            if (getYVal(totalWidth - getBBoxPadding() * 2, initialRatio) > h1) {
                                totalWidth += getXVal(h1, initialRatio) - w1 + dw
                                totalHeight += (getXVal(h1, initialRatio) - w1 + dw) / initialRatio

                            } else {
                                totalHeight += dh - (getYVal(w, initialRatio) - h)
                                totalWidth += (dh - (getYVal(w, initialRatio) - h)) * initialRatio

                            }

                        }

                    } else if (g1 >= 0) {
                        if (lineFunction((w1), h1, initialRatio) > 0
                            || lineFunction(w, h, initialRatio) > 0
                        ) {
                            totalWidth += dw
                            totalHeight += dw / initialRatio
                        } else {
                            totalHeight += dh
                            totalWidth += dh * initialRatio
                        }
                    }
                }


                // Positive dX widens the box, and positive dY (downward) shortens it.
                totalWidthDuplicate += dX
                totalHeightDuplicate -= dY

                if (!maintainAspectRatio) {
                    totalWidth = totalWidthDuplicate
                    totalHeight = totalHeightDuplicate
                }
                var isErrorW = false
                var isErrorH = false
                val anchorShift = getRotatedPos(BBoxTouchMode.BOTTOM_LEFT, rotatedAnchor)
                xOffset += anchorShift.x
                yOffset += anchorShift.y


                val dimW = xOffset + totalWidth / 2
                val dimH = yOffset + totalHeight / 2
                val p1RotateNew = MathUtil.getRotatedValue(
                    roundedRotation,
                    xOffset,
                    yOffset + totalHeight, dimW, dimH
                )

                if (totalWidthDuplicate == padding2) {
                    totalWidthDuplicate -= 1
                    if (totalWidth == padding2) {
                        totalWidth -= 1
                    }

                }
                if (totalWidthDuplicate < padding2) {
                    isErrorW = true
                    flipH = !flipH
                    val widthDiff = (totalWidthDuplicate - padding2) * 2
                    totalWidthDuplicate -= widthDiff
                    if (!maintainAspectRatio) {
                        this.totalWidth -= widthDiff
                    }

                }
                if (totalHeightDuplicate == padding2) {
                    totalHeightDuplicate -= 1
                    if (totalHeight == padding2) {
                        totalHeight -= 1
                    }
                }
                if (totalHeightDuplicate < padding2) {
                    isErrorH = true
                    flipV = !flipV
                    val heightDiff = (totalHeightDuplicate - padding2) * 2
                    totalHeightDuplicate -= heightDiff
                    if (!maintainAspectRatio) {
                        this.totalHeight -= heightDiff
                    }
                }


                val recalculatedPos =
                    getRotatedPos(BBoxTouchMode.BOTTOM_LEFT, p1RotateNew)
                xOffset += recalculatedPos.x
                yOffset += recalculatedPos.y

                val angle = Math.toRadians(roundedRotation.toDouble())
                // Mirror shifts run the other way across the anchor at the bottom-left.
                if (isErrorW && isErrorH) {
                    yOffset -= (totalWidth - padding2) * (sin(angle)).toFloat()
                    xOffset -= (totalWidth - padding2) * (cos(angle)).toFloat()
                    yOffset += (totalHeight - padding2) * (cos(angle)).toFloat()
                    xOffset -= (totalHeight - padding2) * (sin(angle)).toFloat()
                    this.bBoxTouchMode = BBoxTouchMode.BOTTOM_LEFT
                } else if (isErrorW) {
                    yOffset -= (totalWidth - padding2) * (sin(angle)).toFloat()
                    xOffset -= (totalWidth - padding2) * (cos(angle)).toFloat()
                    this.bBoxTouchMode = BBoxTouchMode.TOP_LEFT
                } else if (isErrorH) {
                    yOffset += (totalHeight - padding2) * (cos(angle)).toFloat()
                    xOffset -= (totalHeight - padding2) * (sin(angle)).toFloat()
                    this.bBoxTouchMode = BBoxTouchMode.BOTTOM_RIGHT
                }
            }
            // Right edge: the left midpoint stays. Width grows with dX and, with the lock, height
            // grows with dX / ratio.
            BBoxTouchMode.MIDDLE_RIGHT -> {
                val anchor =
                    PointF(
                        xOffset,
                        yOffset + totalHeight / 2
                    )
                val rotatedAnchor =
                    MathUtil.getRotatedValue(
                        roundedRotation,
                        anchor.x,
                        anchor.y,
                        xOffset + (totalWidth) / 2,
                        yOffset + (totalHeight) / 2
                    )
                totalWidth += dX
                if (maintainAspectRatio) {
                    totalHeight += dX / initialRatio
                }

                var isErrorW = false

                val anchorShift = getRotatedPos(BBoxTouchMode.MIDDLE_LEFT, rotatedAnchor)
                xOffset += anchorShift.x
                yOffset += anchorShift.y


                val dimW = xOffset + totalWidth / 2
                val dimH = yOffset + totalHeight / 2
                val p1RotateNew = MathUtil.getRotatedValue(
                    roundedRotation,
                    xOffset,
                    yOffset + totalHeight / 2,
                    dimW, dimH
                )

                // Zero nudge and mirror on totalWidth, the same as for the other edges.
                if (totalWidth == padding2) {
                    totalWidth -= 1
                    if (maintainAspectRatio) {
                        totalHeight -= 1 / initialRatio
                    }
                }
                if (totalWidth < padding2) {
                    isErrorW = true
                    flipH = !flipH
                    val widthDiff = (totalWidth - padding2) * 2
                    totalWidth -= widthDiff
                    if (maintainAspectRatio) {
                        totalHeight -= widthDiff / initialRatio
                    }
                }

                if (isErrorW) {
                    val recalculatedPos =
                        getRotatedPos(BBoxTouchMode.MIDDLE_LEFT, p1RotateNew)
                    xOffset += recalculatedPos.x
                    yOffset += recalculatedPos.y

                    val angle =
                        Math.toRadians(roundedRotation.toDouble())
                    yOffset -= (totalWidth - padding2) * (sin(angle)).toFloat()
                    xOffset -= (totalWidth - padding2) * (cos(angle)).toFloat()
                    this.bBoxTouchMode = BBoxTouchMode.MIDDLE_LEFT
                }
            }
            // Bottom-right corner: the top-left stays put, and both deltas add directly.
            BBoxTouchMode.BOTTOM_RIGHT -> {
                val anchor = PointF(xOffset, yOffset)
                val rotatedAnchor =
                    MathUtil.getRotatedValue(
                        roundedRotation,
                        anchor.x,
                        anchor.y,
                        xOffset + (totalWidth) / 2,
                        yOffset + (totalHeight) / 2
                    )

                if (maintainAspectRatio) {
                    val w = abs(totalWidthDuplicate - getBBoxPadding() * 2)
                    val h = abs(totalHeightDuplicate - getBBoxPadding() * 2)
                    val w1 = abs(totalWidthDuplicate - getBBoxPadding() * 2 + dX)
                    val h1 = abs(totalHeightDuplicate - getBBoxPadding() * 2 + dY)
                    val dw = w1 - w
                    val dh = h1 - h
                    val g1 = (lineFunction(w, h, initialRatio)
                            * lineFunction(w1, h1, initialRatio))
                    if (g1 < 0) {
                        if (lineFunction(w1, h1, initialRatio) > 0) {
                            if (getXVal(h, initialRatio) < w1) {
                                totalWidth += dw - (getXVal(h, initialRatio) - w)
                                totalHeight += (dw - (getXVal(h, initialRatio) - w)) / initialRatio

                            } else {
                                totalHeight += getYVal(w1, initialRatio) - h1 + dh
                                totalWidth += (getYVal(w1, initialRatio) - h1 + dh) * initialRatio
                            }

                        } else {
                            if (getYVal(totalWidth - getBBoxPadding() * 2, initialRatio) > h1) {
                                totalWidth += getXVal(h1, initialRatio) - w1 + dw
                                totalHeight += (getXVal(h1, initialRatio) - w1 + dw) / initialRatio

                            } else {
                                totalHeight += dh - (getYVal(w, initialRatio) - h)
                                totalWidth += (dh - (getYVal(w, initialRatio) - h)) * initialRatio

                            }

                        }

                    } else if (g1 >= 0) {
                        if (lineFunction((w1), h1, initialRatio) > 0
                            || lineFunction(w, h, initialRatio) > 0
                        ) {
                            totalWidth += dw
                            totalHeight += dw / initialRatio
                        } else {
                            totalHeight += dh
                            totalWidth += dh * initialRatio
                        }
                    }
                }

                // Positive deltas enlarge the box.
                totalWidthDuplicate += dX
                totalHeightDuplicate += dY

                if (!maintainAspectRatio) {
                    totalWidth = totalWidthDuplicate
                    totalHeight = totalHeightDuplicate
                }
                var isErrorW = false
                var isErrorH = false
                val anchorShift = getRotatedPos(BBoxTouchMode.TOP_LEFT, rotatedAnchor)
                xOffset += anchorShift.x
                yOffset += anchorShift.y

                val p1RotateNew =
                    MathUtil.getRotatedValue(
                        roundedRotation,
                        xOffset,
                        yOffset,
                        xOffset + (totalWidth) / 2,
                        yOffset + (totalHeight) / 2
                    )

                if (totalWidthDuplicate == padding2) {
                    totalWidthDuplicate -= 1
                    if (totalWidth == padding2) {
                        totalWidth -= 1
                    }
                }
                if (totalWidthDuplicate < padding2) {
                    isErrorW = true
                    flipH = !flipH
                    val widthDiff = (totalWidthDuplicate - padding2) * 2
                    totalWidthDuplicate -= widthDiff
                    if (!maintainAspectRatio) {
                        totalWidth -= widthDiff
                    }
                }
                if (totalHeightDuplicate == padding2) {
                    totalHeightDuplicate -= 1
                    if (totalHeight == padding2) {
                        totalHeight -= 1
                    }
                }
                if (totalHeightDuplicate < padding2) {
                    isErrorH = true
                    flipV = !flipV
                    val heightDiff = (totalHeightDuplicate - padding2) * 2
                    totalHeightDuplicate -= heightDiff
                    if (!maintainAspectRatio) {
                        totalHeight -= heightDiff
                    }
                }
                val recalculatedPos =
                    getRotatedPos(BBoxTouchMode.TOP_LEFT, p1RotateNew)
                xOffset += recalculatedPos.x
                yOffset += recalculatedPos.y


                val angle =
                    Math.toRadians(roundedRotation.toDouble())

                // Mirror shifts move the box up and left across the pinned top-left corner.
                if (isErrorW && isErrorH) {
                    yOffset -= (totalWidth - padding2) * (sin(angle)).toFloat()
                    xOffset -= (totalWidth - padding2) * (cos(angle)).toFloat()
                    yOffset -= (totalHeight - padding2) * (cos(angle)).toFloat()
                    xOffset += (totalHeight - padding2) * (sin(angle)).toFloat()
                    this.bBoxTouchMode = BBoxTouchMode.TOP_LEFT
                } else if (isErrorW) {
                    yOffset -= (totalWidth - padding2) * (sin(angle)).toFloat()
                    xOffset -= (totalWidth - padding2) * (cos(angle)).toFloat()
                    this.bBoxTouchMode = BBoxTouchMode.BOTTOM_LEFT
                } else if (isErrorH) {
                    yOffset -= (totalHeight - padding2) * (cos(angle)).toFloat()
                    xOffset += (totalHeight - padding2) * (sin(angle)).toFloat()
                    this.bBoxTouchMode = BBoxTouchMode.TOP_RIGHT
                }
            }
            // Bottom edge: the top midpoint stays, and height grows with dY.
            BBoxTouchMode.BOTTOM_MIDDLE -> {
                val anchor =
                    PointF(xOffset + totalWidth / 2, yOffset)
                val rotatedAnchor =
                    MathUtil.getRotatedValue(
                        roundedRotation,
                        anchor.x,
                        anchor.y,
                        xOffset + (totalWidth) / 2,
                        yOffset + (totalHeight) / 2
                    )

                totalHeight += dY
                if (maintainAspectRatio) {
                    totalWidth += dY * initialRatio
                }

                var isErrorH = false

                val anchorShift = getRotatedPos(BBoxTouchMode.TOP_MIDDLE, rotatedAnchor)
                xOffset += anchorShift.x
                yOffset += anchorShift.y


                val dimW = xOffset + totalWidth / 2
                val dimH = yOffset + totalHeight / 2
                val p1RotateNew =
                    MathUtil.getRotatedValue(
                        roundedRotation,
                        xOffset + totalWidth / 2,
                        yOffset, dimW, dimH
                    )

                if (totalHeight == padding2) {
                    totalHeight -= 1
                    if (maintainAspectRatio) {
                        totalWidth -= 1 * initialRatio
                    }
                }
                if (totalHeight < padding2) {
                    isErrorH = true
                    flipV = !flipV
                    val heightDiff = (totalHeight - padding2) * 2
                    totalHeight -= heightDiff
                    if (maintainAspectRatio) {
                        totalWidth -= heightDiff * initialRatio
                    }
                }


                if (isErrorH) {
                    val recalculatedPos =
                        getRotatedPos(BBoxTouchMode.TOP_MIDDLE, p1RotateNew)
                    xOffset += recalculatedPos.x
                    yOffset += recalculatedPos.y
                    val angle =
                        Math.toRadians(roundedRotation.toDouble())
                    yOffset -= (totalHeight - padding2) * (cos(angle)).toFloat()
                    xOffset += (totalHeight - padding2) * (sin(angle)).toFloat()
                    this.bBoxTouchMode = BBoxTouchMode.TOP_MIDDLE

                }
            }
            // Bottom-left corner: the top-right stays put. Width grows with -dX and height with
            // dY.
            BBoxTouchMode.BOTTOM_LEFT -> {
                val anchor =
                    PointF(xOffset + totalWidth, yOffset)
                val rotatedAnchor =
                    MathUtil.getRotatedValue(
                        roundedRotation,
                        anchor.x,
                        anchor.y,
                        xOffset + (totalWidth) / 2,
                        yOffset + (totalHeight) / 2
                    )
                if (maintainAspectRatio) {
                    val w = abs(totalWidthDuplicate - getBBoxPadding() * 2)
                    val h = abs(totalHeightDuplicate - getBBoxPadding() * 2)
                    val w1 = abs(totalWidthDuplicate - getBBoxPadding() * 2 - dX)
                    val h1 = abs(totalHeightDuplicate - getBBoxPadding() * 2 + dY)
                    val dw = w1 - w
                    val dh = h1 - h
                    val g1 = (lineFunction(w, h, initialRatio)
                            * lineFunction(w1, h1, initialRatio))
                    if (g1 < 0) {
                        if (lineFunction(w1, h1, initialRatio) > 0) {
                            if (getXVal(h, initialRatio) < w1) {
                                totalWidth += dw - (getXVal(h, initialRatio) - w)
                                totalHeight += (dw - (getXVal(h, initialRatio) - w)) / initialRatio
                            } else {
                                totalHeight += getYVal(w1, initialRatio) - h1 + dh
                                totalWidth += (getYVal(w1, initialRatio) - h1 + dh) * initialRatio
                            }

                        } else {
                            if (getYVal(totalWidth - getBBoxPadding() * 2, initialRatio) > h1) {
                                totalWidth += getXVal(h1, initialRatio) - w1 + dw
                                totalHeight += (getXVal(h1, initialRatio) - w1 + dw) / initialRatio

                            } else {
                                totalHeight += dh - (getYVal(w, initialRatio) - h)
                                totalWidth += (dh - (getYVal(w, initialRatio) - h)) * initialRatio
                            }
                        }
                    } else if (g1 >= 0) {
                        if (lineFunction((w1), h1, initialRatio) > 0
                            || lineFunction(w, h, initialRatio) > 0
                        ) {
                            totalWidth += dw
                            totalHeight += dw / initialRatio
                        } else {
                            totalHeight += dh
                            totalWidth += dh * initialRatio
                        }
                    }
                }

                totalWidthDuplicate -= dX
                totalHeightDuplicate += dY

                if (!maintainAspectRatio) {
                    totalWidth = totalWidthDuplicate
                    totalHeight = totalHeightDuplicate
                }

                var isErrorW = false
                var isErrorH = false
                val anchorShift = getRotatedPos(BBoxTouchMode.TOP_RIGHT, rotatedAnchor)
                xOffset += anchorShift.x
                yOffset += anchorShift.y


                val dimW = xOffset + totalWidth / 2
                val dimH = yOffset + totalHeight / 2
                val p1RotateNew =
                    MathUtil.getRotatedValue(
                        roundedRotation,
                        xOffset + totalWidth,
                        yOffset, dimW, dimH
                    )

                if (totalWidthDuplicate == padding2) {
                    totalWidthDuplicate -= 1
                    if (totalWidth == padding2) {
                        totalWidth -= 1
                    }
                }
                if (totalWidthDuplicate < padding2) {
                    isErrorW = true
                    flipH = !flipH
                    val widthDiff = (totalWidthDuplicate - padding2) * 2
                    totalWidthDuplicate -= widthDiff
                    if (!maintainAspectRatio) {
                        totalWidth -= widthDiff
                    }

                }
                if (totalHeightDuplicate == padding2) {
                    totalHeightDuplicate -= 1
                    if (totalHeight == padding2) {
                        totalHeight -= 1
                    }
                }
                if (totalHeightDuplicate < padding2) {
                    isErrorH = true
                    flipV = !flipV
                    val heightDiff = (totalHeightDuplicate - padding2) * 2
                    totalHeightDuplicate -= heightDiff
                    if (!maintainAspectRatio) {
                        totalHeight -= heightDiff
                    }

                }
                val recalculatedPos =
                    getRotatedPos(BBoxTouchMode.TOP_RIGHT, p1RotateNew)
                xOffset += recalculatedPos.x
                yOffset += recalculatedPos.y

                val angle =
                    Math.toRadians(roundedRotation.toDouble())

                // Mirror shifts across the pinned top-right corner.
                if (isErrorW && isErrorH) {
                    yOffset += (totalWidth - padding2) * (sin(angle)).toFloat()
                    xOffset += (totalWidth - padding2) * (cos(angle)).toFloat()
                    yOffset -= (totalHeight - padding2) * (cos(angle)).toFloat()
                    xOffset += (totalHeight - padding2) * (sin(angle)).toFloat()
                    this.bBoxTouchMode =  BBoxTouchMode.TOP_RIGHT
                } else if (isErrorW) {
                    yOffset += (totalWidth - padding2) * (sin(angle)).toFloat()
                    xOffset += (totalWidth - padding2) * (cos(angle)).toFloat()
                    this.bBoxTouchMode = BBoxTouchMode.BOTTOM_RIGHT
                } else if (isErrorH) {
                    yOffset -= (totalHeight - padding2) * (cos(angle)).toFloat()
                    xOffset += (totalHeight - padding2) * (sin(angle)).toFloat()
                    this.bBoxTouchMode = BBoxTouchMode.TOP_LEFT
                }

            }
            // Left edge: the right midpoint stays, and width grows with -dX.
            BBoxTouchMode.MIDDLE_LEFT -> {
                val anchor =
                    PointF(xOffset + totalWidth, yOffset + totalHeight / 2)
                val rotatedAnchor =
                    MathUtil.getRotatedValue(
                        roundedRotation,
                        anchor.x,
                        anchor.y,
                        xOffset + (totalWidth) / 2,
                        yOffset + (totalHeight) / 2
                    )

                totalWidth -= dX
                if (maintainAspectRatio) {
                    totalHeight -= dX / initialRatio
                }

                var isErrorW = false

                val anchorShift = getRotatedPos(BBoxTouchMode.MIDDLE_RIGHT, rotatedAnchor)
                xOffset += anchorShift.x
                yOffset += anchorShift.y


                val dimW = xOffset + totalWidth / 2
                val dimH = yOffset + totalHeight / 2
                val p1RotateNew =
                    MathUtil.getRotatedValue(
                        roundedRotation, xOffset
                                + totalWidth,
                        yOffset + totalHeight / 2, dimW, dimH
                    )

                if (totalWidth == padding2) {
                    totalWidth -= 1
                    if (maintainAspectRatio) {
                        totalHeight -= 1 / initialRatio
                    }
                }
                if (totalWidth < padding2) {
                    isErrorW = true
                    flipH = !flipH
                    val widthDiff = (totalWidth - padding2) * 2
                    totalWidth -= widthDiff
                    if (maintainAspectRatio) {
                        totalHeight -= widthDiff / initialRatio
                    }
                }

                if (isErrorW) {
                    val recalculatedPos =
                        getRotatedPos(BBoxTouchMode.MIDDLE_RIGHT, p1RotateNew)
                    xOffset += recalculatedPos.x
                    yOffset += recalculatedPos.y

                    val angle =
                        Math.toRadians(roundedRotation.toDouble())
                    yOffset += (totalWidth - padding2) * (sin(angle)).toFloat()
                    xOffset += (totalWidth - padding2) * (cos(angle)).toFloat()
                    this.bBoxTouchMode = BBoxTouchMode.MIDDLE_RIGHT
                }
            }
            else -> {
            }
        }
        // Only redraws. The new size and offsets reach the layout on the next updateLayoutParams
        // call, such as the one at the end of onTouchEvent.
        invalidate()
    }

    /**
     * Builds a new transform on every read. Position removes the modifier padding but keeps the
     * box padding inset, and both position and size are divided by scale. xOffset 40, padding 10,
     * no modifier padding and scale 2 give left 25, and totalWidth 220 gives width 100. rotate
     * holds the truncated angle, and rotAngle holds the float angle.
     */
    val transform: TransformProtos.Transform
        get() {
            val transform = TransformProtos.Transform.newBuilder()
            val position = PositionProtos.Position.newBuilder()
            val dimension = DimensionProtos.Dimension.newBuilder()

            position.left = (xOffset + getBBoxPadding() - modifierPaddingRectF.left)/scale
            position.top = (yOffset + getBBoxPadding() - modifierPaddingRectF.top)/scale
            dimension.width = (totalWidth - getBBoxPadding() * 2) / scale
            dimension.height = (totalHeight - getBBoxPadding() * 2) / scale

            transform.dim = dimension.build()
            transform.pos = position.build()
            transform.rotate = rotation.toInt()
            transform.rotAngle = rotation

            transform.fliph = flipH
            transform.flipv = flipV

            return transform.build()
        }
}
