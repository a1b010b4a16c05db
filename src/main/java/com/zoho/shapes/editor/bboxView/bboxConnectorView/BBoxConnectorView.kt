package com.zoho.shapes.editor.bboxView.bboxConnectorView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.util.Pair
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.container.BboxContainer
import com.zoho.shapes.editor.perceiver.BBoxEventListener
import com.zoho.shapes.view.ConnectorView

import kotlin.math.abs

/**
 * class to represent  a custom view as BBoxConnectorView
 */
@SuppressLint("ViewConstructor")
@Deprecated("will be removed shortly", ReplaceWith("BBoxNewConnectorView"))
class BBoxConnectorView : BBoxView {
    private var height: Float = 0f
    private var width: Float = 0f

    private var touchModePointFMap: MutableMap<BBoxTouchMode, FloatArray>? = null

    private var diffX: Float = 0f
    private var diffY: Float = 0f

    private val snapHandler: SnapHandler

    private var bBoxTouchMode: BBoxTouchMode? = null

    private var scale = 1f

    private var path: Path? = null

    private val paint: Paint

    private var box: RectF? = null

    private var modifierList: ArrayList<Float>? = null
    private var connPathPadding: Pair<Float, Float>? = null
    internal var transform: TransformProtos.Transform? = null

    private var initX: Float = 0f
    private var initY: Float = 0f

    /**
     * method to initialize and pass values to BBoxConnectorView
     *
     * @param context context in which the BBox connector view creates
     * @param modifierList predefined modifiers
     * @param transform  to apply transformations to the connector shape
     * @param handlePoints points which has the details where the modifier is placed
     * @param fillPaths paths defining connector shape
     * @param padding padding patning needs to be applied
     * @param scale scale applying for the connectorshape
     * @param shapeID to identify connector shape
     * @param snapThreshold shape snap the threshold value
     * @param iTalkToZoomView current zoom view of the connector shape
     */
    constructor(
        context: Context, modifierList: ArrayList<Float>, transform: TransformProtos.Transform,
        handlePoints: ArrayList<PointF>?, fillPaths: ArrayList<Path>,
        padding: Pair<Float, Float>, scale: Float, shapeID: String, connectorPointsMap: ConnectorPointsMap,
        snapThreshold: Float, enabled: Boolean, iTalkToZoomView: ITalkToZoomView
    ) : super(context, shapeID, enabled, iTalkToZoomView, false) {
        this.snapHandler = SnapHandler(iTalkToZoomView, connectorPointsMap, snapThreshold * 5)
        this.gDetector = GestureDetector(context, this)
        this.render(
            modifierList, transform, handlePoints,
            fillPaths, padding, scale
        )
        setWillNotDraw(false)
        this.paint = Paint()
        this.paint.isDither = true
        this.paint.isAntiAlias = true
    }

    /**
     * method to get flip values
     *
     * @param rotate which has angle for flipping
     * @param flip
     * @param diff
     */
    private fun getFlips(rotate: Int, flip: BooleanArray, diff: FloatArray) {
        flip[0] = false
        flip[1] = false

        val xDiff = diff[0]
        val yDiff = diff[1]

        // Each right angle has one quadrant that needs no flip, one needing both, and two needing
        // one; the table rotates that pattern by 90 degrees per case.
        when (rotate) {
            90 -> if (xDiff < 0 && yDiff < 0) {
                flip[0] = true
            } else if (xDiff >= 0 && yDiff < 0) {
                flip[0] = true
                flip[1] = true
            } else if (xDiff >= 0 && yDiff >= 0) {
                flip[1] = true
            }
            180 -> if (xDiff >= 0 && yDiff < 0) {
                flip[0] = true
            } else if (xDiff >= 0 && yDiff >= 0) {
                flip[0] = true
                flip[1] = true
            } else if (xDiff < 0 && yDiff >= 0) {
                flip[1] = true
            }
            270 -> if (xDiff >= 0 && yDiff >= 0) {
                flip[0] = true
            } else if (xDiff < 0 && yDiff >= 0) {
                flip[0] = true
                flip[1] = true
            } else if (xDiff < 0 && yDiff < 0) {
                flip[1] = true
            }
            0 -> if (xDiff < 0 && yDiff >= 0) {
                flip[0] = true
            } else if (xDiff < 0 && yDiff < 0) {
                flip[0] = true
                flip[1] = true
            } else if (xDiff >= 0 && yDiff < 0) {
                flip[1] = true
            }
        }
    }

