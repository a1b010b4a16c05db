/*
 * Draws the selection box for cropping a picture: the shape's outline fitted into the padded box,
 * L-shaped corner handles, and bar handles at the edge midpoints. onDraw strokes the outline paths
 * from the path property in grey. It then draws the handles twice through drawBBoxPoints, first
 * filled yellow and then outlined in black, and restores the paint's path effect at the end. The
 * path property rebuilds the outline from preset or custom geometry on every read, then moves and
 * mirrors it to match the box and its flips. Long press, single tap and double tap are left
 * unhandled, and the anchor is hidden from construction.
 */
package com.zoho.shapes.editor.bboxView.bboxShapeView

import Show.Fields

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent

import com.zoho.shapes.ShapeGeometryProtos
import com.zoho.shapes.build.PresetShapeProtos
import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.util.PathGenerator
import com.zoho.shapes.util.PresetShapeCreator
import com.zoho.shapes.util.ShapeUtil

class BBoxCropPictureView(
    context: Context,
    shapeId: String,
    isSelected: Boolean,
    isMovable: Boolean,
    private val geom: ShapeGeometryProtos.ShapeGeometry,
    connectorPointsMap: ConnectorPointsMap,
    gridLines: GridLines,
    scale: Float,
    isAnchorable: Boolean,
    iTalkToZoomView: ITalkToZoomView
) : BBoxShapeView(
    context,
    shapeId,
    isSelected,
    isMovable,
    connectorPointsMap,
    gridLines,
    scale,
    isAnchorable,
    BBoxView.BBoxDesign.ANCHOR_ON_TOP,
    iTalkToZoomView
) {
    init {
        isAnchorVisible = false
    }

    /**
     * Builds four closed L-shaped polygons, one per corner. Each is w thick with arms 2w long, and
     * its outer corner sits w/2 outside the padded box so the handle straddles the box line. For w
     * = 10 and bBoxPadding 20, the top-left L runs through (15,15), (35,15), (35,25), (25,25),
     * (25,35) and (15,35).
     */
    private fun getCornerLShapedPath(w: Float): Path {
        val path = Path()
        path.moveTo(bBoxPadding - w / 2, bBoxPadding - w / 2)
        path.lineTo(bBoxPadding - w / 2 + 2 * w, bBoxPadding - w / 2)
        path.lineTo(bBoxPadding - w / 2 + 2 * w, bBoxPadding - w / 2 + w)
        path.lineTo(bBoxPadding - w / 2 + 2 * w - w, bBoxPadding - w / 2 + w)
        path.lineTo(bBoxPadding - w / 2 + 2 * w - w, bBoxPadding - w / 2 + w + w)
        path.lineTo(bBoxPadding - w / 2 + 2 * w - w - w, bBoxPadding - w / 2 + w + w)
        path.close()

        // The other three corners trace the same outline rotated, each starting from its own outer
        // corner.
        path.moveTo(totalWidth - bBoxPadding + w / 2, bBoxPadding - w / 2)
        path.lineTo(totalWidth - bBoxPadding + w / 2, bBoxPadding + w + w - w / 2)
        path.lineTo(totalWidth - bBoxPadding + w / 2 - w, bBoxPadding + w + w - w / 2)
        path.lineTo(totalWidth - bBoxPadding + w / 2 - w, bBoxPadding + w - w / 2)
        path.lineTo(totalWidth - bBoxPadding + w / 2 - w - w, bBoxPadding + w - w / 2)
        path.lineTo(totalWidth - bBoxPadding + w / 2 - w - w, bBoxPadding + w - w - w / 2)
        path.close()

        path.moveTo(totalWidth - bBoxPadding + w / 2, totalHeight - bBoxPadding + w / 2)
        path.lineTo(totalWidth - bBoxPadding + w / 2 - 2 * w, totalHeight - bBoxPadding + w / 2)
        path.lineTo(totalWidth - bBoxPadding + w / 2 - 2 * w, totalHeight - bBoxPadding + w / 2 - w)
        path.lineTo(totalWidth - bBoxPadding + w / 2 - 2 * w + w, totalHeight - bBoxPadding + w / 2 - w)
        path.lineTo(totalWidth - bBoxPadding + w / 2 - 2 * w + w, totalHeight - bBoxPadding + w / 2 - w - w)
        path.lineTo(totalWidth - bBoxPadding + w / 2 - 2 * w + w + w, totalHeight - bBoxPadding + w / 2 - w - w)
        path.close()

        path.moveTo(bBoxPadding - w / 2, totalHeight - bBoxPadding + w / 2)
        path.lineTo(bBoxPadding - w / 2, totalHeight - bBoxPadding + w / 2 - 2 * w)
        path.lineTo(bBoxPadding - w / 2 + w, totalHeight - bBoxPadding + w / 2 - 2 * w)
        path.lineTo(bBoxPadding - w / 2 + w, totalHeight - bBoxPadding + w / 2 - 2 * w + w)
        path.lineTo(bBoxPadding - w / 2 + w + w, totalHeight - bBoxPadding + w / 2 - 2 * w + w)
        path.lineTo(
            bBoxPadding - w / 2 + w + w,
            totalHeight - bBoxPadding + w / 2 - 2 * w + w + w
        )
        path.close()
        return path
    }

    /**
     * Draws an axis-aligned w by h rectangle centred on (cx, cy).
     */
    private fun drawRectangle(canvas: Canvas, w: Float, h: Float, cx: Float, cy: Float, paint: Paint) {
        canvas.drawRect(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2, paint)
    }

    /**
     * Long press does nothing, and the tap callbacks return false, so this view leaves those
     * gestures unconsumed.
     */
    override fun onLongPress(motionEvent: MotionEvent) {}
    override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTapEvent(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onDraw(canvas: Canvas) {
        val radius = radiusDisp
        paint.color = Color.parseColor("#6F6F6F")
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        for (p in path) {
            canvas.drawPath(p, paint)
        }
        // The current path effect is saved and cleared so the handles draw solid. It is restored
        // at the end, leaving the paint as the outline pass found it.
        val pathEffect = paint.pathEffect
        paint.color = Color.YELLOW
        paint.style = Paint.Style.FILL
        paint.pathEffect = null
        // The yellow fill goes down first, then the black stroke over the same shapes gives each
        // handle a black border.
        drawBBoxPoints(canvas, radius)
        paint.style = Paint.Style.STROKE
        paint.color = Color.BLACK
        paint.strokeWidth = strokeWidth
        drawBBoxPoints(canvas, radius)
        paint.pathEffect = pathEffect
    }

    private fun drawBBoxPoints(canvas: Canvas, radius: Float) {
        // w comes from the handle radius and sets the thickness of every handle; the midpoint bars
        // are 3w long.
        val w = radius * 1.772f / 2
        canvas.drawPath(getCornerLShapedPath(w), paint)
        // Top and bottom bars are drawn only when the width exceeds four paddings. With
        // bBoxPadding 20, a box 70 wide gets none, while one 100 wide does.
        if (totalWidth > 4 * bBoxPadding) {
            drawRectangle(
                canvas,
                3 * w,
                w,
                totalWidth / 2,
                bBoxPadding,
                paint
            )
            drawRectangle(
                canvas,
                3 * w,
                w,
                totalWidth / 2,
                totalHeight - bBoxPadding,
                paint
            )
        }
        // The same check on height governs the left and right bars, which stand upright because w
        // and 3w are swapped.
        if (totalHeight > 4 * bBoxPadding) {
            drawRectangle(
                canvas,
                w,
                3 * w,
                bBoxPadding,
                totalHeight / 2,
                paint
            )
            drawRectangle(
                canvas,
                w,
                3 * w,
                totalWidth - bBoxPadding,
                totalHeight / 2,
                paint
            )
        }
    }

    /**
     * This is recomputed on every read, so each onDraw regenerates the geometry at the current
     * size.
     */
    private val path: List<Path>
        get() {
            val path: List<Path>
            path = if (geom.type == Fields.GeometryField.ShapeGeometryType.PRESET) {
                val preset = geom.preset
                val modifiers = ArrayList(preset.modifiersList)
                // A preset with no stored modifiers takes the modifiers of the same preset type
                // from PresetShapeCreator's map.
                if (modifiers.size == 0) {
                    val presetShape = PresetShapeCreator.getPresetShapesMap()[preset.type.toString()] as PresetShapeProtos.PresetShape
                    modifiers.addAll(presetShape.modifiersList)
                }
                // Paths are generated at the origin for the inner size, which is the total minus
                // one padding on each side.
                PathGenerator.getPathInfo(
                    preset.type,
                    0F,
                    0F,
                    totalWidth - 2 * bBoxPadding,
                    totalHeight - 2 * bBoxPadding,
                    modifiers,
                    0
                ).strokePaths
            } else {
                val geometry = geom.custom
                ShapeUtil.getPathInfo(
                    geometry,
                    totalWidth - 2 * bBoxPadding,
                    totalHeight - 2 * bBoxPadding
                ).strokePaths
            }
            val matrix = Matrix()
            // The path is translated first, then mirrored about the view centre. For totalWidth
            // 200 and padding 20, an x range of 0 to 160 moves to 20 to 180, and flipH maps x to
            // 200 - x, so the range becomes 180 to 20 and stays inside the box.
            matrix.postTranslate(bBoxPadding, bBoxPadding)
            val sx = if (flipH) -1f else 1f
            val sy = if (flipV) -1f else 1f
            matrix.postScale(sx, sy, totalWidth / 2, totalHeight / 2)

            for (p in path) {
                // Each path is transformed in place before the list is returned.
                p.transform(matrix)
            }
            return path
        }
}
