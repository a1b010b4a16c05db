/*
 * Bounding-box view for a connector that draws its two end anchors and modifier handles and
 * decides which of them a touch grabs. When snapping is on and modifiers push the connector's path
 * past its box, getModifierPaddingRectF works out the overflow, stores the left/top part in
 * mLeft/mTop and the layout is enlarged. Drawn anchors and rendering handles are then shifted by
 * that amount. obtainTouchMode undoes the shift and clears the padding before hit-testing. Each
 * end keeps a ConnectedConnectorInfo: an attached end is drawn as a square, and translating the
 * connector detaches both ends.
 */
package com.zoho.shapes.editor.bboxView.bboxConnectorView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint.Style
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent

import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxNewConnectorViewKt.drawSquare
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeView
import com.zoho.shapes.util.MathUtil

import kotlin.math.pow
import kotlin.math.sqrt

/**
 * The base view gets five times the given stroke width and a fixed ANCHOR_ON_TOP design.
 */
class BBoxNewConnectorView(context: Context, shapeId: String, shapeLock: Boolean, zOrder: Boolean,
                           connectorPointsMap: ConnectorPointsMap, gridLines: GridLines, strokeWidth: Float,
                           isSnapEnable: Boolean, iTalkToZoomView: ITalkToZoomView) :
    BBoxShapeView(context, shapeId, shapeLock, zOrder, connectorPointsMap, gridLines, strokeWidth * 5,
        isSnapEnable, BBoxView.BBoxDesign.ANCHOR_ON_TOP, iTalkToZoomView) {

    /**
     * Left/top overflow from modifiers, never positive once computed; it is subtracted from drawn
     * points and added back to touch points.
     */
    private var mLeft = 0f
    private var mTop = 0f

    /**
     * Attachment of each end; an empty shapeId means the end is free and is drawn as a circle.
     */
    val startConnectedConnectorInfo = ConnectedConnectorInfo()
    val endConnectedConnectorInfo = ConnectedConnectorInfo()
    private var currentPresetType = ""

    /**
     * After the base stores the handles, each rendering handle is moved by -mLeft/-mTop so it
     * lines up with the enlarged, padded layout.
     */
    override fun setHandles(handlesList: List<PointF>) {
        super.setHandles(handlesList)
        renderingHandles.forEach {
            it.x -= mLeft
            it.y -= mTop
        }
    }

    override fun setModifiers(modifiers: List<Float>) {
        super.setModifiers(modifiers)
        // Padding is only computed when snapping is enabled and there are modifiers; the call also
        // updates mLeft/mTop before the layout is grown.
        if (modifiers.isNotEmpty() && isSnapEnable) {
            val padding = getModifierPaddingRectF(modifiersList)
            modifierPaddingRectF.set(padding)

            updateLayoutParams(padding)
        }
    }

    /**
     * Drawing takes two passes over the same shapes: a filled pass (blue anchors, or gray when
     * locked, and yellow modifiers) and then an outline pass (white anchors, black modifiers).
     * Modifiers are hidden in both passes while resizing.
     */
    override fun onDraw(canvas: Canvas) {
        val radius = radiusDisp
        paint.color = Color.parseColor("#6F6F6F")
        paint.strokeWidth = strokeWidth
        if (!shapeLock) {
            paint.color = Color.parseColor("#0A88FB")
        } else {
            paint.color = Color.GRAY
        }
        paint.style = Style.FILL
        drawBboxPoints(canvas, radius)
        paint.color = Color.YELLOW
        paint.alpha = 200
        if (!isResizing) {
            drawModifiers(canvas, radius)
        }
        paint.style = Style.STROKE
        paint.color = Color.WHITE
        paint.strokeWidth = strokeWidth
        drawBboxPoints(canvas, radius)
        paint.color = Color.BLACK
        if (!isResizing) {
            drawModifiers(canvas, radius)
        }
    }

    private fun drawBboxPoints(canvas: Canvas, radius: Float) {
        val startPoint = getStartPoint()
        if (startConnectedConnectorInfo.shapeId.isNotEmpty()) {
            // The square's side is sqrt(pi)*radius, so its area equals the circle's: for radius 10
            // the side is about 17.72 and both areas are about 314.
            val length = sqrt(Math.PI).toFloat() * radius
            val colorBeforeAnchorDot = paint.color
            val styleBeforeAnchorDot = paint.style
            // Only the filled pass turns an attached anchor red and restores the colour
            // afterwards; the outline pass keeps its current colour.
            if (styleBeforeAnchorDot == Style.FILL) {
                paint.color = Color.RED
            }
            drawSquare(canvas, startPoint.x, startPoint.y, length, paint)
            if (paint.style == Style.FILL) {
                paint.color = colorBeforeAnchorDot
            }
        } else {
            canvas.drawCircle(startPoint.x, startPoint.y, radius, paint)
        }
        val endPoint = endPoint
        if (endConnectedConnectorInfo.shapeId.isNotEmpty()) {
            val length = sqrt(Math.PI).toFloat() * radius
            val colorBeforeAnchorDot = paint.color
            val styleBeforeAnchorDot = paint.style
            if (styleBeforeAnchorDot == Style.FILL) {
                paint.color = Color.RED
            }
            drawSquare(canvas, endPoint.x, endPoint.y, length, paint)
            if (paint.style == Style.FILL) {
                paint.color = colorBeforeAnchorDot
            }
        } else {
            canvas.drawCircle(endPoint.x, endPoint.y, radius, paint)
        }
    }

    /**
     * The start corner follows the flips: top-left with no flip, bottom-left with flipV, top-right
     * with flipH and bottom-right with both. It is inset by bBoxPadding and shifted by the
     * modifier overflow.
     */
    private fun getStartPoint(): PointF {
        val point: PointF
        if (!flipH && !flipV) {
            point = PointF(bBoxPadding, bBoxPadding)
        } else if (!flipH && flipV) {
            point = PointF(bBoxPadding, totalHeight - bBoxPadding)
        } else if (flipH && !flipV) {
            point = PointF(totalWidth - bBoxPadding, bBoxPadding)
        } else {
            point = PointF(totalWidth - bBoxPadding, totalHeight - bBoxPadding)
        }
        point.x -= mLeft
        point.y -= mTop
        return point
    }

    /**
     * Always the corner diagonally opposite the start point, shifted the same way.
     */
    private val endPoint: PointF
        get() {
            val point: PointF
            if (!flipH && !flipV) {
                point = PointF(totalWidth - bBoxPadding, totalHeight - bBoxPadding)
            } else if (!flipH && flipV) {
                point = PointF(totalWidth - bBoxPadding, bBoxPadding)
            } else if (flipH && !flipV) {
                point = PointF(bBoxPadding, totalHeight - bBoxPadding)
            } else {
                point = PointF(bBoxPadding, bBoxPadding)
            }
            point.x = point.x - mLeft
            point.y = point.y - mTop
            return point
        }

    // Extra space needed around the bbox for modifiers that push the connector outside its bounds
    private fun getModifierPaddingRectF(modifiersList: List<Float>): RectF {
        var finalLeft = 0f
        var finalTop = 0f
        var finalRight = 0f
        var finalBottom = 0f
        if (modifiersList.isNotEmpty()) {
            // Only elbow and curved connectors are checked. The number of modifiers read is the
            // last character of the geometry type minus 2, so a type ending in 4 reads two
            // modifiers.
            if (shapeGeometryType.contains("ELBOW_CONNECTOR") || shapeGeometryType.contains("CURVED_CONNECTOR")) {
                val length = shapeGeometryType.last().toString().toInt() - 2
                for (i in 0 until length) {
                    val telCu = modifiersList[i]
                    // Even-indexed modifiers are fractions of the inner width and odd ones
                    // fractions of the inner height. Values below 0 or above 1 fall outside the
                    // box. For an inner width of 200, -0.25 gives finalLeft -50 and 1.5 gives
                    // finalRight 100; only the largest overflow on each side is kept.
                    if (i % 2 == 0) {
                        if (telCu < 0f) {
                            val finalCurrent = (totalWidth - bBoxPadding * 2) * telCu
                            if (finalLeft > finalCurrent) {
                                finalLeft = finalCurrent
                            }
                        } else if (telCu > 1f) {
                            val finalCurrent = (totalWidth - bBoxPadding * 2) * (telCu - 1f)
                            if (finalRight < finalCurrent) {
                                finalRight = finalCurrent
                            }
                        }
                    } else {
                        if (telCu < 0f) {
                            val finalCurrent = (totalHeight - bBoxPadding * 2) * telCu
                            if (finalTop > finalCurrent) {
                                finalTop = finalCurrent
                            }
                        } else if (telCu > 1f) {
                            val finalCurrent = (totalHeight - bBoxPadding * 2) * (telCu - 1f)
                            if (finalBottom < finalCurrent) {
                                finalBottom = finalCurrent
                            }
                        }
                    }
                }
            }
        }
        // A flip mirrors the side that overflows, so the sides swap and change sign to keep
        // left/top ≤ 0 and right/bottom ≥ 0. For example, left -50 and right 0 become left 0 and
        // right 50 under flipH.
        if (flipH) {
            val swap = -finalLeft
            finalLeft = -finalRight
            finalRight = swap
        }
        if (flipV) {
            val swap = -finalTop
            finalTop = -finalBottom
            finalBottom = swap
        }

        mLeft = finalLeft
        mTop = finalTop

        // Growing the box unevenly moves its centre, which is the rotation pivot. The box corner
        // is rotated with the old centre and reverted with the new one, so the padding makes up
        // for that shift. With rotation 0 the result is simply (finalLeft, finalTop, finalRight,
        // finalBottom).
        val translatedPointOld = PointF(bBoxPadding + xOffset + (totalWidth - bBoxPadding * 2) / 2f, bBoxPadding + yOffset + (totalHeight - bBoxPadding * 2) / 2f)

        val rotatedPointOld = MathUtil.getRotatedValue(rotation.toInt(), bBoxPadding + xOffset, bBoxPadding + yOffset, translatedPointOld.x, translatedPointOld.y)
        val translatedPointNew = PointF(bBoxPadding + xOffset + finalLeft + (totalWidth - bBoxPadding * 2 + finalRight - finalLeft) / 2f, bBoxPadding + yOffset + finalTop + (totalHeight - bBoxPadding * 2 + finalBottom - finalTop) / 2f)
        val rotatedPointNew = MathUtil.getRotatedValue(rotation.toInt(), translatedPointNew.x, translatedPointNew.y, translatedPointOld.x, translatedPointOld.y)

        val revertedRotatedLeftTopPoint = MathUtil.getRotatedValue(-rotation.toInt(), rotatedPointOld.x, rotatedPointOld.y, rotatedPointNew.x, rotatedPointNew.y)
        val paddingLeft = revertedRotatedLeftTopPoint.x - xOffset - bBoxPadding + finalLeft
        val paddingTop = revertedRotatedLeftTopPoint.y - yOffset - bBoxPadding + finalTop
        return RectF(paddingLeft, paddingTop, finalRight + paddingLeft - finalLeft, finalBottom + paddingTop - finalTop)
    }

    /**
     * The modifier shift is reversed first: handles and offsets go back, the padding is cleared
     * and the touch point is moved into unpadded coordinates. mLeft/mTop are then zeroed so later
     * drawing is not shifted twice. A hit needs a distance under twice radiusTouch, and the
     * nearest candidate wins.
     */
    override fun obtainTouchMode(event: MotionEvent): BBoxTouchMode {
        renderingHandles.forEach {
            it.x += mLeft
            it.y += mTop
        }
        xOffset -= modifierPaddingRectF.left
        yOffset -= modifierPaddingRectF.top
        modifierPaddingRectF.set(0f, 0f, 0f, 0f)
        val touchPointF = PointF(event.x + mLeft, event.y + mTop)

        mLeft = 0f
        mTop = 0f
        var mode = BBoxTouchMode.NONE
        var dist = Float.MAX_VALUE
        val radiusDouble = radiusTouch * 2
        for (i in 0 until renderingHandles.size) {
            val jumpDis = sqrt(((touchPointF.x - (renderingHandles[i].x + bBoxPadding)).pow(2f) + (touchPointF.y - (renderingHandles[i].y + bBoxPadding)).pow(2f)))
            if (radiusDouble > jumpDis && jumpDis < dist) {
                // Handle indices 0 to 3 map to the four modifier modes. Any further handle yields
                // NONE even when it is the nearest.
                when (i) {
                    0 -> mode = BBoxTouchMode.MODIFIER_FIRST
                    1 -> mode = BBoxTouchMode.MODIFIER_SECOND
                    2 -> mode = BBoxTouchMode.MODIFIER_THIRD
                    3 -> mode = BBoxTouchMode.MODIFIER_FOURTH
                    else -> mode = BBoxTouchMode.NONE
                }
                dist = jumpDis
            }
        }

        // With exactly one flip the anchors sit at top-right and bottom-left; otherwise they sit
        // at top-left and bottom-right. An anchor closer than every handle overrides a modifier
        // hit.
        if ((flipH && !flipV) || (!flipH && flipV)) {
            var jumpDis = sqrt(((touchPointF.x - (totalWidth - bBoxPadding)).pow(2f) + (touchPointF.y - bBoxPadding).pow(2f)))
            if (radiusDouble > jumpDis && jumpDis < dist) {
                mode = BBoxTouchMode.TOP_RIGHT
                dist = jumpDis
            }
            jumpDis = sqrt(((touchPointF.x - bBoxPadding).pow(2f) + (touchPointF.y - (totalHeight - bBoxPadding)).pow(2f)))
            if (radiusDouble > jumpDis && jumpDis < dist) {
                mode = BBoxTouchMode.BOTTOM_LEFT
            }
        } else {
            var jumpDis = sqrt(((touchPointF.x - bBoxPadding).pow(2f) + (touchPointF.y - bBoxPadding).pow(2f)))
            if (radiusDouble > jumpDis && jumpDis < dist) {
                mode = BBoxTouchMode.TOP_LEFT
                dist = jumpDis
            }
            jumpDis = sqrt(((touchPointF.x - (totalWidth - bBoxPadding)).pow(2f) + (touchPointF.y - (totalHeight - bBoxPadding)).pow(2f)))
            if (radiusDouble > jumpDis && jumpDis < dist) {
                mode = BBoxTouchMode.BOTTOM_RIGHT
            }
        }

        // When nothing was hit, the layout is restored without padding, because the padding was
        // cleared above.
        if (mode == BBoxTouchMode.NONE) {
            updateLayoutParams()
        }
        return mode
    }

    override fun snapResize(deltaX: Float, deltaY: Float): Pair<Float, Float> {
        val connectedConnectorInfo: ConnectedConnectorInfo
        // Unflipped, the left corners hold the start end and the right corners the end end. flipH
        // swaps them, while flipV leaves left and right unchanged. Rotation snaps nothing, and any
        // other mode throws.
        when (bBoxTouchMode) {
            BBoxTouchMode.TOP_LEFT -> connectedConnectorInfo = if (flipH) endConnectedConnectorInfo else startConnectedConnectorInfo
            BBoxTouchMode.TOP_RIGHT -> connectedConnectorInfo = if (flipH) startConnectedConnectorInfo else endConnectedConnectorInfo
            BBoxTouchMode.BOTTOM_LEFT -> connectedConnectorInfo = if (flipH) endConnectedConnectorInfo else startConnectedConnectorInfo
            BBoxTouchMode.BOTTOM_RIGHT -> connectedConnectorInfo = if (flipH) startConnectedConnectorInfo else endConnectedConnectorInfo
            BBoxTouchMode.ROTATE -> return Pair(0f, 0f)
            else -> throw Exception("connector bboxTouchMode is $bBoxTouchMode, which is in incorrect")
        }
        return snapResizeConnector(deltaX, deltaY, connectedConnectorInfo)
    }

    /**
     * Moving the whole connector detaches both ends and applies the delta without snapping.
     */
    override fun snapTranslate(deltaX: Float, deltaY: Float): Pair<Float, Float> {
        removeConnectedConnectors()
        return Pair(deltaX, deltaY)
    }

    /**
     * These values match the ConnectedConnectorInfo defaults, which mark an end as free.
     */
    private fun removeConnectedConnectors() {
        startConnectedConnectorInfo.connectorIndex = -1
        startConnectedConnectorInfo.shapeId = ""
        endConnectedConnectorInfo.connectorIndex = -1
        endConnectedConnectorInfo.shapeId = ""
    }

    @Deprecated("to be removed shortly")
    internal fun getCurrentPresetType(): String {
        // Falls back to the geometry type while no preset type is set.
        if (currentPresetType.isEmpty()) {
            return shapeGeometryType
        }
        return currentPresetType
    }
}