    /**
     * method to get  transform matrix by passing values rotation,flip,padding
     *
     * @param includeRotate
     * @param includeFlip
     * @param includePadding
     */
    private fun getTransformMatrix(includeRotate: Boolean, includeFlip: Boolean?, includePadding: Boolean): Matrix {
        val pivotX = width / 2
        val pivotY = height / 2
        val transformMatrix = Matrix()
        if (includeRotate) {
            if (transform?.hasRotAngle() == true) {
                transformMatrix.preRotate(transform!!.rotAngle, pivotX, pivotY)
            } else {
                transformMatrix.preRotate(transform!!.rotate.toFloat(), pivotX, pivotY)
            }
        }
        // includeFlip is nullable but dereferenced with !!, so callers must pass a value.
        if (includeFlip!!) {
            val sx = if (transform!!.fliph) -1f else 1f
            val sy = if (transform!!.flipv) -1f else 1f
            transformMatrix.preScale(sx, sy, pivotX, pivotY)
        }
        if (includePadding) {
            transformMatrix.postTranslate(connPathPadding!!.first + diffX, connPathPadding!!.second + diffY)
        }
        return transformMatrix
    }

    /**
     * method to handle rotation for connector if rotation it applied
     *
     * @param pos used to get position of current view
     * @param endVector used to compare prevoius rotation values with current roatation values
     * @param diff
     */
    private fun handelRotation(pos: FloatArray, endVector: FloatArray, diff: FloatArray) {
        if (endVector[0] >= 0 && endVector[1] >= 0 || endVector[0] < 0 && endVector[1] < 0) {
            pos[0] = pos[0] + diff[1] / 2 - diff[0] / 2
            pos[1] = pos[1] - (diff[1] / 2) + (diff[0] / 2)
        } else if (endVector[0] < 0 && endVector[1] >= 0 || endVector[0] >= 0 && endVector[1] < 0) {
            diff[0] = -diff[0]
            diff[1] = -diff[1]
            pos[0] = pos[0] - (diff[1] / 2) - (diff[0] / 2)
            pos[1] = pos[1] - (diff[1] / 2) - (diff[0] / 2)
        }
    }

    /**
     *  method to handle Modifer touch events when it moves
     *  @param event MotionEvent depemdong on where it touches and  it moves then takes the appropriate action
     */
    private fun handleMove(event: MotionEvent) {
        when (bBoxTouchMode) {
            BBoxTouchMode.HEADEND_POINT, BBoxTouchMode.TAILEND_POINT -> {

                val pair = if (isSnapEnable()) snapPosition(
                    event.rawX,
                    event.rawY
                ) else Pair(
                    event.rawX,
                    event.rawY
                )
                val xDiff = (pair.first - initX) / width
                val yDiff = (pair.second - initY) / height
                updateTransform(bBoxTouchMode!!, xDiff, yDiff)

            }
            BBoxTouchMode.MODIFIER_FIRST -> {
                if (modifierList == null || modifierList!!.size == 0) {
                    modifierList = ArrayList<Float>().apply { add(0, 0.0f) }
                }
                modifierList!![0] = updateModifier(event, 0)
                bBoxEventListener!!.onBBoxConnectorModified(shapeID, transform!!, modifierList!!)
            }
            BBoxTouchMode.MODIFIER_SECOND -> {
                modifierList!![1] = updateModifier(event, 1)
                bBoxEventListener!!.onBBoxConnectorModified(shapeID, transform!!, modifierList!!)
            }
            BBoxTouchMode.MODIFIER_THIRD -> {
                modifierList!![2] = updateModifier(event, 2)
                bBoxEventListener!!.onBBoxConnectorModified(shapeID, transform!!, modifierList!!)
            }
            else -> {}
        }
    }

    /**
     * method to change the path as it moves
     *
     */
    private fun offSetPath() {
        val m1 = getTransformMatrix(false, false, true)
        path!!.transform(m1)
    }

    /**
     * method to offset the touch points by the frame offset
     *
     */
    private fun offSetPoint() {
        diffX += box!!.left
        diffY += box!!.top
        for (curBBoxMode in touchModePointFMap!!.keys) {
            val value = touchModePointFMap!![curBBoxMode]!!
            value[0] = value[0] + diffX
            value[1] = value[1] + diffY
        }
    }

    /**
     * method to set  view as it moves
     *
     */
    private fun offSetView() {
        val rectF = RectF()
        path!!.computeBounds(rectF, true)
        val actualBound = RectF(0f, 0f,
            (2 * bBoxPadding + box!!.width()),
            (2 * bBoxPadding + box!!.height())
        )
        if (!actualBound.contains(rectF)) {
            val diffX = rectF.left - bBoxPadding
            val diffY = rectF.top - bBoxPadding
            this@BBoxConnectorView.translationX = this@BBoxConnectorView.translationX + diffX
            this@BBoxConnectorView.translationY = this@BBoxConnectorView.translationY + diffY
            for (posdebug in touchModePointFMap!!.keys) {
                val value = touchModePointFMap!![posdebug]!!
                value[0] = value[0] - diffX
                value[1] = value[1] - diffY
            }
            val matrix = getTransformMatrix(false, false, false)
            matrix.postTranslate(-diffX, -diffY)
            path!!.transform(matrix)
        }
    }

