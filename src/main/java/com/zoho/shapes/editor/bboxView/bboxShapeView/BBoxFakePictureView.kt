/*
 * Draws the crop overlay for a picture being cropped: the padded bounding box is filled with
 * half-transparent black except inside the picture's geometry outline, which is placed at the crop
 * rectangle and mirrored as the crop flags say. setCropPictureDimensions has to run before any
 * grid drawing, since it stores the crop rectangle, refreshes the snap grid lines and sets
 * gridCenter, which the non-aligned grid branch reads. Each onDraw rebuilds both paths from the
 * current offsets, size, translation and rotation, then lets the base class draw on top.
 * Translation snapping refreshes the grid lines from the crop rectangle first, and tap and
 * long-press gestures are left unhandled.
 */
package com.zoho.shapes.editor.bboxView.bboxShapeView

import Show.Fields
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import com.zoho.shapes.ShapeGeometryProtos
import com.zoho.shapes.build.PresetShapeProtos
import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.util.MathUtil
import com.zoho.shapes.util.PathGenerator
import com.zoho.shapes.util.PresetShapeCreator
import com.zoho.shapes.util.ShapeUtil
import kotlin.math.cos
import kotlin.math.sin

/**
 * The view takes extra constructor arguments, so the lint check for the standard view constructors
 * is silenced.
 */
