package com.zoho.shapes.editor.bboxView.bboxShapeView

import android.graphics.PointF
import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ZoomCoordinateHelper
import com.zoho.shapes.editor.divideByZoomScale
import com.zoho.shapes.util.MathUtil
import java.util.TreeMap
import kotlin.math.absoluteValue

class SnapHandler(
    private val iTalkToZoomView: ITalkToZoomView,
    private val connectorPointsMap: ConnectorPointsMap,
    private val gridLines: GridLines,
    private var snapVolume: Float,
    private val radiusDisp: Float,
) {

    private var initialWidth = 0f
    private var initialHeight = 0f

    private var hResizeAllowance = 0f
    private var vResizeAllowance = 0f
    private var hCropMoveAllowance = 0f
    private var vCropMoveAllowance = 0f
    private var hMoveAllowance = 0f
    private var vMoveAllowance = 0f
    private var hResizeAllowanceAsp = 0f
    private var vResizeAllowanceAsp = 0f
    private var hResizeAllowanceEmbed = 0f
    private var vResizeAllowanceEmbed = 0f
    private var hResizeAllowanceConnector = 0f
    private var vResizeAllowanceConnector = 0f
    private var angularAllowance = 0f

    private var rotation = 0f
    private var bBoxPadding = 0f
    private var xOffset = 0f
    private var yOffset = 0f
    private var maintainAspectRatio = false
    private var minEmbededWidth = 0f
    private var minEmbededHeight = 0f
    private var bBoxTouchModeSR: BBoxView.BBoxTouchMode? = null
    private var xOffsetSR = 0f
    private var yOffsetSR = 0f
    private var totalWidthSR = 0f
    private var totalHeightSR = 0f
    private var totalWidthDuplicateSR = 0f
    private var totalHeightDuplicateSR = 0f
    private var flipHSR = false
    private var flipVSR = false


    private fun nearestGrid(
        coordinate : Float,
        treeMap: TreeMap<Float, Pair<Float, Float>>,
        gridRangeVolume: Float = snapVolume
    ) : MutableMap.MutableEntry<Float, Pair<Float, Float>>? {
        // ceilingEntry and floorEntry both return the exact key when the coordinate sits on a grid
        // line, so both distances are zero and either entry may win.
        val gridInfo1 = treeMap.ceilingEntry(coordinate)
        val gridInfo2 = treeMap.floorEntry(coordinate)
        return when {
            (gridInfo1 != null && gridInfo2 != null) -> {
                val distance1 = gridInfo1.key - coordinate
                val distance2 = coordinate - gridInfo2.key
                // On a tie the floor entry wins because the comparison is strict.
                val minDistance = if (distance1 < distance2) gridInfo1 else gridInfo2
                // The snap range is in screen pixels; dividing by the zoom scale turns it into
                // canvas units, so at zoom 2 a volume of 10 accepts lines within 5 units.
                val tolerance = divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", gridRangeVolume)
                if ((minDistance.key - coordinate).absoluteValue <= tolerance)
                    minDistance
                else null
            }

            (gridInfo1 != null || gridInfo2 != null) -> {
                val minDistance = gridInfo1 ?: gridInfo2
                val tolerance = divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", gridRangeVolume)
                if ((minDistance!!.key - coordinate).absoluteValue <= tolerance)
                    minDistance
                else null
            }

            else -> null
        }
    }

    /**
     * Picks the closest snap among four candidate grid entries during an aspect-locked horizontal
     * resize, returning vertical and horizontal guide lines and storing the winning delta in
     * hResizeAllowance.
     */
    private fun nearestGrid(
        hGridInfo: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        hGridInfo1: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        hGridInfo2: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        hGridInfo3: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        vGridPos: Float,
        vGridPos1: Float,
        vGridPos2: Float,
        vGridPos3: Float,
        hRange: Pair<Float, Float>,
        hRange1: Pair<Float, Float>,
        flipH: Boolean
    ): Pair<ArrayList<Pair<Float, Pair<Float, Float>>>, ArrayList<Pair<Float, Pair<Float, Float>>>> {
        val vertLines = arrayListOf<Pair<Float, Pair<Float, Float>>>()
        val horiLines = arrayListOf<Pair<Float, Pair<Float, Float>>>()
        // Rotation is compared exactly with 90 and 270; any other angle, including 89.99, falls
        // through to the unrotated dimensions.
        val actualH = if (rotation == 90F || rotation == 270F) initialHeight else initialWidth
        val actualW = if (!(rotation == 90f || rotation == 270f)) initialHeight else initialWidth
        var minAllow = 0f
        // actualH and actualW are swapped against their names when rotation is 90 or 270, so this
        // ratio is height over width of the unrotated box; it converts a horizontal snap delta
        // into the matching vertical one under aspect-ratio resize.
        val aspectRatio = actualH / actualW
        hGridInfo2?.let {
            vertLines.add(Pair(it.key, modifiedRange(it.value, hRange)))
            // The first candidate sets the baseline delta without doubling, unlike the one below.
            minAllow = (vGridPos2 - it.key)
        }
        hGridInfo?.let {
            when {
                vertLines.size > 0 -> {
                    when {
                        ((vGridPos - it.key) * 2 - minAllow).absoluteValue < 0.005f -> vertLines.add(
                            Pair(it.key, modifiedRange(it.value, hRange))
                        )

                        ((vGridPos - it.key) * 2).absoluteValue < minAllow.absoluteValue -> {
                            vertLines.clear()
                            vertLines.add(Pair(it.key, modifiedRange(it.value, hRange)))
                            minAllow = (vGridPos - it.key) * 2
                        }
                    }
                }

                else -> {
                    vertLines.add(Pair(it.key, modifiedRange(it.value, hRange)))
                    minAllow = (vGridPos - it.key) * 2
                }
            }
        }
        minAllow *= aspectRatio
        when {
            // The sign is inverted unless flipped so the vertical delta points in the same
            // direction as the box's growth.
            !flipH -> -minAllow
            else -> minAllow
        }.let {
            minAllow = it
        }
        hGridInfo3?.let {
            when {
                vertLines.size > 0 -> {
                    when {
                        ((vGridPos3 - it.key) - minAllow).absoluteValue < 0.005f -> horiLines.add(
                            Pair(it.key, modifiedRange(it.value, hRange1))
                        )

                        (vGridPos3 - it.key).absoluteValue < minAllow.absoluteValue -> {
                            // A closer horizontal snap discards the vertical candidates but keeps
                            // any horizontal ones already collected.
                            vertLines.clear()
                            horiLines.add(Pair(it.key, modifiedRange(it.value, hRange1)))
                            minAllow = (vGridPos3 - it.key)
                        }
                    }
                }

                else -> {
                    horiLines.add(Pair(it.key, modifiedRange(it.value, hRange1)))
                    minAllow = (vGridPos3 - it.key)
                }
            }
        }
        hGridInfo1?.let {
            when {
                // With no earlier candidate this entry wins outright and sets the delta.
                vertLines.size <= 0 && horiLines.size <= 0 -> {
                    horiLines.add(Pair(it.key, modifiedRange(it.value, hRange1)))
                    minAllow = (vGridPos1 - it.key) * 2
                }

                else -> {
                    when {
                        ((vGridPos1 - it.key) * 2 - minAllow).absoluteValue < 0.005f -> horiLines.add(
                            Pair(it.key, modifiedRange(it.value, hRange1))
                        )

                        ((vGridPos1 - it.key) * 2).absoluteValue < minAllow.absoluteValue -> {
                            // A strictly closer match replaces every collected line, both vertical
                            // and horizontal.
                            vertLines.clear()
                            horiLines.clear()
                            horiLines.add(Pair(it.key, modifiedRange(it.value, hRange1)))
                            minAllow = (vGridPos1 - it.key) * 2
                        }
                    }
                }
            }
        }
        // Only the horizontal allowance is written here, even when a horizontal guide won.
        hResizeAllowance = minAllow

        return Pair(vertLines, horiLines)
    }

    /**
     * Vertical or horizontal counterpart of the resize snap above; isVertical selects which range
     * applies to which candidate group and which allowance is written.
     */
    private fun nearestGrid(
        hGridInfo: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        hGridInfo1: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        hGridInfo2: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        hGridInfo3: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        vGridPos: Float,
        vGridPos1: Float,
        vGridPos2: Float,
        vGridPos3: Float,
        hRange: Pair<Float, Float>,
        hRange1: Pair<Float, Float>,
        isVertical: Boolean,
        isFlipV: Boolean
    ): Pair<ArrayList<Pair<Float, Pair<Float, Float>>>, ArrayList<Pair<Float, Pair<Float, Float>>>> {
        val vertLines = arrayListOf<Pair<Float, Pair<Float, Float>>>()
        val horiLines = arrayListOf<Pair<Float, Pair<Float, Float>>>()
        var minAllow = 0f
        val actualH = if (rotation == 90F || rotation == 270F) initialHeight else initialWidth
        val actualW = if (!(rotation == 90f || rotation == 270f)) initialHeight else initialWidth
        val aspectRatio = actualH / actualW
        val range1 = if (isVertical) hRange1 else hRange
        val range2 = if (isVertical) hRange else hRange1
        hGridInfo2?.let {
            horiLines.add(Pair(it.key, modifiedRange(it.value, range1)))
            // The baseline is negated so it compares against later candidates in the same sign
            // convention.
            minAllow = -(vGridPos2 - it.key)
        }
        hGridInfo3?.let {
            when {
                horiLines.size > 0 -> {
                    when {
                        ((vGridPos3 - it.key) - minAllow).absoluteValue < 0.005f -> horiLines.add(
                            Pair(it.key, modifiedRange(it.value, range1))
                        )

                        (vGridPos3 - it.key).absoluteValue < minAllow.absoluteValue -> {
                            horiLines.clear()
                            horiLines.add(Pair(it.key, modifiedRange(it.value, range1)))
                            minAllow = vGridPos3 - it.key
                        }
                    }
                }

                else -> {
                    horiLines.add(Pair(it.key, modifiedRange(it.value, range1)))
                    minAllow = vGridPos3 - it.key
                }
            }
        }
        // Doubling and the aspect conversion run before the cross-axis candidates are compared, so
        // both groups are measured in the same axis units.
        minAllow *= 2
        minAllow = when (isVertical) {
            // Vertical resize divides by the ratio and horizontal multiplies, since the ratio is
            // height over width.
            true -> minAllow / aspectRatio
            false -> minAllow * aspectRatio
        }
        when {
            !isFlipV -> -minAllow
            else -> minAllow
        }.let {
            minAllow = it
        }
        hGridInfo1?.let {
            when {
                horiLines.size > 0 -> {
                    when {
                        ((vGridPos1 - it.key) - minAllow).absoluteValue < 0.005f -> vertLines.add(
                            Pair(it.key, modifiedRange(it.value, range2))
                        )

                        (vGridPos1 - it.key).absoluteValue < minAllow.absoluteValue -> {
                            horiLines.clear()
                            vertLines.add(Pair(it.key, modifiedRange(it.value, range2)))
                            minAllow = vGridPos1 - it.key
                        }
                    }
                }

                else -> {
                    vertLines.add(Pair(it.key, modifiedRange(it.value, range2)))
                    minAllow = vGridPos1 - it.key
                }
            }
        }
        hGridInfo?.let {
            when {
                horiLines.size <= 0 && vertLines.size <= 0 -> {
                    vertLines.add(Pair(it.key, modifiedRange(it.value, range2)))
                    minAllow = (vGridPos - it.key) * 2
                }

                else -> {
                    when {
                        ((vGridPos - it.key) * 2 - minAllow).absoluteValue < 0.005f -> vertLines.add(
                            Pair(it.key, modifiedRange(it.value, range2))
                        )

                        ((vGridPos - it.key) * 2).absoluteValue < minAllow.absoluteValue -> {
                            horiLines.clear()
                            vertLines.clear()
                            vertLines.add(Pair(it.key, modifiedRange(it.value, range2)))
                            minAllow = (vGridPos - it.key) * 2
                        }
                    }
                }
            }
        }
        if (isVertical) {
            vResizeAllowance = minAllow
        } else {
            hResizeAllowance = minAllow
        }
        // Lists are swapped for horizontal resize so callers always receive the primary-axis lines
        // first.
        return when {
            isVertical -> Pair(vertLines, horiLines)
            else -> Pair(horiLines, vertLines)
        }

    }

    /**
     * Three-way snap for moving or flipped resizing: the connector match sets the baseline, then
     * vertical, then horizontal candidates replace it only if strictly closer or join it when
     * within 0.0005.
     */
    private fun nearestGrid(
        horizontal: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        vertical: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        connector: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        horizontalPos: Float,
        verticalPos: Float,
        connectorPos: Float,
        range: Pair<Float, Float>,
        isVertical: Boolean,
        isFlip: Boolean,
        updatedRange: (targetRange: Pair<Float, Float>, grayAreaRange: Pair<Float, Float>) -> Pair<Float, Float> = ::modifiedRange
    ): ArrayList<Pair<Float, Pair<Float, Float>>> {
        val lines = arrayListOf<Pair<Float, Pair<Float, Float>>>()
        if (isVertical.not()) {
            // These calls return unused strings and change no state.
            horizontal.toString()
            vertical.toString()
            connector.toString()
        }
        var stage2Allowance = 0f
        connector?.let {
            lines.add(Pair(it.key, updatedRange(it.value, range)))
            stage2Allowance = connectorPos - it.key
        }
        vertical?.let {
            when {
                lines.size > 0 -> {
                    when {
                        (verticalPos - it.key - stage2Allowance).absoluteValue < 0.0005f -> lines.add(
                            Pair(it.key, updatedRange(it.value, range))
                        )

                        (verticalPos - it.key).absoluteValue < stage2Allowance.absoluteValue -> {
                            lines.clear()
                            lines.add(Pair(it.key, updatedRange(it.value, range)))
                            stage2Allowance = verticalPos - it.key
                        }
                    }
                }

                else -> {
                    lines.add(Pair(it.key, updatedRange(it.value, range)))
                    stage2Allowance = verticalPos - it.key
                }
            }
        }
        horizontal?.let {
            val absAllowance = when {
                // With isFlip the horizontal delta is doubled, matching the centred-resize
                // convention.
                isFlip -> (horizontalPos - it.key) * 2
                else -> horizontalPos - it.key
            }
            when {
                lines.size > 0 -> {
                    when {
                        (absAllowance - stage2Allowance).absoluteValue < 0.0005f -> lines.add(
                            Pair(it.key, updatedRange(it.value, range))
                        )

                        absAllowance.absoluteValue < stage2Allowance.absoluteValue -> {
                            lines.clear()
                            lines.add(Pair(it.key, updatedRange(it.value, range)))
                            stage2Allowance = absAllowance
                        }
                    }
                }

                else -> {
                    lines.add(Pair(it.key, updatedRange(it.value, range)))
                    stage2Allowance = absAllowance
                }
            }
        }
        // The winning delta goes to the resize allowance when flipped and to the move allowance
        // otherwise, on the axis chosen by isVertical.
        if (isVertical) {
            if (isFlip) {
                hResizeAllowance = stage2Allowance
            } else {
                hMoveAllowance = stage2Allowance
            }
        } else {
            if (isFlip) {
                vResizeAllowance = stage2Allowance
            } else {
                vMoveAllowance = stage2Allowance
            }
        }

        return lines
    }

    private fun getHSnappedPoints(input: ArrayList<Pair<Float, Pair<Float, Float>>>): ArrayList<Pair<PointF, PointF>> {
        val output = ArrayList<Pair<PointF, PointF>>()
        input.forEach {
            // Each guide is extended by one and a half handle radii past both ends of its range,
            // at constant y given by the line key.
            val pointA = PointF((it.second.first - 1.5f * radiusDisp), it.first)
            val pointB = PointF((it.second.second + 1.5f * radiusDisp), it.first)
            output.add(Pair(pointA, pointB))
        }
        return output
    }

    /**
     * Maps connector points to screen coordinates, undoes the node rotation about the box centre,
     * and returns the closest one's distance, position and index.
     */
    private fun getNearestConnectorPointPair(
        connectorPoints: List<PointF>,
        toPoint: PointF
    ): Pair<Float, Pair<PointF, Int>> {
        val containerViewLocation = floatArrayOf(0f, 0f)
        val scaledPoints = arrayListOf<PointF>()
        iTalkToZoomView.getEditorContainerLocation().let {
            containerViewLocation[0] = it[0].toFloat()
            containerViewLocation[1] = it[1].toFloat()
        }
        val nodeAngle = rotation
        // The centre is the middle of the box inside its padding on both sides.
        val centreX = ZoomCoordinateHelper.zoomToCoordinate(
            iTalkToZoomView,
            "getZoomScale(...)",
            xOffsetSR + bBoxPadding + (totalWidthSR - 2 * bBoxPadding) / 2,
            containerViewLocation[0]
        )
        val centreY = ZoomCoordinateHelper.zoomToCoordinate(
            iTalkToZoomView,
            "getZoomScale(...)",
            yOffsetSR + bBoxPadding + (totalHeightSR - 2 * bBoxPadding) / 2,
            containerViewLocation[1]
        )
        // One PointF is reused for every point; this depends on getRotatedValue returning a new
        // object rather than the argument.
        val scaledPoint = PointF()
        for (i in connectorPoints) {
            scaledPoint.x =
                ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", i.x, containerViewLocation[0])
            scaledPoint.y =
                ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", i.y, containerViewLocation[1])
            scaledPoints.add(MathUtil.getRotatedValue(
                    -nodeAngle.toInt(), scaledPoint.x, scaledPoint.y, centreX, centreY
                ))
        }
        // With an empty list the result is Float.MAX_VALUE, an origin point and index -1.
        var minDistance = Float.MAX_VALUE
        val closestPoint = PointF()
        var nearestPointIndex = -1
        for (index in 0 until scaledPoints.size) {
            val distance = MathUtil.distanceBetweenPoints(scaledPoints[index], toPoint)
            // Strict comparison keeps the first point among equal distances.
            if (distance < minDistance) {
                minDistance = distance
                closestPoint.set(scaledPoints[index])
                nearestPointIndex = index
            }
        }
        return Pair(minDistance, Pair(closestPoint, nearestPointIndex))
    }
}
