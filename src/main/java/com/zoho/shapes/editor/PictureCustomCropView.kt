/*
 * Shows a full-screen overlay where the user traces a freehand outline to crop a picture on a
 * slide. startCustomCropMode records the picture's position and waits for layout. It then derives
 * the slide scale and offset and builds ShapeDrawingData, which cuts the picture's outline out of
 * a dimmed background. If a saved outline is passed in, its points are replayed into the scribble
 * path and further drawing is blocked. Touch events build one stroke, which onDraw paints inside a
 * single layer. On release the stroke is converted to picture data and reported to the listener;
 * removeCustomCropMode clears the state and hides the view.
 */
package com.zoho.shapes.editor

import Show.Fields

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver

import resources.R

import com.zoho.common.PageSizeProtos
import com.zoho.shapes.CustomGeometryProtos
import com.zoho.shapes.editor.renderer.PictureViewType
import com.zoho.shapes.util.PathGenerator
import com.zoho.shapes.util.PictureCustomCropUtil
import com.zoho.shapes.util.ShapeUtil
import com.zoho.shapes.view.data.PathInfo

class PictureCustomCropView : View {
    //<editor-fold desc="Nested Classes">
    data class ScribbleDrawingData(
        val drawPoints: ArrayList<PointF> = arrayListOf(),
        val timeStamps: ArrayList<Float> = arrayListOf(),
        var initialTime: Long = 0,
        val path: Path = Path(),
        val paint: Paint = Paint()
    )

    data class BackgroundDrawingData(
        val path: Path,
        val paint: Paint
    )

    /**
     * Builds the picture outline in view pixels once, at construction, so a new instance is needed
     * whenever the scale or the slide offset changes.
     */
    class ShapeDrawingData(
        val fakePictProps: PictureViewType.FakePicturePosition,
        val deviceScale: Float,
        val drawnData: PictureViewType.CustomDrawnData?,
        val editorContainerLocation: PointF
    ) {
        val shapeFillPath = arrayListOf<Path>()
        val shapeFillPaint = Paint()

        /**
         * Fill paths are copied before being transformed in place; DST_OUT makes each fill erase
         * the dimmed background beneath it inside onDraw's layer, leaving a clear window.
         */
        init {
            ShapeUtil.copy(pathInfo.fillPaths, shapeFillPath)
            transformPath()
            shapeFillPaint.apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                style = Paint.Style.FILL
            }
        }

        /**
         * Recomputed on every access with no backing field, so init can read it. Non-empty
         * drawnData gives an outline built from its points, sized to the first path list's width
         * and height; otherwise it is a rectangle of the picture's size times deviceScale at the
         * origin.
         */
        private val pathInfo: PathInfo
            get() {
                if (drawnData != null && drawnData.data.isNotEmpty()) {
                    val pathFromPoints = PictureCustomCropUtil.getCustomFromPointsList(drawnData.data, deviceScale)
                    return drawnData.data.let { pointsList ->
                        ShapeUtil.getPathInfo(pathFromPoints, pathFromPoints.getPathList(0).width, pathFromPoints.getPathList(0).height)!!
                    }
                }
                return PathGenerator.getPathInfo(
                    Fields.GeometryField.PresetShapeGeometry.RECT,
                    0f, 0f, fakePictProps.width * deviceScale, fakePictProps.height * deviceScale, ArrayList(),
                    0
                )!!
            }