    /**
     *  method to change the position of modifyer when it is not at correct position
     *
     */
    private fun rePosition(pos: FloatArray, dim: FloatArray, endVector: FloatArray, diff: FloatArray): Array<Boolean> {
        var rotate = if (transform?.hasRotAngle() == true) transform!!.rotAngle.toInt() else transform!!.rotate
        val bool = arrayOf(false, false)
        // A sign change between the current component and the component after the delta means the
        // end crossed the other on this axis.
        if (java.lang.Math.signum(endVector[0]) != java.lang.Math.signum(endVector[0] + diff[0])) {
            if (rotate == 0 || rotate == 180) {
                diff[0] = diff[0] + endVector[0]
                if (endVector[0] < 0)
                    pos[0] = pos[0] + dim[0]
                dim[0] = 0.0F
                bool[0] = true
            } else if (rotate == 90 || rotate == 270) {
                diff[0] = diff[0] + endVector[0]
                if (endVector[0] >= 0 && endVector[1] >= 0) {
                    handelRotation(pos, endVector, floatArrayOf(0.0f, -endVector[0] / scale))
                } else if (endVector[0] < 0 && endVector[1] < 0) {
                    handelRotation(pos, endVector, floatArrayOf(0.0f, endVector[0] / scale))
                } else if (endVector[0] < 0 && endVector[1] >= 0) {
                    handelRotation(pos, endVector, floatArrayOf(0.0f, endVector[0] / scale))
                    pos[1] = pos[1] - endVector[0] / scale
                } else if (endVector[0] >= 0 && endVector[1] < 0) {
                    handelRotation(pos, endVector, floatArrayOf(0.0f, -endVector[0] / scale))
                    pos[1] = pos[1] + endVector[0] / scale
                }
                if (endVector[0] < 0)
                    pos[0] = pos[0] + dim[1]
                dim[1] = 0.0F
                bool[0] = true
            }
        }
        if (java.lang.Math.signum(endVector[1]) != java.lang.Math.signum(endVector[1] + diff[1])) {
            if (rotate == 90 || rotate == 270) {
                diff[1] = diff[1] + endVector[1]
                if (endVector[0] >= 0 && endVector[1] >= 0) {
                    handelRotation(pos, endVector, floatArrayOf(-endVector[1] / scale, 0.0f))
                } else if (endVector[0] < 0 && endVector[1] < 0) {
                    handelRotation(pos, endVector, floatArrayOf(endVector[1] / scale, 0.0f))
                } else if (endVector[0] < 0 && endVector[1] >= 0) {
                    handelRotation(pos, endVector, floatArrayOf(endVector[1] / scale, 0.0f))
                    pos[1] = pos[1] - 2 * endVector[1] / scale
                } else if (endVector[0] >= 0 && endVector[1] < 0) {
                    handelRotation(pos, endVector, floatArrayOf(-endVector[1] / scale, 0.0f))
                }
                if (endVector[0] < 0)
                    pos[1] = pos[1] + dim[0]
                dim[0] = 0.0F
                bool[1] = true
            } else if (rotate == 0 || rotate == 180) {
                diff[1] = diff[1] + endVector[1]
                if (endVector[1] < 0)
                    pos[1] = pos[1] + dim[1]
                dim[1] = 0.0F
                bool[1] = true
            }
        }
        return bool
    }

    /**
     * method used for initialization the render attributes
     *
     * @param modifierList contains modifer values
     * @param transform used to apply transformations
     * @param handles  to define where the modifer positions
     * @param fillPaths
     * @param connPathPadding to represent dimensions
     * @param scale to set scale if scale is applied
     */
    private fun render(
        modifierList: ArrayList<Float>, transform: TransformProtos.Transform,
        handles: ArrayList<PointF>?, fillPaths: ArrayList<Path>,
        connPathPadding: Pair<Float, Float>, scale: Float
    ) {
        this.scale = scale
        this.transform = transform
        width = transform.dim.width * scale
        height = transform.dim.height * scale
        this.path = Path()
        // Only the first fill path is used for hit testing and bounds.
        this.path!!.set(fillPaths[0])
        this.connPathPadding = connPathPadding
        this.modifierList = modifierList
        setFrame(handles?.size?:0)
        setTouchPoints(handles)
        transformAndTranslate()
        this.snapHandler.setInitialWidthAndHeight(width, height)
    }

