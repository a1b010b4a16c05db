/*
 * Runs a full-screen drawing overlay that turns touch gestures into a list of typed points and a
 * matching Path, in freehand, smoothed freehand, line, polyline and curve modes. setScribbleMode
 * must run first: it stores the listener and brush, deep-copies the incoming ScribbledData and
 * maps it from editor units into view pixels, rebuilding the snap grid and committed paths.
 * onTouchEvent then optionally snaps each touch and routes DOWN, MOVE and UP to per-mode handlers.
 * These handlers extend scribbledData and rebuild drawPath, using polyLinePath for committed
 * segments, firstPoint for the current figure's start, and minus1Point and minus2Point for the
 * last two accepted touches. On finger up the points are moved to their bounding-box origin, the
 * box is converted back to unzoomed editor coordinates and sent to scribbleListener, except in
 * smooth mode with shape recognition on. onDraw paints the path with the DrawMode brush and then
 * the snap guides.
 */
package com.zoho.shapes.editor.container.scribbleContainer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Switch

import androidx.core.content.ContextCompat

import com.zoho.shapes.PointProtos
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.container.scribbleContainer.shapeRecognition.RecognisedShapes
import com.zoho.shapes.editor.divideByZoomScale
import com.zoho.shapes.util.MathUtil

import library.R

/**
 * ScribbleContainer can be used to draw a shape.
 * In order to draw a shape, `setScribbleMode`
 * method must be called with show=True.
 *
 * @property scribbleListener Function is called when scribble is done or when the scribble mode is switched when `shapeRecognitionSwitch` is toggled.
 */