        /**
         * Translates first and then flips and rotates about the picture centre in screen pixels,
         * because postScale and postRotate pivot in the translated space. Example: container
         * (100,50), left 10, top 20, scale 2, minX 5, minY 0 gives a translation of (130, 90).
         */
        private fun transformPath() {
            val matrix = Matrix()
            val finalX = editorContainerLocation.x + fakePictProps.left * deviceScale + (drawnData?.minX ?: 0f) * deviceScale
            val finalY = editorContainerLocation.y + fakePictProps.top * deviceScale + (drawnData?.minY ?: 0f) * deviceScale
            matrix.setTranslate(finalX, finalY)
            val center = editorContainerLocation.run {
                PointF(
                    (x + fakePictProps.left * deviceScale + fakePictProps.width * deviceScale / 2),
                    (y + fakePictProps.top * deviceScale + fakePictProps.height * deviceScale / 2)
                )
            }
            matrix.postScale(
                if (fakePictProps.flipH) -1f else 1f,
                if (fakePictProps.flipV) -1f else 1f,
                center.x, center.y
            )
            matrix.postRotate(fakePictProps.rotAngle, center.x, center.y)
            shapeFillPath.forEach { it.transform(matrix) }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Internal variables">
    private var deviceScale: Float? = null
    private lateinit var scribbleDrawData: ScribbleDrawingData
    private var shapeDrawData: ShapeDrawingData? = null
    private var backgroundDrawData: BackgroundDrawingData? = null
    private var fakePictProps: PictureViewType.FakePicturePosition? = null
    /**
     * Set only by the three-argument constructor, like scribbleDrawData.
     */
    private lateinit var editorStateListener: PictureCustomCropEvents
    /**
     * True while the user may draw; false after a stroke is accepted or a saved outline is
     * replayed.
     */
    private var shouldAllowDraw = true
    private var slideSize: PageSizeProtos.PageSize? = null
    //</editor-fold>

    //<editor-fold desc="Constructors">
    constructor(context: Context) : super(context)
    //</editor-fold>

    constructor(context: Context, slideSize: PageSizeProtos.PageSize, listener: PictureCustomCropEvents) : this(context) {
        this.slideSize = slideSize
        scribbleDrawData = ScribbleDrawingData().apply {
            paint.run {
                color = Color.parseColor("#FFFD54")
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                strokeWidth = 3f
            }
        }
        editorStateListener = listener
        // Hidden until startCustomCropMode makes it visible.
        visibility = GONE
    }

    //<editor-fold desc="Private Methods">
    private fun doesDrawnPointsFormALine(drawnPoints: List<PointF>): Boolean {
        return false
    }

    /**
     * Fits the slide into the view minus the margins, whichever side is tighter. Example: slide
     * 960x540, view 1000x700, margins 40 and 100 give a height-limited width of 600 × 1.78 ≈ 1067,
     * which is more than 960, so the scale is 960/960 = 1.0.
     */
    private fun getCurrentDeviceScale(viewWidth: Int, viewHeight: Int): Float {
        val slideSizeAspectRatio = slideSize!!.width / slideSize!!.height
        val horizontalPaddingAroundSlideEditor = context.resources.getDimension(R.dimen.sideMargin)
        val verticalPaddingAroundSlideEditor = context.resources.getDimension(R.dimen.bottomMargin)
        val maximumValidVerticalCoord = viewHeight - verticalPaddingAroundSlideEditor
        val maximumValidHorizontalCoord = viewWidth - horizontalPaddingAroundSlideEditor
        val slideWidthAspectHeight = maximumValidVerticalCoord * slideSizeAspectRatio

        return if (slideWidthAspectHeight > maximumValidHorizontalCoord) {
            maximumValidHorizontalCoord / slideSize!!.width
        } else {
            slideWidthAspectHeight / slideSize!!.width
        }
    }

    /**
     * Centres the scaled slide by splitting the leftover space equally. Example: scale 1, view
     * 1000x700, slide 960x540 gives (20, 80).
     */
    private fun getEditorContainerLocation(viewWidth: Int, viewHeight: Int): PointF {
        val leftOffsetWhichIsScaled = (viewWidth - deviceScale!! * slideSize!!.width) / 2
        val topOffsetWhichIsScaled = (viewHeight - deviceScale!! * slideSize!!.height) / 2
        return PointF(leftOffsetWhichIsScaled, topOffsetWhichIsScaled)
    }

    /**
     * Clears the points and timestamps and rewinds the path, but keeps the stroke paint.
     */
    private fun resetScribbleDrawingData() {
        scribbleDrawData.apply {
            drawPoints.clear()
            path.reset()
            timeStamps.clear()
            initialTime = 0L
        }
    }
    //</editor-fold">

    //<editor-fold desc="Public Methods">
    fun removeCustomCropMode() {
        // The background data is kept because it depends only on view size; shouldAllowDraw is
        // left as is until the next start sets it after layout.
        deviceScale = null
        shapeDrawData = null
        fakePictProps = null
        resetScribbleDrawingData()
        visibility = GONE
    }

    /*
    * With no or empty drawnData the user may draw a new outline
    * */
    fun startCustomCropMode(fakePictProps: PictureViewType.FakePicturePosition, drawnData: PictureViewType.CustomDrawnData?) {
        this.fakePictProps = fakePictProps
        resetScribbleDrawingData()

        // Scale and offset need the laid-out width and height. The listener removes itself on its
        // first laid-out pass, so the computation runs once per start call.
        viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (isLaidOut) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        /*After the view is laid-out, it is helpful to perform certain computations*/
                        deviceScale = getCurrentDeviceScale(width, height)
                        val editorContainerLocation = getEditorContainerLocation(width, height)
                        shapeDrawData = ShapeDrawingData(fakePictProps, deviceScale!!, drawnData, editorContainerLocation)
                        // With no saved outline the user may draw; otherwise the saved points are
                        // replayed onto the path and drawing stays off.
                        shouldAllowDraw =
                            if (drawnData == null || drawnData.data.isEmpty()) true
                            else {
                                false.also {
                                    for (index in drawnData.data.indices) {
                                        // Saved points are relative to the outline's minimum
                                        // corner, so adding minX and minY restores picture-local
                                        // coordinates.
                                        val globalCoord = drawnData.data[index].run {
                                            PointF(x + drawnData.minX, y + drawnData.minY)
                                        }
                                        // Flips in picture units, then scales to pixels and
                                        // offsets by the container and picture position, mirroring
                                        // transformPath so the stroke sits on the cut-out edge.
                                        val unrotatedFlippedCoord = PictureCustomCropUtil.getFlippedPoint(
                                            globalCoord, fakePictProps.flipH, fakePictProps.flipV, fakePictProps.width, fakePictProps.height
                                        ).run {
                                            x *= deviceScale!!
                                            y *= deviceScale!!
                                            x += (editorContainerLocation.x + fakePictProps.left * deviceScale!!)
                                            y += (editorContainerLocation.y + fakePictProps.top * deviceScale!!)
                                            this
                                        }
                                        val initialRotAngle = fakePictProps.rotAngle

                                        /*rotate around the centre of the picture*/
                                        val finalPointWithRotation = PictureCustomCropUtil.getRotatedPoint(
                                            unrotatedFlippedCoord,
                                            initialRotAngle,
                                            PointF(
                                                (editorContainerLocation.x + fakePictProps.left * deviceScale!!) + (fakePictProps.width * deviceScale!!) / 2,
                                                (editorContainerLocation.y + fakePictProps.top * deviceScale!!) + (fakePictProps.height * deviceScale!!) / 2
                                            )
                                        )
                                        scribbleDrawData.drawPoints.add(finalPointWithRotation)

                                        // The first point starts the path; every later point
                                        // extends it with a straight segment.
                                        if (index == 0) {
                                            scribbleDrawData.path.moveTo(finalPointWithRotation.x, finalPointWithRotation.y)
                                        } else {
                                            scribbleDrawData.path.lineTo(finalPointWithRotation.x, finalPointWithRotation.y)
                                        }
                                        if (index == drawnData.data.lastIndex) {
                                            return@also
                                        }
                                    }
                                }
                            }
                        invalidate()
                    }
                }
            }
        )
        // Becoming visible triggers the layout pass that the listener above waits for.
        visibility = VISIBLE
    }
    //</editor-fold>

    // method from the parent class
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (deviceScale == null) return
        // The offscreen layer confines the DST_OUT fills to this view's dimmed background instead
        // of the content behind it; restore composites the layer.
        canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        backgroundDrawData?.let { backgroundDrawData ->
            canvas.drawPath(backgroundDrawData.path, backgroundDrawData.paint)
        }
        shapeDrawData?.let { shapeDrawData ->
            shapeDrawData.shapeFillPath.forEach { path ->
                canvas.drawPath(path, shapeDrawData.shapeFillPaint)
            }
        }
        // An empty stroke is skipped.
        if (scribbleDrawData.drawPoints.isNotEmpty()) {
            canvas.drawPath(scribbleDrawData.path, scribbleDrawData.paint)
        }
        canvas.restore()
    }

    // method from the parent class
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Rebuilds a half-transparent black rectangle covering the whole view whenever the size
        // changes.
        super.onSizeChanged(w, h, oldw, oldh)
        val backgroundDrawingPaint = Paint().also { paint ->
            paint.run {
                color = Color.parseColor("#80000000")
                style = Paint.Style.FILL
            }
        }
        val backgroundDrawingPath = Path().also { path ->
            path.run {
                moveTo(0f, 0f)
                lineTo(w.toFloat(), 0f)
                lineTo(w.toFloat(), h.toFloat())
                lineTo(0f, h.toFloat())
                close()
            }
        }
        backgroundDrawData = BackgroundDrawingData(backgroundDrawingPath, backgroundDrawingPaint)
        invalidate()
    }

    // method from the parent class
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Keeps the parent from taking the gesture mid-stroke; returning true keeps events coming
        // even while drawing is blocked.
        this.parent.requestDisallowInterceptTouchEvent(true)
        if (shouldAllowDraw) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Each new touch-down discards any earlier stroke, so only one stroke exists
                    // at a time.
                    resetScribbleDrawingData()
                    // Timestamps are relative to touch-down, so the first one is always 0.
                    scribbleDrawData.initialTime = System.currentTimeMillis()
                    scribbleDrawData.timeStamps.add((System.currentTimeMillis() - scribbleDrawData.initialTime).toFloat())
                    scribbleDrawData.path.moveTo(event.x, event.y)
                    scribbleDrawData.drawPoints.add(PointF(event.x, event.y))
                }

                MotionEvent.ACTION_MOVE -> {
                    scribbleDrawData.timeStamps.add((System.currentTimeMillis() - scribbleDrawData.initialTime).toFloat())
                    scribbleDrawData.path.lineTo(event.x, event.y)
                    scribbleDrawData.drawPoints.add(PointF(event.x, event.y))
                }

                MotionEvent.ACTION_UP -> {
                    scribbleDrawData.timeStamps.add((System.currentTimeMillis() - scribbleDrawData.initialTime).toFloat())
                    scribbleDrawData.path.lineTo(event.x, event.y)
                    scribbleDrawData.drawPoints.add(PointF(event.x, event.y))
                    // Only one stroke is allowed per session unless it is rejected below.
                    shouldAllowDraw = false
                    if (fakePictProps != null && deviceScale != null) {
                        // Converts the screen points back into picture-relative data, using the
                        // same scale and container offset as the layout pass.
                        val pointsData = PictureCustomCropUtil.getPointsList(
                            fakePictProps!!, scribbleDrawData.drawPoints, deviceScale!!, getEditorContainerLocation(width, height)
                        )
                        val widthAndHeight = PictureCustomCropUtil.getWidthAndHeightOfPoints(pointsData.data)
                        // Rejects outlines whose bounding box is 30 or less on either side.
                        // Example: 25 by 200 is rejected, the listener gets empty data and drawing
                        // is enabled again.
                        if (widthAndHeight.x <= 30f || widthAndHeight.y <= 30f) {
                            resetScribbleDrawingData()
                            shouldAllowDraw = true
                            editorStateListener.onCompletelyDrawn(PictureViewType.CustomDrawnData(emptyList()))
                        } else if (doesDrawnPointsFormALine(pointsData.data)) {
                            resetScribbleDrawingData()
                            shouldAllowDraw = true
                            editorStateListener.onCompletelyDrawn(PictureViewType.CustomDrawnData(arrayListOf(PointF())))
                        } else {
                            // The accepted stroke stays on screen as drawn.
                            editorStateListener.onCompletelyDrawn(pointsData)
                        }
                    }
                }
            }
            // The view redraws after each event only while drawing is allowed.
            invalidate()
        }
        return true
    }
    //</editor-fold>
}