    /**
     * method to set frame dimensions for modifiers
     *
     */
    private fun setFrame(size: Int) {
        box = RectF(0f, 0f, width, height)
        if (modifierList == null || modifierList!!.isEmpty()) return
        for (j in 0 until size) {
            if (j % 2 == 0) {
                var xPos = modifierList!![j] * width
                if (modifierList!![j] > 1) {
                    if (box!!.right > xPos)
                        xPos = box!!.right
                    box!!.right = xPos
                } else if (modifierList!![j] < 0) {
                    if (box!!.left < xPos)
                        xPos = box!!.left
                    box!!.left = xPos
                }
            } else {
                // A y ratio above 1 grows the bottom by only the excess over 1, while a negative
                // ratio grows the top by its full magnitude.
                val yRatio = if (modifierList!![j] > 1)
                    modifierList!![j] - 1
                else
                    modifierList!![j]
                val yPos = Math.abs(yRatio) * height
                if (modifierList!![j] < 0) {
                    box!!.top = box!!.top - yPos
                } else if (modifierList!![j] > 1) {
                    box!!.bottom = box!!.bottom + yPos
                }
            }
        }
    }

    /**
     * method registering touch points positions
     *
     *
     * @param touchPoints  for getting touch points
     */
    private fun setTouchPoints(touchPoints: ArrayList<PointF>?) {
        touchModePointFMap = HashMap()
        val pointStart = PointF(0f, 0f)
        val pointEnd = PointF(width, height)
        touchModePointFMap!![BBoxTouchMode.HEADEND_POINT] = floatArrayOf(pointStart.x, pointStart.y)
        touchModePointFMap!![BBoxTouchMode.TAILEND_POINT] = floatArrayOf(pointEnd.x, pointEnd.y)
        if (touchPoints != null) {
            when (touchPoints.size) {
                1 -> touchModePointFMap!![BBoxTouchMode.MODIFIER_FIRST] =
                        floatArrayOf(touchPoints[0].x, touchPoints[0].y)
                2 -> {
                    touchModePointFMap!![BBoxTouchMode.MODIFIER_SECOND] =
                            floatArrayOf(touchPoints[1].x,touchPoints[1].y)
                    touchModePointFMap!![BBoxTouchMode.MODIFIER_FIRST] =
                            floatArrayOf(touchPoints[0].x, touchPoints[0].y)
                }
                3 -> {
                    touchModePointFMap!![BBoxTouchMode.MODIFIER_THIRD] =
                            floatArrayOf(touchPoints[2].x, touchPoints[2].y)
                    touchModePointFMap!![BBoxTouchMode.MODIFIER_SECOND] =
                            floatArrayOf(touchPoints[1].x, touchPoints[1].y)
                    touchModePointFMap!![BBoxTouchMode.MODIFIER_FIRST] =
                            floatArrayOf(touchPoints[0].x, touchPoints[0].y)
                }
            }
        }
    }

    /**
     * method to set transform if it's applied
     *
     * @param pos used to get position and set position
     * @param dim used to get dimensions and set position
     * @param flip to check if fliping is applied
     */
    private fun setTransform(pos: FloatArray?, dim: FloatArray?, flip: BooleanArray?): TransformProtos.Transform {
        val transformBuilder = transform!!.toBuilder()
        dim?.let {
            transformBuilder.dimBuilder.setWidth(it[0]).setHeight(it[1])
        }
        flip?.let {
            transformBuilder.setFliph(it[0]).setFlipv(it[1])
        }
        pos?.let {
            transformBuilder.posBuilder.setLeft(it[0]).top = it[1]
        }
        val transform = transformBuilder.build()
        this.transform = transform!!
        return transform
    }

    /**
     *to drew the shape connectors when it is somewhere near inferenced othe connector shape
     *
     *@param connectorPoints
     *
     */
    private fun drawShapeConnectors(connectorPoints: List<PointF>) {
        val parentView = getParent() as BboxContainer
        parentView.setShapeConnectorPoints(connectorPoints)
    }


    /**
     * if snap mode is on then snapHandler takes the snap position then drawShapeConnectors() to drew
     */
    private fun snapPosition(x: Float, y: Float): Pair<Float, Float> {
        val snapData = snapHandler.snapPosition(x, y)
        drawShapeConnectors(snapData.first)
        return Pair(snapData.second.first, snapData.second.second)
    }