class ScribbleContainer internal constructor(
    context: Context,
    private val iTalkToZoomView: ITalkToZoomView,
    private var isSnapEnabled: Boolean,
) : FrameLayout(context) {

    /**
     * Secondary constructor for callers outside the module; snapping is always enabled through it.
     */
    constructor(context: Context, iTalkToZoomView: ITalkToZoomView) : this(context, iTalkToZoomView, true)

    /**
     * Snap radius: 6 dp converted to pixels for this display, e.g. 12 px at density 2. It is the
     * distance for snapping back to firstPoint, the radius of guide end circles and the dash and
     * gap length of guide lines.
     */
    private val SNAP_VOLUME = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics)
    /**
     * Start of the figure being drawn in Line, PolyLine and Curve modes; a touch within
     * SNAP_VOLUME of it closes the figure. Set on a DOWN that begins a new figure and rebuilt in
     * updatePathFromShapeObject.
     */
    private val firstPoint = CustomPointF()
    private val paint = Paint()
    /**
     * The path actually painted in onDraw; handlers rebuild or extend it on each touch event, so
     * it also carries the live preview segment.
     */
    private val drawPath = Path()
    /**
     * Committed segments of Line and PolyLine figures; MOVE previews copy this into drawPath and
     * add one segment, so a preview never becomes part of the figure.
     */
    private val polyLinePath = Path()
    private val STROKE_WIDTH = 2f
    /**
     * The previous two accepted touches. onTouchEvent updates them only after the handlers run, so
     * inside a handler minus1Point is the last accepted touch and minus2Point the one before. They
     * are separate objects from the stored points; Smooth mode copies their control values into
     * scribbledData with explicit set calls.
     */
    private val minus2Point: CustomPointF = CustomPointF()
    private val minus1Point: CustomPointF = CustomPointF()

    /**
     * lateinit; set by setScribbleMode or setDrawMode and read on every draw, so one of them must
     * run before the view becomes visible.
     */
    private lateinit var drawMode: DrawMode

    private var startTime: Long = 0
    /**
     * lateinit working copy of the shape; setScribbleMode must be called before any touch event
     * reaches this view.
     */
    private lateinit var scribbledData: ScribbledData
    /**
     * Holds the grid of existing points used to snap touches in Line, PolyLine and Curve modes;
     * each new figure start is added to its gridLines on DOWN.
     */
    private val snapHandler = SnapHandler(snapVolume = SNAP_VOLUME)
    /**
     * Dash and gap are both SNAP_VOLUME long; this effect is applied only to guide lines.
     */
    private val dashPathEffect: DashPathEffect = DashPathEffect(FloatArray(2) { SNAP_VOLUME }, 0f)
    private val timeStamps = ArrayList<Float>()
    /**
     * Guides to draw, stored as (y, (x start, x end)) for horizontal and (x, (y start, y end)) for
     * vertical, which is how onDrawGridLines reads them.
     */
    private val hGrid: ArrayList<Pair<Float, Pair<Float, Float>>> = ArrayList()
    private val vGrid: ArrayList<Pair<Float, Pair<Float, Float>>> = ArrayList()
    /**
     * lateinit; assigned in setScribbleMode, so the switch listener and finger-up reporting both
     * depend on that call having been made.
     */
    private lateinit var scribbleListener: (ScribbledInfo) -> Unit

    /**
     * Switch to enable/ disable shape recognition.
     * Here you can disable the shape recognition service.
     * By default, it is enabled.
     */
    private val shapeRecognitionSwitch: Switch

    init {
        setBackgroundColor(Color.parseColor("#77000000"))
        // Starts hidden; setScribbleMode(show = true) makes it visible.
        visibility = View.GONE
        paint.isAntiAlias = true

        // Pinned to the top-right corner and initially checked; each toggle reports
        // ChangeScribbleMode with a SmoothScribbleMode carrying the new state. setScribbleMode
        // sets it INVISIBLE whenever the overlay is shown.
        shapeRecognitionSwitch = Switch(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                this.gravity = Gravity.TOP or Gravity.RIGHT
            }
            text = context.resources.getString(R.string.scb_generic_shape_recognition)
            setTextColor(ContextCompat.getColor(context, R.color.clr_switch_text_color))
            isChecked = true
            setOnCheckedChangeListener { _, isChecked ->
                scribbleListener(
                    ScribbledInfo.ChangeScribbleMode(ScribbleMode.SmoothScribbleMode(isShapeRecognitionEnabled = isChecked)),
                )
            }
        }

        addView(shapeRecognitionSwitch)
    }

    private fun clearAllPaths() {
        drawPath.reset()
        polyLinePath.reset()
    }

    /**
     * Clears only the guides drawn on screen; the snap grid inside snapHandler keeps its points.
     */
    private fun clearGridLines() {
        hGrid.clear()
        vGrid.clear()
    }

    private fun constructPointsFromScribbledData(scribbledData: ScribbledData): ArrayList<PointF> {
        val finalPoints = ArrayList<PointF>()

        scribbledData.forEach {
            finalPoints.add(PointF(it.x, this.height - it.y))
        }
        return finalPoints
    }

    /**
     * Builds a Path from the typed points, choosing the segment kind by each point's type.
     * Horizontal and vertical markers are normalized by mutating the points in place, so callers
     * see the changed values in scribbledData afterwards. reCheck lets one pass normalize line
     * markers and then recurse with reCheck off; ignoreLinePoints turns perfectly flat strokes
     * into line markers.
     */
    private fun createPathFromScribbledData(scribbledData: ScribbledData, reCheck: Boolean = true, ignoreLinePoints: Boolean = false): Path {
        val tempPath = Path()
        var i = 0
        while (i < scribbledData.size) {
            val point = scribbledData[i]
            if (point.pointType == CustomPointF.PointType.FIRST) {
                tempPath.moveTo(point.x, point.y)
            } else if (point.pointType == CustomPointF.PointType.SINGLE_POINT) {
                tempPath.moveTo(point.x, point.y)
                var tempPoint = scribbledData[i + 1]
                tempPath.lineTo(tempPoint.x, tempPoint.y)
                i += 2
                tempPoint = scribbledData[i]
                tempPath.lineTo(tempPoint.x, tempPoint.y)
            } else if (point.pointType == CustomPointF.PointType.HORIZONTAL_LINE) {
                // First pass: both stroke ends are moved onto the average y of the first and last
                // point and retyped FIRST and LAST, then the whole path is rebuilt; e.g. ends at y
                // 49 and 51 both become y 50. Interior points keep their types and draw as usual
                // on the rebuild.
                if (reCheck) {
                    var tempPoint = scribbledData.first()
                    val tempPoint2 = scribbledData.last()
                    val midPoint = MathUtil.getMidPoint(tempPoint, tempPoint2)
                    tempPoint.y = midPoint.y
                    tempPoint.pointType = CustomPointF.PointType.FIRST
                    tempPoint2.y = midPoint.y
                    tempPoint2.pointType = CustomPointF.PointType.LAST
                    return createPathFromScribbledData(scribbledData, false)
                } else {
                    // With reCheck off the marker stays and simply starts or continues the
                    // straight line.
                    if (i == 0) {
                        tempPath.moveTo(point.x, point.y)
                    } else {
                        tempPath.lineTo(point.x, point.y)
                    }
                }
            } else if (point.pointType == CustomPointF.PointType.VERTICAL_LINE) {
                // Same as the horizontal case, but both ends share the midpoint x.
                if (reCheck) {
                    var tempPoint = scribbledData.first()
                    val tempPoint2 = scribbledData.last()
                    val midPoint = MathUtil.getMidPoint(tempPoint, tempPoint2)
                    tempPoint.x = midPoint.x
                    tempPoint.pointType = CustomPointF.PointType.FIRST
                    tempPoint2.x = midPoint.x
                    tempPoint2.pointType = CustomPointF.PointType.LAST
                    return createPathFromScribbledData(scribbledData, false)
                } else {
                    if (i == 0) {
                        tempPath.moveTo(point.x, point.y)
                    } else {
                        tempPath.lineTo(point.x, point.y)
                    }
                }
            } else {
                // Smooth and Curve strokes are cubic segments from the previous point's after
                // control to this point's before control. Index 0 has no predecessor to supply a
                // control and is skipped; a FIRST point later in the list starts a new sub-path
                // above, and the next point curves away from it.
                if (scribbledData.scribbleMode is ScribbleMode.SmoothScribbleMode || scribbledData.scribbleMode is ScribbleMode.CurveMode) {
                    if (i == 0) {
                        i++
                        continue
                    }
                    val prevPoint = scribbledData[i - 1]
                    tempPath.cubicTo(prevPoint.after.x, prevPoint.after.y, point.before.x, point.before.y, point.x, point.y)
                } else {

                    // Other modes draw straight segments; a CLOSE entry lies on the figure's start
                    // and also closes the sub-path.
                    tempPath.lineTo(point.x, point.y)
                    if (point.pointType == CustomPointF.PointType.CLOSE) {
                        tempPath.close()
                    }
                }
            }
            i++
        }
        // Applies only when the bounds are zero in exactly one dimension, i.e. a perfectly flat or
        // perfectly upright stroke. Example: a stroke from (10,50) to (90,50) gets both ends typed
        // HORIZONTAL_LINE, the start moved to y 49 and the end to y 51, and is rebuilt with height
        // 2 so the caller gets a usable box. A later reCheck pass collapses the ends back to y 50.
        // The recursive call leaves ignoreLinePoints off, so this runs once.
        if (ignoreLinePoints && scribbledData.isNotEmpty()) {
            val rectF = RectF()
            tempPath.computeBounds(rectF, false)
            if ((rectF.width() == 0f) != (rectF.height() == 0f)) {
                val strokeStart = scribbledData.first()
                val strokeEnd = scribbledData.last()
                if (rectF.height() == 0f) {
                    strokeStart.pointType = CustomPointF.PointType.HORIZONTAL_LINE
                    strokeEnd.pointType = CustomPointF.PointType.HORIZONTAL_LINE
                    strokeStart.y -= 1
                    strokeEnd.y += 1
                } else if (rectF.width() == 0f) {
                    strokeStart.pointType = CustomPointF.PointType.VERTICAL_LINE
                    strokeEnd.pointType = CustomPointF.PointType.VERTICAL_LINE

                    strokeStart.x -= 1
                    strokeEnd.x += 1
                }
                return createPathFromScribbledData(scribbledData, false)
            }
        }
        return tempPath
    }

    /**
     * Replaces the displayed guides with the latest set from the snap handler; onDraw draws them
     * on the next invalidate.
     */
    private fun drawGridLines(gridLines: Pair<ArrayList<Pair<Float, Pair<Float, Float>>>, ArrayList<Pair<Float, Pair<Float, Float>>>>) {

        val hLines = gridLines.first
        val vLines = gridLines.second

        hGrid.clear()
        hGrid.addAll(hLines)
        hGrid.forEach {
            val v = it.second
            Pair(it.first, Pair(v.first, v.second)).toString()
        }

        vGrid.clear()
        vGrid.addAll(vLines)
        vGrid.forEach {
            val v = it.second
            Pair(it.first, Pair(v.first, v.second)).toString()
        }

    }

    /**
     * Returns the cubic segments to draw in Smooth mode once updateControlPoints has set the
     * controls; firstPoint here is the parameter, minus2Point at the call sites. Normally there
     * are three entries, firstPoint.after, currentPoint.before and currentPoint, forming the
     * segment that ends at the previous touch, so the curve lags one touch behind until the next
     * direction is known.
     */
    private fun getCubicPointsList(firstPoint: CustomPointF, currentPoint: CustomPointF, touchPoint: CustomPointF): List<PointF> {

        val pointsList = ArrayList<PointF>()
        updateControlPoints(firstPoint, currentPoint, touchPoint)

        pointsList.add(firstPoint.after)
        pointsList.add(currentPoint.before)
        pointsList.add(currentPoint)

        // Finger up: if the release matches currentPoint, a stroke still at its FIRST point yields
        // an empty list, otherwise the three entries stay. A release elsewhere appends the segment
        // from currentPoint to touchPoint, giving six entries, or only those three when
        // currentPoint is FIRST because the first three are cleared.
        if (touchPoint.pointType == CustomPointF.PointType.LAST) {
            if (touchPoint.compareWithoutControlPoint(currentPoint)) {
                if (currentPoint.pointType == CustomPointF.PointType.FIRST) { // clear all
                    pointsList.clear()
                } else if (firstPoint.pointType == CustomPointF.PointType.FIRST) {

                }
            } else {
                if (currentPoint.pointType == CustomPointF.PointType.FIRST) { // clear all
                    pointsList.clear()
                }
                pointsList.add(currentPoint.after)
                pointsList.add(touchPoint.before)
                pointsList.add(touchPoint)
            }

        }
        pointsList.toString()
        return pointsList
    }

    /**
     * Retrieves the scribbled data from the canvas's current draw path.
     *
     * This method resets the current draw path and rebuilds it from the scribbled data.
     * It then calculates the bounding box of the drawn shape, translates the data to be
     * relative to the top-left corner of the bounding box, and scales the shape to match
     * the zoom scale.
     *
     * @return ScribbledData object containing the scribbled points and shape information,
     *         or null if the drawn shape has zero width and height.
     */
    private fun getScribbledData(): ScribbledData? {
        drawPath.reset()
        // ignoreLinePoints is on so a perfectly flat stroke gets a 2 px thick box; this may retype
        // and shift the end points in scribbledData before they are cloned below.
        drawPath.addPath(createPathFromScribbledData(scribbledData, ignoreLinePoints = true))

        // The clones are translated and reported; scribbledData itself keeps view coordinates for
        // further drawing.
        val cloneList = ArrayList<CustomPointF>()
        scribbledData.forEach {
            cloneList.add(CustomPointF().apply { set(it) })
        }

        val rectF = RectF()
        drawPath.computeBounds(rectF, false)
        // A stroke whose points all share one position has an empty box and nothing is reported.
        // Taps do not reach this because their triple spans 2 px in each direction.
        if (rectF.right == rectF.left && rectF.top == rectF.bottom) {
            clearAllPaths()
            rectF.toString()
            return null
        }

        /** Transfer the shape to the origin */
        val left = rectF.left
        val top = rectF.top
        // Control points move with their anchors only in Smooth and Curve modes, the modes that
        // draw with them.
        cloneList.forEach {
            if (scribbledData.scribbleMode is ScribbleMode.SmoothScribbleMode || scribbledData.scribbleMode is ScribbleMode.CurveMode) {
                it.before.x -= left
                it.before.y -= top

                it.after.x -= left
                it.after.y -= top
            }
            it.x -= left
            it.y -= top
        }
        /** Scale the shape according to zoom scale */
        val shapeRightBottom = rectF.right - rectF.left
        val shapeBottom = rectF.bottom - rectF.top

        val width = shapeRightBottom.divideByZoomScale(iTalkToZoomView)
        val height = shapeBottom.divideByZoomScale(iTalkToZoomView)

        val editorLocation = iTalkToZoomView.editorContainerLocation
        val scribbleLocation = iTalkToZoomView.location

        // Offset from this view to the editor container, so view pixels become editor-relative
        // before unzooming; e.g. left 300 with dx 100 gives 200 view pixels before
        // divideByZoomScale.
        val dx = editorLocation[0] - scribbleLocation[0]
        val dy = editorLocation[1] - scribbleLocation[1]

        val xPoint = (left - dx).divideByZoomScale(iTalkToZoomView)
        val yPoint = (top - dy).divideByZoomScale(iTalkToZoomView)

        val pathScale = CustomRectF(xPoint, yPoint, xPoint + width, yPoint + height)

        if (scribbledData.isNotEmpty() == true) {
            val t = scribbledData.last().pointType.toString()
        }
        // The result carries the translated clones, not scribbledData.
        return ScribbledData(pathScale, shapeRightBottom, shapeBottom, scribbledData.scribbleMode, cloneList)
    }

    /**
     * Returns the snapped point if the distance between the two points is not more than the SNAP_VOLUME.
     *
     * @param point1 Starting point.
     * @param point2 Point to be snapped.
     *
     * @return point1 if the distance between the two points is not more than the SNAP_VOLUME, otherwise the original point2.
     */
    private fun getSnappedPoint(point1: PointF, point2: PointF): PointF {
        // Returns point1 itself on a snap, so callers detect a snap by comparing the result with
        // firstPoint. The bound is inclusive; e.g. with SNAP_VOLUME 12, point1 (100,100) and
        // point2 (108,106) are 10 apart and snap.
        return if (MathUtil.distanceBetweenPoints(point1, point2) <= SNAP_VOLUME) {
            point1
        } else {
            point2
        }
    }

    private fun handleActionDown(touchX: Float, touchY: Float) {
        // Line mode: pressing exactly on the last stored point reopens it as INTERMEDIATE so the
        // next line continues from it; any other press starts a new figure, updating firstPoint
        // and the snap grid.
        if (scribbledData.scribbleMode is ScribbleMode.LineMode) {
            /** The current point's before and after points are not determined yet.
             * We are just storing the points when the line mode is on. */
            if (scribbledData.isNotEmpty() && scribbledData.last().equals(touchX, touchY)) {
                scribbledData.last().pointType = CustomPointF.PointType.INTERMEDIATE
            } else {
                polyLinePath.moveTo(touchX, touchY)
                firstPoint.set(touchX, touchY)
                scribbledData.add(CustomPointF(touchX, touchY, CustomPointF.PointType.FIRST))
                snapHandler.gridLines.add(touchX, touchY)
            }
        } else if (scribbledData.isNotEmpty() && scribbledData.last().pointType != CustomPointF.PointType.CLOSE && scribbledData.scribbleMode is ScribbleMode.PolyLineMode) {
            // A previous tap left a SINGLE_POINT triple at n-3, n-2, n-1; the middle entry is
            // read, then n-1, n-2 and n-3 are removed in that order so the earlier indices stay
            // valid, and one FIRST point replaces them so the polyline continues from the tapped
            // spot.
            if (scribbledData.isNotEmpty() && scribbledData.last().pointType == CustomPointF.PointType.SINGLE_POINT) {
                val index = scribbledData.size - 2
                val x1 = scribbledData[index].x
                val y1 = scribbledData[index].y
                scribbledData.removeAt(scribbledData.size - 1)
                scribbledData.removeAt(index)
                scribbledData.removeAt(index - 1)

                /** Original last point */
                scribbledData.add(CustomPointF(x1, y1, CustomPointF.PointType.FIRST))
            }
            clearAllPaths()
            polyLinePath.addPath(createPathFromScribbledData(scribbledData, true))
            drawPath.addPath(polyLinePath)
            drawPath.lineTo(touchX, touchY)

        } else if (scribbledData.isNotEmpty() && scribbledData.last().pointType != CustomPointF.PointType.CLOSE && scribbledData.scribbleMode is ScribbleMode.CurveMode) {
            if (scribbledData.isNotEmpty() && scribbledData.last().pointType == CustomPointF.PointType.SINGLE_POINT) {
                val index = scribbledData.size - 2
                val x1 = scribbledData[index].x
                val y1 = scribbledData[index].y
                scribbledData.removeAt(scribbledData.size - 1)
                scribbledData.removeAt(index)
                scribbledData.removeAt(index - 1)

                /** Original last point */

                scribbledData.add(CustomPointF(x1, y1, CustomPointF.PointType.FIRST))
                drawPath.reset()
                drawPath.addPath(createPathFromScribbledData(scribbledData, true))
                drawPath.lineTo(touchX, touchY)
            } else {
                val lastIndex = scribbledData.size - 1

                /** Last point */
                val currentPoint = scribbledData[lastIndex]
                /** Last point - 1 */
                val prevPoint = scribbledData[lastIndex - 1]
                /** Touch point */
                var touchPoint = CustomPointF(touchX, touchY, CustomPointF.PointType.INTERMEDIATE)
                modifyControlPoints(prevPoint, currentPoint, touchPoint, (scribbledData.scribbleMode as ScribbleMode.CurveMode).editPointLengthRatio)
                touchPoint.before.set(MathUtil.getMidPoint(touchPoint, currentPoint.after))

                drawPath.reset()
                drawPath.addPath(createPathFromScribbledData(scribbledData, true))
                drawPath.cubicTo(currentPoint.after.x, currentPoint.after.y, touchPoint.before.x, touchPoint.before.y, touchPoint.x, touchPoint.y)
            }

        } else if (scribbledData.isNotEmpty() && scribbledData.last().pointType != CustomPointF.PointType.CLOSE) {
            // Normal and Smooth modes: another stroke inside the same open data starts with a new
            // FIRST point; firstPoint and the snap grid stay as they are.
            scribbledData.add(CustomPointF(touchX, touchY, CustomPointF.PointType.FIRST))
        } else {
            // Empty data or a figure ended by CLOSE: a new figure begins here.
            polyLinePath.moveTo(touchX, touchY)
            firstPoint.set(touchX, touchY)
            scribbledData.add(CustomPointF(touchX, touchY, CustomPointF.PointType.FIRST))
            snapHandler.gridLines.add(touchX, touchY)
        }

        // Every branch ends at the press, so segments added on MOVE start from it.
        drawPath.moveTo(touchX, touchY)

    }
    private fun isDistanceGreaterThanThresholdLimit(
        xPoint1: Float,
        yPoint1: Float,
        xPoint2: Float,
        yPoint2: Float,
        thresholdDistance: Float = 0f,
    ): Boolean {
        val currentDistance = MathUtil.distanceBetweenPoints(xPoint1, yPoint1, xPoint2, yPoint2)
        // Strict comparison: with the default threshold 0 only a touch at exactly the same
        // position fails.
        return thresholdDistance < currentDistance
    }

    private fun handleActionMove(touchX: Float, touchY: Float) {
        /** Collecting the points to show the path */
        when (val scribbleMode = scribbledData.scribbleMode) {
            is ScribbleMode.NormalScribbleMode -> {
                // Freehand: each accepted move is stored and drawn as a straight segment.
                scribbledData.add(CustomPointF(touchX, touchY, CustomPointF.PointType.INTERMEDIATE))
                drawPath.lineTo(touchX, touchY)
                return
            }

            is ScribbleMode.SmoothScribbleMode -> {
                // Needs the previous touch to be a move, so the first move after DOWN only primes
                // minus1Point. From the second move on, the segment to the previous touch is drawn
                // once this touch fixes its tangent; the stored last point receives its after
                // control and the new stored point its before control.
                if (minus1Point.pointType == CustomPointF.PointType.INTERMEDIATE) {
                    val touchPoint = CustomPointF(touchX, touchY, CustomPointF.PointType.INTERMEDIATE)
                    val pointsList = getCubicPointsList(minus2Point, minus1Point, touchPoint)
                    val list = ArrayList<PointProtos.Point>()
                    val builder = PointProtos.Point.newBuilder()

                    pointsList.forEach {
                        list.add(builder.setX(it.x).setY(it.y).build())
                    }
                    drawPath.cubicTo(pointsList[0].x, pointsList[0].y, pointsList[1].x, pointsList[1].y, pointsList[2].x, pointsList[2].y)
                    if (scribbledData.isNotEmpty()) {
                        scribbledData.last().after.set(pointsList[0])
                    }
                    scribbledData.add(CustomPointF(currentPoint = pointsList[2]))
                    scribbledData.last().before.set(pointsList[1])
                }

                return
            }

            is ScribbleMode.PolyLineMode,
            ScribbleMode.LineMode,
            -> {
                // Rubber-band preview: committed path plus a line to the finger, or a closing
                // segment when the finger is within SNAP_VOLUME of firstPoint.
                drawPath.reset()
                drawPath.addPath(polyLinePath)

                val pointF = PointF(touchX, touchY)
                val snappedPoint = getSnappedPoint(firstPoint, pointF)

                if (firstPoint == snappedPoint) {
                    drawPath.close()
                } else {
                    drawPath.lineTo(touchX, touchY)
                }
            }

            is ScribbleMode.CurveMode -> {
                // Scans back for the latest FIRST, the start of the current figure; stays 0 if
                // none is found.
                var firstPointIndex = 0

                val lastPointIndex = scribbledData.size - 1
                for (i in lastPointIndex downTo 0) {
                    val tempPoint = scribbledData[i]
                    if (tempPoint.pointType == CustomPointF.PointType.FIRST) {
                        firstPointIndex = i
                        break
                    }
                }

                /** Last point */
                val currentPoint = scribbledData[lastPointIndex]

                val pointF = PointF(touchX, touchY)
                val snappedPoint = getSnappedPoint(firstPoint, pointF)

                // First segment of the figure: a straight preview, or only the stored path when
                // the finger snaps back onto the start.
                if (currentPoint.pointType == CustomPointF.PointType.FIRST) {
                    if (firstPoint == snappedPoint) {
                        drawPath.reset()
                        drawPath.addPath(createPathFromScribbledData(scribbledData, true))
                    } else {
                        drawPath.reset()
                        drawPath.addPath(createPathFromScribbledData(scribbledData, true))
                        drawPath.lineTo(touchX, touchY)
                    }
                } else {
                    /** Last point - 1 */
                    val secondLastPoint = scribbledData[lastPointIndex - 1]
                    /** Touch point */
                    var touchPoint = CustomPointF(touchX, touchY, CustomPointF.PointType.INTERMEDIATE)

                    // A snap moves the preview end onto the figure start; modifyEndPoints then
                    // aligns the start's after control and the end's before control so the closing
                    // join is smooth.
                    if (firstPoint == snappedPoint) {
                        touchPoint.set(firstPoint.x, firstPoint.y)
                    }
                    modifyControlPoints(secondLastPoint, currentPoint, touchPoint, scribbleMode.editPointLengthRatio)

                    if (firstPoint == snappedPoint) {
                        val firstIntermediatePoint = scribbledData[firstPointIndex]
                        val secondIntermediatePoint = scribbledData[firstPointIndex + 1]
                        val lastIntermediatePoint = scribbledData[lastPointIndex]
                        modifyEndPoints(firstIntermediatePoint, secondIntermediatePoint, lastIntermediatePoint, touchPoint, scribbleMode.editPointLengthRatio)
                    } else {
                        // Out of snap range, the start's after control is reset midway towards the
                        // next point's before control, undoing any earlier closing adjustment, and
                        // the end's before control sits midway to the last point's after control.
                        scribbledData[firstPointIndex].after.set(
                            MathUtil.getMidPoint(
                                scribbledData[firstPointIndex],
                                scribbledData[firstPointIndex + 1].before,
                            ),
                        )
                        touchPoint.before.set(MathUtil.getMidPoint(touchPoint, scribbledData[lastPointIndex].after))
                    }

                    drawPath.reset()
                    drawPath.addPath(createPathFromScribbledData(scribbledData, true))
                    drawPath.cubicTo(currentPoint.after.x, currentPoint.after.y, touchPoint.before.x, touchPoint.before.y, touchPoint.x, touchPoint.y)
                }
            }

            else -> {}
        }
    }

    private fun handleActionUp(touchX: Float, touchY: Float) {
        val scribbleMode = scribbledData.scribbleMode
        /** Collecting the points to show the path */
        when (scribbleMode) {
            is ScribbleMode.NormalScribbleMode -> {
                // Skipped when the release equals the last accepted touch, avoiding a zero-length
                // final segment; minus1Point is still valid here because onTouchEvent clears it
                // only after this handler.
                val touchPoint = CustomPointF(touchX, touchY, CustomPointF.PointType.LAST)
                if (!minus1Point.compareWithoutControlPoint(touchPoint)) {
                    drawPath.lineTo(touchX, touchY)
                    scribbledData.add(touchPoint)
                }

            }

            is ScribbleMode.SmoothScribbleMode -> {
                val touchPoint = CustomPointF(touchX, touchY, CustomPointF.PointType.LAST)

                val pointsList = getCubicPointsList(minus2Point, minus1Point, touchPoint)
                val list = ArrayList<PointProtos.Point>()
                val builder = PointProtos.Point.newBuilder()

                pointsList.forEach {
                    list.add(builder.setX(it.x).setY(it.y).build())
                }

                // Draws and stores one or two cubic segments from getCubicPointsList, each new
                // point taking its before control and the previous stored point its after control;
                // an empty list adds nothing.
                if (pointsList.isNotEmpty()) {
                    drawPath.cubicTo(pointsList[0].x, pointsList[0].y, pointsList[1].x, pointsList[1].y, pointsList[2].x, pointsList[2].y)

                    if (scribbledData.isNotEmpty()) {
                        scribbledData.last().after.set(pointsList[0])
                    }

                    scribbledData.add(CustomPointF(currentPoint = pointsList[2]))
                    scribbledData.last().before.set(pointsList[1])

                    if (pointsList.size == 6) { // draw curve shape if endPoints also added
                        drawPath.cubicTo(pointsList[3].x, pointsList[3].y, pointsList[4].x, pointsList[4].y, pointsList[5].x, pointsList[5].y)
                        if (scribbledData.isNotEmpty()) {
                            scribbledData.last().after.set(pointsList[3])
                        }

                        scribbledData.add(CustomPointF(currentPoint = pointsList[5]))
                        scribbledData.last().before.set(pointsList[4])
                    }
                }
            }
            ScribbleMode.LineMode,
            is ScribbleMode.PolyLineMode,
            -> {
                var touchPoint = PointF(touchX, touchY)
                val pointF: CustomPointF? = if (scribbledData.isNotEmpty()) scribbledData.last() else null

                val snappedPoint = getSnappedPoint(firstPoint, touchPoint)

                // Tap detection: the last stored point is a fresh FIRST, or any point in Line
                // mode, at the release position. It becomes the SINGLE_POINT triple, e.g. a tap at
                // (40,40) is stored as (39,39), (40,40), (41,41).
                if ((pointF?.pointType == CustomPointF.PointType.FIRST || scribbleMode is ScribbleMode.LineMode) && pointF != null && pointF.compareWithCurrentPoint(snappedPoint)) {
                    pointF.pointType = CustomPointF.PointType.SINGLE_POINT
                    /** Adds the Point to get the rect of the path*/

                    scribbledData.add(scribbledData.size - 1, CustomPointF(pointF.x - 1, pointF.y - 1, CustomPointF.PointType.SINGLE_POINT))
                    scribbledData.add(CustomPointF(pointF.x + 1, pointF.y + 1, CustomPointF.PointType.SINGLE_POINT))
                    polyLinePath.reset()
                    polyLinePath.addPath(createPathFromScribbledData(scribbledData, true))
                    drawPath.addPath(polyLinePath)
                } else {
                    // Only the newest endpoint stays LAST; the previous one is demoted.
                    if (pointF != null && pointF.pointType == CustomPointF.PointType.LAST) {
                        pointF.pointType = CustomPointF.PointType.INTERMEDIATE
                    }
                    // Releasing within snap range closes the figure and stores a CLOSE entry at
                    // firstPoint.
                    if (firstPoint == snappedPoint) {
                        polyLinePath.close()
                        scribbledData.add(CustomPointF(currentPoint = firstPoint, pointType = CustomPointF.PointType.CLOSE))
                    } else {
                        // A release on the last stored point adds nothing and returns after
                        // clearing the guides, so nothing is reported for this gesture.
                        if (scribbledData.isNotEmpty() && scribbledData.last().compareWithCurrentPoint(touchPoint)) {
                            hGrid.clear()
                            vGrid.clear()
                            invalidate()
                            return
                        }
                        polyLinePath.lineTo(touchX, touchY)
                        scribbledData.add(CustomPointF(currentPoint = touchPoint, pointType = CustomPointF.PointType.LAST))
                    }
                    drawPath.reset()
                    drawPath.addPath(polyLinePath)
                }


            }

            is ScribbleMode.CurveMode -> {
                // Same figure-start scan as in handleActionMove.
                var firstPointIndex = 0

                val lastPointIndex = scribbledData.size - 1
                for (i in lastPointIndex downTo 0) {
                    val tempPoint = scribbledData[i]
                    if (tempPoint.pointType == CustomPointF.PointType.FIRST) {
                        firstPointIndex = i
                        break
                    }
                }

                /** Last point */
                val currentPoint = scribbledData[lastPointIndex]
                var touchPoint = CustomPointF(touchX, touchY, CustomPointF.PointType.LAST) // pointType == LAST
                val snappedPoint = getSnappedPoint(firstPoint, touchPoint)

                if (currentPoint.pointType == CustomPointF.PointType.FIRST) {
                    // Tap: stored as the same SINGLE_POINT triple as in the line modes.
                    if (currentPoint.compareWithCurrentPoint(snappedPoint)) {
                        currentPoint.pointType = CustomPointF.PointType.SINGLE_POINT

                        /** Adds the Point to get the rect of the path*/
                        scribbledData.add(lastPointIndex, CustomPointF(currentPoint.x - 1, currentPoint.y - 1, CustomPointF.PointType.SINGLE_POINT))
                        scribbledData.add(CustomPointF(currentPoint.x + 1, currentPoint.y + 1, CustomPointF.PointType.SINGLE_POINT))
                        drawPath.reset()
                        drawPath.addPath(createPathFromScribbledData(scribbledData, true))
                    } else {
                        drawPath.reset()

                        // First segment of a curve: its controls come from getRatioPoint with
                        // ratios 1:2 and 2:1 between the two ends, and the release is stored as
                        // LAST.
                        currentPoint.after.set(MathUtil.getRatioPoint(currentPoint, touchPoint, 1f, 2f))
                        touchPoint.before.set(MathUtil.getRatioPoint(currentPoint, touchPoint, 2f, 1f))
                        scribbledData.add(touchPoint)
                        drawPath.addPath(createPathFromScribbledData(scribbledData, true))
                    }
                } else {
                    /** Last point - 1 */
                    val secondLastPoint = scribbledData[lastPointIndex - 1]
                    val lastPoint = scribbledData.last()
                    // Only the newest endpoint stays LAST.
                    if (lastPoint.pointType == CustomPointF.PointType.LAST) {
                        lastPoint.pointType = CustomPointF.PointType.INTERMEDIATE
                    }

                    if (firstPoint == snappedPoint) {
                        touchPoint.set(firstPoint.x, firstPoint.y)
                    }
                    modifyControlPoints(secondLastPoint, currentPoint, touchPoint, scribbleMode.editPointLengthRatio)

                    if (firstPoint == snappedPoint) {
                        val firstIntermediatePoint = scribbledData[firstPointIndex]
                        val secondIntermediatePoint = scribbledData[firstPointIndex + 1]
                        val lastIntermediatePoint = scribbledData[lastPointIndex]
                        modifyEndPoints(firstIntermediatePoint, secondIntermediatePoint, lastIntermediatePoint, touchPoint, scribbleMode.editPointLengthRatio)
                        // A closing release lies on the figure start and is stored as CLOSE.
                        touchPoint.pointType = CustomPointF.PointType.CLOSE
                    } else {
                        scribbledData[firstPointIndex].after.set(
                            MathUtil.getMidPoint(
                                scribbledData[firstPointIndex],
                                scribbledData[firstPointIndex + 1].before,
                            ),
                        )

                        touchPoint.before.set(MathUtil.getMidPoint(touchPoint, scribbledData[lastPointIndex].after))

                    }
                    scribbledData.add(touchPoint)

                    drawPath.reset()
                    drawPath.addPath(createPathFromScribbledData(scribbledData, true))
                }
            }

            else -> {}
        }

        // due to the snapping logic and zigzag movement, the x and y points of touch and the snapped point can vary.
        // there is a chance to include the same points multiple times in the drawing.
        // Therefore, it is advisable to clear the points from the grid list when movement is terminated to avoid any glitches in thr drawing
        clearGridLines()

        // With shape recognition on, this method reports nothing for Smooth mode. Otherwise the
        // translated copy is reported with the current zoom scale, and nothing is sent when
        // getScribbledData returns null.
        if (scribbleMode is ScribbleMode.SmoothScribbleMode) {
            if (scribbleMode.isShapeRecognitionEnabled) {
                // nothing is reported here while shape recognition is enabled
            } else {
                getScribbledData()?.run {
                    var scale = iTalkToZoomView.zoomScale
                    scribbleListener(ScribbledInfo.UnRecognisedShape(this, scale.toFloat()))
                }
            }
        } else {
            getScribbledData()?.run {
                var scale = iTalkToZoomView.zoomScale
                scribbleListener(ScribbledInfo.UnRecognisedShape(this, scale.toFloat()))
            }
        }

    }

    private fun modifyControlPoints(firstPoint: CustomPointF, currentPoint: CustomPointF, touchPoint: CustomPointF, editPointLengthRatio: Float) {
        /** This method makes the currentPoint.after,touchPoint.before lines to be parallel to the line passed through firstPoint, touchPoint */
        val controlSize = MathUtil.distanceBetweenPoints(firstPoint, touchPoint) * editPointLengthRatio
        /** Points are equally distant from the currentPoint parallel to the line joining firstPoint, touchPoint */
        val pointsList = MathUtil.getEquiDistancePointsParallelToTheLine(firstPoint, touchPoint, currentPoint, controlSize)
        currentPoint.before.set(pointsList[0])
        currentPoint.after.set(pointsList[1])
        // Only a LAST touch gets its before control here; for other touches the callers or the
        // next call set it.
        if (touchPoint.pointType == CustomPointF.PointType.LAST) {
            touchPoint.before.set(MathUtil.getMidPoint(currentPoint.after, touchPoint))
        }
        // A figure start has no earlier neighbour, so its after control goes midway towards
        // currentPoint's before control.
        if (firstPoint.pointType == CustomPointF.PointType.FIRST) {
            firstPoint.after.set(MathUtil.getMidPoint(firstPoint, currentPoint.before))
        }
    }

    private fun modifyEndPoints(firstPoint: CustomPointF, secondPoint: CustomPointF, lastPoint: CustomPointF, touchPoint: CustomPointF, editPointLengthRatio: Float) {
        /** This method places touchPoint.before and firstPoint.after parallel to the line passed through lastPoint, secondPoint */
        val controlSize = MathUtil.distanceBetweenPoints(secondPoint, lastPoint) * editPointLengthRatio

        /** Points are equally distant from the firstPoint parallel to the line joining lastPoint, secondPoint */
        val pointsList = MathUtil.getEquiDistancePointsParallelToTheLine(lastPoint, secondPoint, firstPoint, controlSize)
        touchPoint.before.set(pointsList[0])
        firstPoint.after.set(pointsList[1])
    }

    private fun onDrawGridLines(canvas: Canvas) {
        // Each guide gets circles of radius SNAP_VOLUME at both ends and a dashed line between
        // them; the end picked by the snap index is offset by hAllowance or vAllowance. The
        // circles are outlines because onDrawScribbledData set the stroke style earlier in the
        // same onDraw.
        if (isSnapEnabled) {
            /** Draws the grid lines */
            paint.strokeWidth = STROKE_WIDTH
            paint.color = Color.parseColor("#001489")
            hGrid.forEach {
                // Reset on every guide because the dashed effect set for the previous guide's line
                // would otherwise dash the circles.
                paint.pathEffect = null
                when (snapHandler.hSnapIndex) {
                    SnapHandler.NearerSnapIndex.LOW_INDEX -> {
                        canvas.drawCircle(it.second.first + snapHandler.hAllowance, it.first, SNAP_VOLUME, paint)
                        canvas.drawCircle(it.second.second, it.first, SNAP_VOLUME, paint)
                    }

                    SnapHandler.NearerSnapIndex.HIGH_INDEX -> {
                        canvas.drawCircle(it.second.first, it.first, SNAP_VOLUME, paint)
                        canvas.drawCircle(it.second.second + snapHandler.hAllowance, it.first, SNAP_VOLUME, paint)
                    }

                    SnapHandler.NearerSnapIndex.INTERMEDIATE_INDEX -> {
                        canvas.drawCircle(it.second.first, it.first, SNAP_VOLUME, paint)
                        canvas.drawCircle(it.second.second, it.first, SNAP_VOLUME, paint)
                    }
                }
                paint.pathEffect = dashPathEffect
                // The line's direction follows the snap index, which changes where the dash
                // pattern starts.
                when (snapHandler.hSnapIndex) {
                    SnapHandler.NearerSnapIndex.HIGH_INDEX -> canvas.drawLine(it.second.first, it.first, it.second.second, it.first, paint)
                    else -> canvas.drawLine(it.second.second, it.first, it.second.first, it.first, paint)
                }
            }
            vGrid.forEach {
                paint.pathEffect = null
                when (snapHandler.vSnapIndex) {
                    SnapHandler.NearerSnapIndex.LOW_INDEX -> {
                        canvas.drawCircle(it.first, it.second.first + snapHandler.vAllowance, SNAP_VOLUME, paint)
                        canvas.drawCircle(it.first, it.second.second, SNAP_VOLUME, paint)
                    }

                    SnapHandler.NearerSnapIndex.HIGH_INDEX -> {
                        canvas.drawCircle(it.first, it.second.first, SNAP_VOLUME, paint)
                        canvas.drawCircle(it.first, it.second.second + snapHandler.vAllowance, SNAP_VOLUME, paint)
                    }

                    SnapHandler.NearerSnapIndex.INTERMEDIATE_INDEX -> {
                        canvas.drawCircle(it.first, it.second.first, SNAP_VOLUME, paint)
                        canvas.drawCircle(it.first, it.second.second, SNAP_VOLUME, paint)
                    }
                }
                paint.pathEffect = dashPathEffect
                when (snapHandler.vSnapIndex) {
                    SnapHandler.NearerSnapIndex.HIGH_INDEX -> canvas.drawLine(it.first, it.second.first, it.first, it.second.second, paint)
                    else -> canvas.drawLine(it.first, it.second.second, it.first, it.second.first, paint)
                }
            }
        }
    }

    private fun onDrawScribbledData(canvas: Canvas) {
        // The path effect is cleared because onDrawGridLines leaves the dashed effect on the
        // shared paint. Width scales with zoom, e.g. PenMode width 2 at zoom 1.5 gives 3 px.
        paint.pathEffect = null
        paint.color = drawMode.color
        paint.strokeWidth = drawMode.strokeWidth * iTalkToZoomView.zoomScale.toFloat()
        paint.alpha = drawMode.alpha
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        canvas.drawPath(drawPath, paint)
    }

    private fun snapTouch(touchX: Float, touchY: Float): Pair<Float, Float> {
        // Returns the snapped coordinates and keeps the accompanying guides for drawing.
        val pair = snapHandler.snapTouchPair(touchX, touchY)
        drawGridLines(pair.second)
        return pair.first
    }

    private fun updateControlPoints(firstPoint: CustomPointF, currentPoint: CustomPointF, touchPoint: CustomPointF) {
        // Sets Smooth-mode controls before getCubicPointsList reads them; the cast holds because
        // getCubicPointsList is called only from the Smooth branches.
        if (touchPoint.pointType == CustomPointF.PointType.LAST) {
            if (touchPoint.compareWithoutControlPoint(currentPoint)) {
                if (currentPoint.pointType == CustomPointF.PointType.FIRST) {
                    // nothing to update for a first point
                } else if (firstPoint.pointType == CustomPointF.PointType.FIRST) {
                    // update the controlPoints
                    firstPoint.after.set(MathUtil.getRatioPoint(firstPoint, currentPoint, 1f, 2f))
                    currentPoint.before.set(MathUtil.getRatioPoint(firstPoint, currentPoint, 2f, 1f))
                } else {
                    // Otherwise the end's before control is placed midway between the previous
                    // after control and the end.
                    currentPoint.before.set(MathUtil.getMidPoint(firstPoint.after, currentPoint))
                }
            } else {
                if (currentPoint.pointType == CustomPointF.PointType.FIRST) {
                    currentPoint.after.set(MathUtil.getRatioPoint(currentPoint, touchPoint, 1f, 2f))
                    touchPoint.before.set(MathUtil.getRatioPoint(currentPoint, touchPoint, 2f, 1f))
                } else {
                    modifyControlPoints(firstPoint, currentPoint, touchPoint, (scribbledData.scribbleMode as ScribbleMode.SmoothScribbleMode).editPointLengthRatio)

                }
            }
        } else {
            modifyControlPoints(firstPoint, currentPoint, touchPoint, (scribbledData.scribbleMode as ScribbleMode.SmoothScribbleMode).editPointLengthRatio)

        }
    }

    /**
     * Maps the stored points from the shape rect in editor units into view pixels, then rebuilds
     * the snap grid, firstPoint and the committed paths from them.
     */
    private fun updatePathFromShapeObject() {
        clearAllPaths()
        // reCheck is off so line markers keep their offsets and the bounds of a flat line have
        // thickness.
        drawPath.addPath(createPathFromScribbledData(scribbledData, false))
        val tempRect = RectF()
        drawPath.computeBounds(tempRect, false)

        /** Gets the scale value */
        val widthScale = (scribbledData.shapeRectF.width() * iTalkToZoomView.zoomScale.toFloat()) / tempRect.width()
        val heightScale = (scribbledData.shapeRectF.height() * iTalkToZoomView.zoomScale.toFloat()) / tempRect.height()

        val editorLocation = iTalkToZoomView.editorContainerLocation
        val scribbleLocation = iTalkToZoomView.location

        val dx = editorLocation[0] - scribbleLocation[0]
        val dy = editorLocation[1] - scribbleLocation[1]

        val matrix = Matrix()
        matrix.setScale(widthScale, heightScale)

        matrix.postTranslate((scribbledData.shapeRectF.left * iTalkToZoomView.zoomScale.toFloat()) + dx, (scribbledData.shapeRectF.top * iTalkToZoomView.zoomScale.toFloat()) + dy)

        drawPath.transform(matrix)
        // Control points are transformed with their anchors in the modes that use them.
        if (scribbledData.scribbleMode is ScribbleMode.SmoothScribbleMode || scribbledData.scribbleMode is ScribbleMode.CurveMode) {
            scribbledData.forEach {
                val transformedPoint = MathUtil.getTransformedPoint(floatArrayOf(it.before.x, it.before.y, it.x, it.y, it.after.x, it.after.y), matrix)

                it.before.x = transformedPoint[0]
                it.before.y = transformedPoint[1]
                it.x = transformedPoint[2]
                it.y = transformedPoint[3]
                it.after.x = transformedPoint[4]
                it.after.y = transformedPoint[5]
            }
        } else {
            scribbledData.forEach {
                val transformedPoint = MathUtil.getTransformedPoint(floatArrayOf(it.x, it.y), matrix)
                it.x = transformedPoint[0]
                it.y = transformedPoint[1]
            }
        }
        // firstPoint ends on the last figure start in the list; a tap triple contributes its
        // middle entry and line markers their mid coordinate.
        val gridLines = GridLines()
        var i = 0
        while (i < scribbledData.size) {
            val point = scribbledData[i]
            if (point.pointType == CustomPointF.PointType.SINGLE_POINT) {
                var tempPoint = scribbledData[i + 1]
                firstPoint.set(tempPoint.x, tempPoint.y)
                gridLines.add(tempPoint.x, tempPoint.y)
                i += 2 // to skip the rest of the single point's three entries
            } else if (point.pointType == CustomPointF.PointType.HORIZONTAL_LINE) {
                val tempPoint = scribbledData.first()
                val midPoint = MathUtil.getMidPoint(tempPoint, scribbledData.last())
                firstPoint.set(tempPoint.x, midPoint.y)
                gridLines.add(point.x, midPoint.y)
            } else if (point.pointType == CustomPointF.PointType.VERTICAL_LINE) {
                val tempPoint = scribbledData.first()
                val midPoint = MathUtil.getMidPoint(tempPoint, scribbledData.last())
                firstPoint.set(midPoint.x, tempPoint.y)
                gridLines.add(midPoint.x, point.y)
            } else if (point.pointType == CustomPointF.PointType.FIRST) {
                firstPoint.set(point.x, point.y)
                gridLines.add(point.x, point.y)
            } else {
                gridLines.add(point.x, point.y)
            }
            ++i
        }
        snapHandler.gridLines = gridLines

        drawPath.reset()
        // Rebuilt with reCheck on, which collapses line-marker ends onto their shared midline;
        // Line and PolyLine seed polyLinePath with it so new segments extend the loaded figure.
        drawPath.addPath(createPathFromScribbledData(scribbledData))
        when {
            scribbledData.scribbleMode is ScribbleMode.PolyLineMode -> polyLinePath.addPath(drawPath)
            scribbledData.scribbleMode is ScribbleMode.LineMode -> polyLinePath.addPath(drawPath)
        }
        invalidate()
    }

    /**
     * Path first, guides over it, then the children such as the switch.
     */
    override fun onDraw(canvas: Canvas) {
        /** Draws the path in scribbleContainer*/
        onDrawScribbledData(canvas)

        /** Draw the grid lines in scribbleContainer*/
        onDrawGridLines(canvas)

        /** Draws the Children of scribbleContainer*/
        super.onDraw(canvas)
    }

    /**
     * Handles the touch input and draws according to the current scribble mode.
     * @param event - to decide the action of ScribbledData
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Keeps ancestors from intercepting the gesture, such as a scroll or zoom, while drawing.
        parent.requestDisallowInterceptTouchEvent(true)

        // Snap the touch points
        val (touchX, touchY) = when {
            // Snapping applies only when enabled and only to Line, PolyLine and Curve data.
            isSnapEnabled && scribbledData.isGridSupported() -> snapTouch(event.x, event.y)
            else -> Pair(event.x, event.y)
        }

        val scribbleMode = scribbledData.scribbleMode
        // In ViewMode touches are consumed but change nothing.
        if (scribbleMode !is ScribbleMode.ViewMode) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    handleActionDown(touchX, touchY)
                    startTime = System.currentTimeMillis()
                    timeStamps.add((System.currentTimeMillis() - startTime).toFloat())
                }

                MotionEvent.ACTION_MOVE -> {
                    // Moves not farther than the threshold from the last accepted touch are
                    // dropped without updating minus1Point, so the distance is always measured
                    // from an accepted point; e.g. threshold 5, last (0,0), a move to (3,4) is
                    // exactly 5 away and is dropped.
                    val thresholdDistance = when (scribbleMode) {
                        is ScribbleMode.NormalScribbleMode -> scribbleMode.thresholdDistance
                        is ScribbleMode.SmoothScribbleMode -> scribbleMode.thresholdDistance
                        else -> 0F
                    }

                    // Check if the distance between current point and last point is greater than the threshold distance
                    if (!isDistanceGreaterThanThresholdLimit(minus1Point.x, minus1Point.y, touchX, touchY, thresholdDistance)) {
                        return true
                    }

                    handleActionMove(touchX, touchY)

                    timeStamps.add((System.currentTimeMillis() - startTime).toFloat())

                }

                MotionEvent.ACTION_UP -> {
                    handleActionUp(touchX, touchY)
                    timeStamps.add((System.currentTimeMillis() - startTime).toFloat())
                }
            }

            // Update the minus2Point and minus1Point
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    minus2Point.set(minus1Point)
                    minus1Point.set(touchX, touchY, CustomPointF.PointType.FIRST)
                }

                MotionEvent.ACTION_MOVE -> {
                    minus2Point.set(minus1Point)
                    minus1Point.set(touchX, touchY, CustomPointF.PointType.INTERMEDIATE)
                }

                else -> {
                    minus1Point.clear()
                    minus2Point.clear()
                    invalidate()
                    return true
                }
            }
        }

        invalidate()
        return true
    }

    /**
     * The method is used to set the brush
     * @param   drawMode - type of brush (normal pen, marker pen)
     */
    fun setDrawMode(drawMode: DrawMode) {
        this.drawMode = drawMode
    }

    /**
     * The method is used for to set the hide and view mode
     * @param   show: to show or hide the scribble container
     * @param   drawMode: type of brush (normal pen, marker pen)
     * @param   scribbledData: data that is received on each point plotted on canvas
     */
    fun setScribbleMode(show: Boolean, drawMode: DrawMode = DrawMode.PenMode(), scribbledData: ScribbledData, scribbleListener: (ScribbledInfo) -> Unit) {
        this.drawMode = drawMode
        this.scribbleListener = scribbleListener

        if (show) {
            this.visibility = View.VISIBLE
            shapeRecognitionSwitch.visibility = View.INVISIBLE
            paint.strokeWidth = STROKE_WIDTH * iTalkToZoomView.zoomScale.toFloat()
            this.scribbledData = ScribbledData(scribbledData)
            updatePathFromShapeObject()
        } else {
            this.visibility = View.GONE
            clearAllPaths()
        }
    }

    /**
     * Events delivered through scribbleListener; this view sends ChangeScribbleMode when the
     * switch toggles and UnRecognisedShape on finger up.
     */
    sealed class ScribbledInfo {

        class RecognisedShape(val recognisedShapes: RecognisedShapes) : ScribbledInfo()

        class ChangeScribbleMode(val scribbleMode: ScribbleMode.SmoothScribbleMode) : ScribbledInfo()

        class UnRecognisedShape(val scribbledData: ScribbledData, val scale: Float) : ScribbledInfo()

    }

    /**
     * Input modes; onTouchEvent ignores ViewMode, Line, PolyLine and Curve are snapped, and the
     * handlers branch on the others.
     */
    sealed class ScribbleMode {

        object InvisibleMode : ScribbleMode()

        object ViewMode : ScribbleMode()

        object LineMode : ScribbleMode()

        object PolyLineMode : ScribbleMode()

        /**
         * editPointLengthRatio scales the neighbour distance into the control arm length, 0.125
         * giving one eighth.
         */
        class CurveMode(
            val editPointLengthRatio: Float = 0.125f,
        ) : ScribbleMode()

        /**
         * thresholdDistance is the minimum distance in pixels between accepted moves.
         */
        class NormalScribbleMode(
            val thresholdDistance: Float = 0f,
        ) : ScribbleMode()

        /**
         * Same threshold and ratio as the other modes; isShapeRecognitionEnabled stops this view
         * from reporting on finger up.
         */
        class SmoothScribbleMode(
            val thresholdDistance: Float = 0f,
            val editPointLengthRatio: Float = 0.125f,
            val isShapeRecognitionEnabled: Boolean = false,
            val isAnimPath: Boolean = false,
            var pathScale: Float = 1.0f,
        ) : ScribbleMode()

    }

    /**
     * The point list itself, plus the shape rect in editor units, the path size in view pixels as
     * produced by getScribbledData, and the mode.
     */
    data class ScribbledData(val shapeRectF: CustomRectF = CustomRectF(0f, 0f, 0f, 0f), val pathWidth: Float = 0f, val pathHeight: Float = 0f, val scribbleMode: ScribbleMode = ScribbleMode.NormalScribbleMode()) :
        ArrayList<CustomPointF>() {

        constructor(
            shapeRectF: CustomRectF,
            pathWidth: Float,
            pathHeight: Float,
            scribbleMode: ScribbleMode,
            pathList: List<CustomPointF>,
        ) : this(shapeRectF, pathWidth, pathHeight, scribbleMode) {
            this.addAll(pathList)
        }

        constructor(scribbleMode: ScribbleMode, pathList: List<CustomPointF>) : this(CustomRectF(0f, 0f, 0f, 0f), 0f, 0f, scribbleMode) {
            this.addAll(pathList)
        }

        /**
         * Deep copy: the rect values and every point, with its controls, go into new objects,
         * while the mode object is shared.
         */
        constructor(scribbledData: ScribbledData) : this(CustomRectF(0f, 0f, 0f, 0f), scribbledData.pathWidth, scribbledData.pathHeight, scribbledData.scribbleMode) {
            this.shapeRectF.set(scribbledData.shapeRectF)
            scribbledData.forEach {
                val tempPoint = CustomPointF().apply { set(it) }
                this.add(tempPoint)
            }
        }

        /**
         * Modes whose touches are snapped to the grid.
         */
        internal fun isGridSupported(): Boolean {
            return this.scribbleMode is ScribbleMode.LineMode || this.scribbleMode is ScribbleMode.PolyLineMode || this.scribbleMode is ScribbleMode.CurveMode
        }
    }

    /**
     * Brush settings; alpha is (1 - transparency) * 255 truncated, so PenMode gives 255 and
     * MarkerMode about 40% opacity.
     */
    sealed class DrawMode(val strokeWidth: Float, private val transparency: Float, val color: Int) {

        class MarkerMode(
            color: Int = Color.YELLOW,
            strokeWidth: Float = 18f,
        ) : DrawMode(strokeWidth, 0.6f, color)

        class PenMode(
            color: Int = Color.YELLOW,
            strokeWidth: Float = 2f,
        ) : DrawMode(strokeWidth, 0f, color)

        /**
         * Alpha value is obtained from transparency
         */
        val alpha: Int get() = ((1 - transparency) * 255).toInt()

    }

    /**
     * Mutable so the copy constructor of ScribbledData can fill it in place.
     */
    data class CustomRectF(var left: Float, var top: Float, var right: Float, var bottom: Float) {
        fun height() = (bottom - top)
        fun width() = (right - left)

        fun set(customRectF: CustomRectF) {
            this.left = customRectF.left
            this.top = customRectF.top
            this.right = customRectF.right
            this.bottom = customRectF.bottom
        }

    }

    /**
     * Anchor point with its before and after cubic controls and a role type; the constructor
     * copies currentPoint's coordinates, and the controls default to fresh points at (0,0).
     */
    class CustomPointF(val before: PointF = PointF(), val after: PointF = PointF(), currentPoint: PointF = PointF(), internal var pointType: PointType = PointType.NONE) : PointF(currentPoint.x, currentPoint.y) {
        constructor(x: Float, y: Float, pointType: PointType) : this(pointType = pointType) {
            set(x, y)
        }

        /**
         * Copies values into this point's own control objects, so the two points never share
         * controls.
         */
        fun set(customPointF: CustomPointF) {
            this.before.set(customPointF.before)
            this.after.set(customPointF.after)
            this.pointType = customPointF.pointType
            super.set(customPointF)
        }

        /**
         * Leaves the control points unchanged.
         */
        fun set(x: Float, y: Float, pointType: PointType) {
            this.pointType = pointType
            this.set(x, y)
        }

        /**
         * Returns the point to its unset state; onTouchEvent uses this to forget the touch
         * history.
         */
        fun clear() {
            this.before.set(0f, 0f)
            this.after.set(0f, 0f)
            this.pointType = PointType.NONE
            this.set(0f, 0f)
        }

        fun getPointType(): PointType = pointType

        /**
         * FIRST starts a stroke, LAST ends one, CLOSE returns to the figure start, INTERMEDIATE
         * lies between, SINGLE_POINT marks tap triples and the two line types mark perfectly flat
         * or upright strokes.
         */
        enum class PointType {
            SINGLE_POINT,
            HORIZONTAL_LINE,
            VERTICAL_LINE,

            FIRST,
            INTERMEDIATE,
            LAST,
            CLOSE,

            /**
             *To be used like a placeHolder
             */
            NONE,
        }

        /**
         * Exact float equality of the anchors only.
         */
        fun compareWithCurrentPoint(pointF: PointF): Boolean {
            return x == pointF.x && y == pointF.y
        }

        /**
         * Same as compareWithCurrentPoint; the control points are ignored.
         */
        fun compareWithoutControlPoint(customPointF: CustomPointF): Boolean {
            return this.compareWithCurrentPoint(customPointF)
        }

    }

}