@Suppress("ViewConstructor")
internal class BBoxFakePictureView(
    context: Context,
    shapeId: String,
    isSelectable: Boolean,
    isResizable: Boolean,
    private val geom: ShapeGeometryProtos.ShapeGeometry,
    connectorPointsMap: ConnectorPointsMap,
    gridLines: GridLines,
    zoom: Float,
    isRotatable: Boolean,
    iTalkToZoomView: ITalkToZoomView
) : BBoxShapeView(
    context, shapeId, isSelectable, isResizable, connectorPointsMap, gridLines, zoom, isRotatable,
    BBoxView.BBoxDesign.ANCHOR_ON_TOP, iTalkToZoomView
) {

    /**
     * Padded bounding-box rectangle that receives the dimmed fill; rebuilt on every draw.
     */
    private val fakePicturePath: Path = Path()
    /**
     * Geometry outline at the crop rectangle, clipped out of the dimmed fill so that region stays
     * undimmed.
     */
    private val cropPicturePath: Path = Path()
    /**
     * Crop rectangle and flips are set only by setCropPictureDimensions; until then they are zero
     * and false, giving a zero-sized crop outline.
     */
    private var cropPictureLeft: Float = 0f
    private var cropPictureTop: Float = 0f
    private var cropPictureWidth: Float = 0f
    private var cropPictureHeight: Float = 0f
    private var cropFlipH: Boolean = false
    private var cropFlipV: Boolean = false
    /**
     * Center of the padded bounding box, captured when the crop dimensions are set; being
     * lateinit, reading it before that throws.
     */
    private lateinit var gridCenter: PointF

    /**
     * Reused for the fake picture rectangle so onDraw does not allocate a RectF each frame.
     */
    private val rectF = RectF()

    init {
        // The anchor handle is hidden for this view.
        isAnchorVisible = false
    }

    override fun snapResize(deltaX: Float, deltaY: Float) = snapResizeAngular(deltaX, deltaY)

    override fun snapTranslate(deltaX: Float, deltaY: Float): Pair<Float, Float> {
        // Grid lines follow the crop rectangle, so they are refreshed before the angular snap uses
        // them.
        modifyGridLines()
        return snapTranslateAngular(deltaX, deltaY)
    }

    /**
     * Passes the crop rectangle to updateGridLines, shifted by the change that rotating the
     * box-center-to-crop-center offset by minus the view rotation causes. Example: box center
     * (100,100), crop center (110,100), rotation 90 gives offset (10,0), and angle -90 yields xT
     * -10 and yT -10.
     */
    private fun modifyGridLines() {
        val oldOriginX = (xOffset + bBoxPadding) + ((totalWidth - 2 * bBoxPadding) / 2f)
        val oldOriginY = (yOffset + bBoxPadding) + ((totalHeight - 2 * bBoxPadding) / 2f)
        val newOriginX = cropPictureLeft + (cropPictureWidth / 2f)
        val newOriginY = cropPictureTop + (cropPictureHeight / 2f)

        val translateX = newOriginX - oldOriginX
        val translateY = newOriginY - oldOriginY
        val xT = xTranslation(translateX, translateY, -rotation.toInt())
        val yT = yTranslation(translateX, translateY, -rotation.toInt())
        updateGridLines(cropPictureLeft + xT, cropPictureTop + yT, cropPictureWidth, cropPictureHeight)
    }

    private fun updateMaskPath() {
        updateFakePicturePath()
        updateCropPicturePath()
    }

    /**
     * Rotates each grid segment endpoint in place by the view rotation, about the padded box
     * center when alignToBBox is set or about gridCenter otherwise, then hands the lists to the
     * one-argument overload. Coordinates are copied first because set overwrites the point being
     * read.
     */
    override fun drawGridLines(hAndVGrids: Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>, alignToBBox: Boolean) {
        val hGridsToDraw = hAndVGrids.first
        val vGridsToDraw = hAndVGrids.second

        if (alignToBBox) {
            hGridsToDraw.forEach {
                val p1x = it.first.x
                val p1y = it.first.y
                val p2x = it.second.x
                val p2y = it.second.y
                it.first.set(
                    MathUtil.getRotatedValue(
                        rotation.toInt(),
                        p1x,
                        p1y,
                        (xOffset + bBoxPadding) + ((totalWidth - 2 * bBoxPadding) / 2f),
                        (yOffset + bBoxPadding) + ((totalHeight - 2 * bBoxPadding) / 2f)
                    )
                )
                it.second.set(
                    MathUtil.getRotatedValue(
                        rotation.toInt(),
                        p2x,
                        p2y,
                        (xOffset + bBoxPadding) + ((totalWidth - 2 * bBoxPadding) / 2f),
                        (yOffset + bBoxPadding) + ((totalHeight - 2 * bBoxPadding) / 2f)
                    )
                )
            }
            vGridsToDraw.forEach {
                val p1x = it.first.x
                val p1y = it.first.y
                val p2x = it.second.x
                val p2y = it.second.y
                it.first.set(
                    MathUtil.getRotatedValue(
                        rotation.toInt(),
                        p1x,
                        p1y,
                        (xOffset + bBoxPadding) + ((totalWidth - 2 * bBoxPadding) / 2f),
                        (yOffset + bBoxPadding) + ((totalHeight - 2 * bBoxPadding) / 2f)
                    )
                )
                it.second.set(
                    MathUtil.getRotatedValue(
                        rotation.toInt(),
                        p2x,
                        p2y,
                        (xOffset + bBoxPadding) + ((totalWidth - 2 * bBoxPadding) / 2f),
                        (yOffset + bBoxPadding) + ((totalHeight - 2 * bBoxPadding) / 2f)
                    )
                )
            }
        } else {
            hGridsToDraw.forEach {
                val p1x = it.first.x
                val p1y = it.first.y
                val p2x = it.second.x
                val p2y = it.second.y
                it.first.set(MathUtil.getRotatedValue(rotation.toInt(), p1x, p1y, gridCenter.x, gridCenter.y))
                it.second.set(MathUtil.getRotatedValue(rotation.toInt(), p2x, p2y, gridCenter.x, gridCenter.y))
            }
            vGridsToDraw.forEach {
                val p1x = it.first.x
                val p1y = it.first.y
                val p2x = it.second.x
                val p2y = it.second.y
                it.first.set(MathUtil.getRotatedValue(rotation.toInt(), p1x, p1y, gridCenter.x, gridCenter.y))
                it.second.set(MathUtil.getRotatedValue(rotation.toInt(), p2x, p2y, gridCenter.x, gridCenter.y))
            }
        }
        drawGridLines(Pair(hGridsToDraw, vGridsToDraw))
    }

    override fun onDraw(canvas: Canvas) {
        // Clears any path effect left on the shared paint so the dim fill is solid.
        paint.pathEffect = null
        // Paths depend on translation, rotation and size, so they are rebuilt every draw.
        updateMaskPath()
        paint.color = Color.BLACK
        // (0.5 * 255).toInt() truncates 127.5 to 127.
        paint.alpha = (0.5 * 255).toInt() //50% transparency
        paint.style = Paint.Style.FILL
        // Save and restore keep the clip from affecting what the base class draws afterwards.
        canvas.save()
        canvas.clipOutPath(cropPicturePath)
        canvas.drawPath(fakePicturePath, paint)
        canvas.restore()
        super.onDraw(canvas)
    }

    /**
     * These gesture handlers return false or do nothing, so the gestures are not consumed here.
     */
    override fun onDoubleTapEvent(motionEvent: MotionEvent): Boolean = false

    override fun onLongPress(motionEvent: MotionEvent) {
        // Do nothing
    }

    override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean = false

    /**
     * Stores the crop rectangle and flips, refreshes grid lines, then records gridCenter for
     * drawGridLines.
     */
    internal fun setCropPictureDimensions(
        cropPictureLeft: Float,
        cropPictureTop: Float,
        cropPictureWidth: Float,
        cropPictureHeight: Float,
        cropFlipH: Boolean,
        cropFlipV: Boolean
    ) {
        this.cropPictureLeft = cropPictureLeft
        this.cropPictureTop = cropPictureTop
        this.cropPictureWidth = cropPictureWidth
        this.cropPictureHeight = cropPictureHeight
        this.cropFlipH = cropFlipH
        this.cropFlipV = cropFlipV
        modifyGridLines()

        val gridCenterX = (xOffset + bBoxPadding) + ((totalWidth - 2 * bBoxPadding) / 2f)
        val gridCenterY = (yOffset + bBoxPadding) + ((totalHeight - 2 * bBoxPadding) / 2f)
        gridCenter = PointF(gridCenterX, gridCenterY)
    }

    /**
     * x part of the change a vector gets when rotated by angle degrees, i.e. rotated x minus
     * deltaX; angle 90 with (10,0) gives -10.
     */
    private fun xTranslation(deltaX: Float, deltaY: Float, angle: Int): Float =
        (((cos(Math.toRadians(angle.toDouble())) - 1) * deltaX) - sin(Math.toRadians(angle.toDouble())) * deltaY).toFloat()

    /**
     * y counterpart, rotated y minus deltaY; angle 90 with (10,0) gives 10.
     */
    private fun yTranslation(deltaX: Float, deltaY: Float, angle: Int): Float =
        (((cos(Math.toRadians(angle.toDouble())) - 1) * deltaY) + sin(Math.toRadians(angle.toDouble())) * deltaX).toFloat()

    private fun updateFakePicturePath() {
        fakePicturePath.reset()
        // In view-local coordinates, inset by bBoxPadding on every side.
        rectF.set(bBoxPadding, bBoxPadding, totalWidth - bBoxPadding, totalHeight - bBoxPadding)
        fakePicturePath.addRect(rectF, Path.Direction.CW)
    }

    private fun updateCropPicturePath() {
        cropPicturePath.reset()
        // Position of the crop's top-left relative to the view's translation, before rotation is
        // accounted for.
        val deltaX = cropPictureLeft - translationX
        val deltaY = cropPictureTop - translationY

        // The change caused by rotating the crop-center-to-view-center offset by minus the view
        // rotation is subtracted from that position.
        val xT = xTranslation(
            (translationX + (totalWidth / 2f)) - (cropPictureLeft + (cropPictureWidth / 2f)),
            (translationY + (totalHeight / 2f)) - (cropPictureTop + (cropPictureHeight / 2f)),
            -rotation.toInt()
        )

        val yT = yTranslation(
            (translationX + (totalWidth / 2f)) - (cropPictureLeft + (cropPictureWidth / 2f)),
            (translationY + (totalHeight / 2f)) - (cropPictureTop + (cropPictureHeight / 2f)),
            -rotation.toInt()
        )

        val path = getPath(deltaX - xT, deltaY - yT, cropPictureWidth, cropPictureHeight, cropFlipH, cropFlipV)
        // Every stroke path is merged into the single crop path that onDraw clips out.
        path.forEach { cropPicturePath.addPath(it) }
    }

    /**
     * Builds the geometry's stroke paths at shapeWidth by shapeHeight with origin 0,0, then moves
     * them by dx,dy and mirrors them for the flips; the returned paths are transformed in place.
     */
    private fun getPath(
        dx: Float,
        dy: Float,
        shapeWidth: Float,
        shapeHeight: Float,
        flipH: Boolean,
        flipV: Boolean
    ): List<Path> {
        val pathList =
            if (geom.type == Fields.GeometryField.ShapeGeometryType.PRESET) {
                val geometryPreset = geom.preset
                // Copy of the preset's modifiers; when empty, the defaults for that preset type
                // come from the preset shape map, keyed by the type's string form, and the cast
                // requires an entry to exist.
                val updatedModifiers = ArrayList(geometryPreset.modifiersList)
                if (updatedModifiers.size == 0) {
                    val presetGeom = PresetShapeCreator.getPresetShapesMap()[geometryPreset.type.toString()] as PresetShapeProtos.PresetShape
                    updatedModifiers.addAll(presetGeom.modifiersList)
                }
                val shapePath = PathGenerator.getPathInfo(
                    geometryPreset.type,
                    0f,
                    0f,
                    shapeWidth,
                    shapeHeight,
                    updatedModifiers,
                    0
                )
                shapePath.strokePaths
            } else {
                ShapeUtil.getPathInfo(geom.custom, shapeWidth, shapeHeight).strokePaths
            }

        // Translation comes first so the flip pivot is the shape's center after moving. Example:
        // width 100, dx 20 and flipH give pivot x 70, so x 20 maps to 120 and the outline still
        // spans 20 to 120.
        val matrix = Matrix()
        matrix.postTranslate(dx, dy)
        val scaleX = if (flipH) -1f else 1f
        val scaleY = if (flipV) -1f else 1f

        matrix.postScale(scaleX, scaleY, shapeWidth / 2f + dx, shapeHeight / 2f + dy)

        pathList.forEach { path ->
            path.transform(matrix)
        }

        return pathList
    }
}