    /**
     * method to swap different points position
     *
     * @param values  used to get diffrent values as input
     */
    private fun swapDiff(values: FloatArray) {
        val temp = values[0]
        values[0] = values[1]
        values[1] = temp
    }

    /**
     *  method to perform rotation,position ,flip moved points
     */
    private fun transformAndTranslate() {
        val transformMatrix = getTransformMatrix(true, true, false)
        transformMatrix.mapRect(box)
        for (debugPos in touchModePointFMap!!.keys) {
            val value = touchModePointFMap!![debugPos]!!
            transformMatrix.mapPoints(value)
        }
        diffX = box!!.left
        diffY = box!!.top
        if (diffX >= 0 && diffY >= 0) {
            diffX = 0f
            diffY = 0f
        } else if (diffX < 0 && diffY >= 0) {
            diffX = abs(diffX)
            diffY = 0f
        } else if (diffX >= 0 && diffY < 0) {
            diffX = 0f
            diffY = abs(diffY)
        } else {
            diffX = abs(diffX)
            diffY = abs(diffY)
        }
        this@BBoxConnectorView.translationX = transform!!.pos.left * scale - bBoxPadding - diffX
        this@BBoxConnectorView.translationY = transform!!.pos.top * scale - bBoxPadding - diffY
        // The box is moved to the padding origin before the handle and path offsets, which rely on
        // box.left and box.top being the padding.
        box!!.offsetTo(bBoxPadding, bBoxPadding)
        offSetPoint()
        offSetPath()
        offSetView()
        setLayoutParams(FrameLayout.LayoutParams(
            Math.round(box!!.width() + 2 * bBoxPadding),
            Math.round(box!!.height() + 2 * bBoxPadding)
        )
        )
    }

    /**
     * method to update Modifier value
     *
     * @param event MotionEvent locates where the touch occurs on the modifier
     * @param index  index of the modifier
     */
    private fun updateModifier(event: MotionEvent, index: Int): Float {
        val touchPoint = floatArrayOf(event.x, event.y)
        val headEndPoint = floatArrayOf(
            touchModePointFMap!![BBoxTouchMode.HEADEND_POINT]!![0],
            touchModePointFMap!![BBoxTouchMode.HEADEND_POINT]!![1]
        )
        val inverseRotation = Matrix()
        if (transform?.hasRotAngle() == true) {
            inverseRotation.postRotate(-transform!!.rotAngle, width / 2, height / 2)
        } else {
            inverseRotation.postRotate(-transform!!.rotate.toFloat(), width / 2, height / 2)
        }
        inverseRotation.mapPoints(touchPoint)
        inverseRotation.mapPoints(headEndPoint)
        return if (index % 2 != 0) {
            val diff = (touchPoint[1] - headEndPoint[1]) / height
            if (transform?.flipv == true) -diff else diff
        } else {
            val diff = (touchPoint[0] - headEndPoint[0]) / width
            if (transform?.fliph == true) -diff else diff
        }
    }

    /**
     *  method to handle touch events to perform action on various conditions
     *  based on the  motionEvent
     *
     * @param motionEvent holds the ocordinates of the screen
     */

    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        val region = Region(
            Math.round(motionEvent.x - radiusTouch),
            Math.round(motionEvent.y - radiusTouch), Math.round(motionEvent.x + radiusTouch), Math.round(motionEvent.y + radiusTouch)
        )
        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (this.path != null) {
                    for (debugPos in touchModePointFMap!!.keys) {
                        val debug: Region
                        val getPos = touchModePointFMap!![debugPos]!!
                        debug = Region(
                            Math.round(getPos[0] - radiusTouch), Math.round(getPos[1] - radiusTouch),
                            Math.round(getPos[0] + radiusTouch), Math.round(getPos[1] + radiusTouch)
                        )
                        if (debug.contains(Math.round(motionEvent.x), Math.round(motionEvent.y))) {
                            bBoxTouchMode = debugPos
                            return super.dispatchTouchEvent(motionEvent)
                        }
                    }
                    val pathBounds = RectF()
                    path!!.computeBounds(pathBounds, true)
                    val pathRegion = Region()
                    // The region is clipped to the path bounds because Region.setPath needs a clip
                    // region.
                    pathRegion.setPath(path!!, Region(pathBounds.left.toInt(), pathBounds.top.toInt(), pathBounds.right.toInt(), pathBounds.bottom.toInt()))
                    if (pathRegion.op(region, Region.Op.INTERSECT)) {
                        bBoxTouchMode = BBoxTouchMode.DRAG
                        return super.dispatchTouchEvent(motionEvent)
                    }
                }
                // a press that hits neither a handle nor the connector path is not taken
                return false
            }
        }
        return super.dispatchTouchEvent(motionEvent)
    }

    /**
     * draws the touch handles of the connector
     */
    override fun onDraw(canvas: Canvas) {
        val circleRadius = radiusDisp

        paint.color = Color.BLACK
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = this.strokeWidth
        paint.style = Paint.Style.STROKE
        paint.color = Color.argb(100, 0, 100, 200)
        paint.strokeWidth = circleRadius
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#01579B")
        for (debugPos in touchModePointFMap!!.keys) {
            val getPos = touchModePointFMap!![debugPos]!!
            canvas.drawCircle(getPos[0], getPos[1], circleRadius, paint)
        }
        // invalidate here requests another frame after each draw, so drawing repeats continuously.
        invalidate()
    }

    /**
     *  method to handle touch events to perform action on various conditions
     *  based on the  motionEvent
     *
     * @param motionEvent holds the ocordinates of the screen
     */

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {

        super.onTouchEvent(motionEvent)
        // only a down event can be consumed here
        var handled = false

        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A drag down is not consumed here, so it reaches the parent.
                if (bBoxTouchMode == BBoxTouchMode.DRAG) {
                    return false
                }
                parent.requestDisallowInterceptTouchEvent(true)
                handled = bBoxEventListener!!.onBBoxDown(shapeID, bBoxTouchMode, this@BBoxConnectorView.rotation)
            }
            MotionEvent.ACTION_UP -> {
                if (bBoxEventListener != null) {
                    when (bBoxTouchMode) {
                        BBoxTouchMode.HEADEND_POINT, BBoxTouchMode.TAILEND_POINT ->
                            bBoxEventListener!!.onBboxEventEnded(shapeID, transform)
                        BBoxTouchMode.MODIFIER_FIRST, BBoxTouchMode.MODIFIER_SECOND, BBoxTouchMode.MODIFIER_THIRD ->
                            bBoxEventListener!!.onModifiersChange(shapeID, modifierList)
                        else -> {}
                    }
                    bBoxTouchMode = BBoxTouchMode.NONE
                    doubleTapConfirmed = false
                    snapHandler.resetAllowances()
                }
            }
            MotionEvent.ACTION_MOVE -> handleMove(motionEvent)
        }
        // Raw coordinates are stored after handling, so the next move measures its delta from this
        // event.
        initX = motionEvent.rawX
        initY = motionEvent.rawY
        gDetector.onTouchEvent(motionEvent)

        return handled
    }

    /**
     *  method to render the contents of BBox connector view when need to redraw in current view
     *
     * @param view used to get the data required to render
     */
    fun reRender(view: ConnectorView) {
        val modifier = ArrayList(view.connector.props.geom.preset.modifiersList)
        val transform = view.connector.props.transform
        val handles = view.handles
        val paths = view.fillPaths
        val padding = view.pathPadding
        render(modifier, transform, handles, paths, padding, view.scale)
    }

    /**
     *  method to set roatate degree of the action pointer view in the connector
     *
     * @param rotateDegree used get degree
     */
    fun setRotate(rotateDegree: Float) {
        val transformBuilder = transform!!.toBuilder()
        // Rotation is added to the integer rotate field, truncating any fraction, even when
        // rotAngle is the field read elsewhere.
        transformBuilder.setRotate((transformBuilder.rotate + rotateDegree).toInt())
        transform = transformBuilder.build()
        bBoxEventListener!!.onBBoxConnectorModified(shapeID, transform!!, modifierList!!)
    }

    /**
     *  method to Assign BBoxEvent Listener value  to BboxEventListener
     *
     * @param bBoxListener
     */
    fun settingBBoxEventListener(bBoxListener: BBoxEventListener) {
        this@BBoxConnectorView.bBoxEventListener = bBoxListener
    }

    /**
     *  method to set transformatiosn when any move movement occurs
     *
     * @param transX objects translate position along  x co-ordinate
     * @param transY objects translate position along  y co-ordinate
     */
    fun translate(transX: Float, transY: Float) {
        val pos = floatArrayOf(this.transform!!.pos.left, this.transform!!.pos.top)
        // Screen deltas are divided by zoom to convert them into transform units.
        pos[0] = pos[0] + transX / iTalkToZoomView.getZoomScale()
        pos[1] = pos[1] + transY / iTalkToZoomView.getZoomScale()
        setTransform(pos, null, null)
        bBoxEventListener!!.onBBoxConnectorModified(shapeID, transform!!, modifierList!!)
    }

    /**
     * method to update transform
     *
     *
     * @param bBox_touch_mode perform action for each mode
     * @param xDiff
     * @param yDiff
     *
     */
    fun updateTransform(bBox_touch_mode: BBoxTouchMode, xDiff: Float, yDiff: Float) {
        this.bBoxTouchMode = bBox_touch_mode
        // xDiff and yDiff arrive as fractions of the scaled width and height; multiplying back
        // gives a raw pixel delta, which is then divided by zoom here and by scale below. Example:
        // xDiff 0.1, width 200, zoom 2 gives diff[0] = 10.
        val diff = floatArrayOf(xDiff * width / iTalkToZoomView.getZoomScale(), yDiff * height / iTalkToZoomView.getZoomScale())
        var pos = floatArrayOf(transform!!.pos.left, transform!!.pos.top)
        val dim = floatArrayOf(transform!!.dim.width, transform!!.dim.height)
        val flip = booleanArrayOf(transform!!.fliph, transform!!.flipv)
        // tailMinusHead is the tail-minus-head vector in view coordinates and headMinusTail its negation; their
        // signs choose the quadrant that decides which edges of pos/dim move and which flips
        // apply.
        val tailMinusHead = floatArrayOf(
            touchModePointFMap!![BBoxTouchMode.TAILEND_POINT]!![0]
                    - touchModePointFMap!![BBoxTouchMode.HEADEND_POINT]!![0],
            touchModePointFMap!![BBoxTouchMode.TAILEND_POINT]!![1]
                    - touchModePointFMap!![BBoxTouchMode.HEADEND_POINT]!![1])
        val headMinusTail = floatArrayOf(
            touchModePointFMap!![BBoxTouchMode.HEADEND_POINT]!![0]
                    - touchModePointFMap!![BBoxTouchMode.TAILEND_POINT]!![0],
            touchModePointFMap!![BBoxTouchMode.HEADEND_POINT]!![1]
                    - touchModePointFMap!![BBoxTouchMode.TAILEND_POINT]!![1]

        )

        // Each drag step moves pos and dim by the pointer delta since the previous event
        // (initX/initY are reset after every event), so changes accumulate through repeated
        // transform rebuilds rather than from the gesture start.
        when (bBox_touch_mode) {
            BBoxTouchMode.DRAG -> {
                pos[0] = pos[0] + diff[0] / scale
                pos[1] = pos[1] + diff[1] / scale
                setTransform(pos, dim, flip)
            }
            BBoxTouchMode.HEADEND_POINT -> {
                var rotationDegree = if (transform?.hasRotAngle() == true) transform!!.rotAngle.toInt() else transform!!.rotate
                if (rotationDegree != 0 && rotationDegree != 180 && rotationDegree != 90 && rotationDegree != 270)
                    if (transform?.hasRotAngle() == true) setRotate((180 - transform!!.rotAngle))
                    else setRotate(180F - transform!!.rotate)
                // When a drag step would carry the moved end across the other end on either axis,
                // rePosition collapses that axis to zero first, so the sign flip is taken from
                // zero instead of overshooting.
                if (java.lang.Math.signum(headMinusTail[0]) != java.lang.Math.signum(headMinusTail[0] + diff[0]) ||
                    java.lang.Math.signum(headMinusTail[1]) != java.lang.Math.signum(headMinusTail[1] + diff[1])) {
                    val def = rePosition(pos, dim, headMinusTail, diff)
                    // An axis that rePosition collapsed is zeroed in both vectors so the quadrant
                    // tests below see it as starting from zero.
                    if (def[0]) {
                        headMinusTail[0] = 0.0F
                        tailMinusHead[0] = 0.0F
                    }
                    if (def[1]) {
                        headMinusTail[1] = 0.0F
                        tailMinusHead[1] = 0.0F
                    }
                }
                // Converting to unscaled units only after the crossing check, because rePosition
                // compares in the same pre-division units as tailMinusHead.
                diff[0] = diff[0] / scale
                diff[1] = diff[1] / scale
                tailMinusHead[0] = tailMinusHead[0] - diff[0]
                tailMinusHead[1] = tailMinusHead[1] - diff[1]
                headMinusTail[0] = headMinusTail[0] + diff[0]
                headMinusTail[1] = headMinusTail[1] + diff[1]
                // At 90 or 270 degrees the screen axes map onto the other transform axes, so the
                // delta is swapped and pos is shifted to keep the rotation pivot consistent.
                if (rotationDegree == 90 || rotationDegree == 270) {
                    swapDiff(diff)
                    handelRotation(pos, headMinusTail, diff)
                }
                // The quadrant decides which edges move: a negative component means the dragged
                // end lies on the left or top of the box, so pos moves with the delta and dim
                // shrinks by it.
                if (headMinusTail[0] < 0 && headMinusTail[1] < 0) {
                    dim[0] = dim[0] - diff[0]
                    dim[1] = dim[1] - diff[1]
                    pos[0] = pos[0] + diff[0]
                    pos[1] = pos[1] + diff[1]
                } else if (headMinusTail[0] >= 0 && headMinusTail[1] < 0) {
                    dim[0] = dim[0] + diff[0]
                    dim[1] = dim[1] - diff[1]
                    pos[1] = pos[1] + diff[1]
                } else if (headMinusTail[0] < 0 && headMinusTail[1] >= 0) {
                    dim[0] = dim[0] - diff[0]
                    dim[1] = dim[1] + diff[1]
                    pos[0] = pos[0] + diff[0]
                } else if (headMinusTail[0] >= 0 && headMinusTail[1] >= 0) {
                    dim[0] = dim[0] + diff[0]
                    dim[1] = dim[1] + diff[1]
                }
                // Width and height are kept non-negative; the direction of the line is carried by
                // the flip flags set next, not by negative dimensions.
                dim[0] = abs(dim[0])
                dim[1] = abs(dim[1])
                // Flips are derived from tailMinusHead, the tail-minus-head vector after the move, so both
                // end handlers share one orientation rule.
                if (transform?.hasRotAngle() == true) getFlips(transform!!.rotAngle.toInt(), flip, tailMinusHead)
                else getFlips(transform!!.rotate, flip, tailMinusHead)
                setTransform(pos, dim, flip)
            }
            BBoxTouchMode.TAILEND_POINT -> {

                var rotationDegree = 0
                if (transform?.hasRotAngle() == true) rotationDegree = transform!!.rotAngle.toInt()
                else rotationDegree = transform!!.rotate
                // Rotations other than the four right angles are rewritten through setRotate
                // before the axis-aligned math below, which only handles 0, 90, 180 and 270.
                if (rotationDegree != 0 && rotationDegree != 90 && rotationDegree != 180 && rotationDegree != 270)
                    if (transform?.hasRotAngle() == true) setRotate((180 - transform!!.rotAngle))
                    else setRotate(180F - transform!!.rotate)
                if (java.lang.Math.signum(tailMinusHead[0]) != java.lang.Math.signum(tailMinusHead[0] + diff[0]) ||
                    java.lang.Math.signum(tailMinusHead[1]) != java.lang.Math.signum(tailMinusHead[1] + diff[1])) {
                    val def = rePosition(pos, dim, tailMinusHead, diff)
                    if (def[0]) {
                        tailMinusHead[0] = 0.0F
                    }
                    if (def[1]) {
                        tailMinusHead[1] = 0.0F
                    }
                }

                diff[0] = diff[0] / scale
                diff[1] = diff[1] / scale
                tailMinusHead[0] = tailMinusHead[0] + diff[0]
                tailMinusHead[1] = tailMinusHead[1] + diff[1]
                if (rotationDegree == 90 || rotationDegree == 270) {
                    swapDiff(diff)
                    handelRotation(pos, tailMinusHead, diff)
                }
                // This mirrors the head case with tailMinusHead instead of headMinusTail, because here the tail is
                // the point being moved.
                if (tailMinusHead[0] >= 0 && tailMinusHead[1] >= 0) {
                    dim[0] = dim[0] + diff[0]
                    dim[1] = dim[1] + diff[1]
                } else if (tailMinusHead[0] < 0 && tailMinusHead[1] >= 0) {
                    dim[0] = dim[0] - diff[0]
                    dim[1] = dim[1] + diff[1]
                    pos[0] = pos[0] + diff[0]
                } else if (tailMinusHead[0] >= 0 && tailMinusHead[1] < 0) {
                    dim[0] = dim[0] + diff[0]
                    dim[1] = dim[1] - diff[1]
                    pos[1] = pos[1] + diff[1]
                } else if (tailMinusHead[0] < 0 && tailMinusHead[1] < 0) {
                    dim[0] = dim[0] - diff[0]
                    dim[1] = dim[1] - diff[1]
                    pos[0] = pos[0] + diff[0]
                    pos[1] = pos[1] + diff[1]
                }

                dim[0] = abs(dim[0])
                dim[1] = abs(dim[1])
                if (transform?.hasRotAngle() == true) getFlips(transform!!.rotAngle.toInt(), flip, tailMinusHead)
                else getFlips(transform!!.rotate, flip, tailMinusHead)
                setTransform(pos, dim, flip)
            }
            else -> {
            }
        }
        // Listeners are notified on every mode, including an unhandled one, with the transform as
        // rebuilt above.
        bBoxEventListener!!.onBBoxConnectorModified(shapeID, transform!!, modifierList!!)
    }
}
