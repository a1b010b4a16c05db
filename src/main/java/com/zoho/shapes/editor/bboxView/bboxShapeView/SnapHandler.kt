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
import com.zoho.shapes.editor.bboxView.BBoxView.BBoxTouchMode
import com.zoho.shapes.editor.bboxView.BBoxView.ShapeTouchMode
import kotlin.Pair
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorOffsetMath
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorScaleOffsetMath
import geometry.BraceCoordinateCalculator
import kotlin.math.max
import kotlin.math.min
import app.compat.AngleOffsetHelper
import app.compat.PolarCoordinates
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo

/**
 * Snaps resize operations of the bounding box to the grid lines.
 *
 * Rotation and the SR box fields (offsets, totalWidthSR, totalHeightSR) are held as state. The
 * handle helpers below read them rather than taking them as arguments, so these fields must be set
 * before those helpers are called. It tracks one snap-resize drag: offsets, sizes and flip flags
 * accumulate across calls, so each call applies only the latest movement to this stored state.
 */
class SnapHandler(
    private val iTalkToZoomView: ITalkToZoomView,
    private val connectorPointsMap: ConnectorPointsMap,
    val gridLines: GridLines,
    private var snapVolume: Float,
    private val radiusDisp: Float,
) {

    /**
     * Size of the shape when the drag started. Returned scale factors are lengths divided by these
     * values, and the ratio-locked paths take their aspect ratio from them, so both must be
     * non-zero.
     */
    private var initialWidth = 0f
    private var initialHeight = 0f

    /**
     * Signed gap between a dragged edge or centre and the line it snapped to during a resize,
     * written by the nearestGrid overloads and taken out of the scale that snapResize returns. An
     * overload that matches nothing writes 0 here.
     */
    private var hResizeAllowance = 0f
    private var vResizeAllowance = 0f
    /**
     * Distance by which the box has passed the outermost grid line on each axis, written by
     * nearestMaxLimitGrid and carried through snapTranslateAngular.
     */
    private var hCropMoveAllowance = 0f
    private var vCropMoveAllowance = 0f
    /**
     * Gap left by a snapped translation on each axis, written by the three-candidate nearestGrid
     * when isFlip is false; snapTranslate and snapTranslateAngular add the previous value to the
     * probe position and subtract the new one from their result.
     */
    private var hMoveAllowance = 0f
    private var vMoveAllowance = 0f
    /**
     * Corrections that snapResize keeps when the ratio lock makes one side lead the other; only
     * their change since the previous call is applied.
     */
    private var hResizeAllowanceAsp = 0f
    private var vResizeAllowanceAsp = 0f
    /**
     * Extra length needed to keep the content at the minimum embed size, set by adjustMinimumSize
     * and subtracted from the scale by both adjustMinimumSize and snapResize.
     */
    private var hResizeAllowanceEmbed = 0f
    private var vResizeAllowanceEmbed = 0f
    /**
     * Gap from the dragged connector corner to the connection point it snapped to, set by
     * snapResizeConnector and added back on its next call before a new gap is found.
     */
    private var hResizeAllowanceConnector = 0f
    private var vResizeAllowanceConnector = 0f
    /**
     * Signed distance from the last total rotation to the right angle it snapped to, set by
     * getOffsetRotationValue and carried into the next snapRotate call.
     */
    private var angularAllowance = 0f

    /**
     * Box angle in degrees, read by most helpers here; 90 and 270 are compared exactly, so only
     * those exact values swap width and height in the ratio checks.
     */
    private var rotation = 0f
    /**
     * Padding that every total includes on both sides, so content size is total minus twice this
     * value.
     */
    private var bBoxPadding = 0f
    /**
     * Start position of the box, left untouched by resizing; the translate methods measure from
     * it.
     */
    private var xOffset = 0f
    private var yOffset = 0f
    /**
     * When true, handleSnapResize changes both sides together at the ratio of the start size, and
     * snapResize uses the ratio-aware nearestGrid overloads.
     */
    private var maintainAspectRatio = false
    /**
     * Minimum content size kept by adjustMinimumSize; both at 0 turns that check off.
     */
    private var minEmbededWidth = 0f
    private var minEmbededHeight = 0f
    /**
     * Handle the live box is being dragged by; handleSnapResize replaces it when the box flips so
     * the drag continues from the mirrored handle.
     */
    private var bBoxTouchModeSR: BBoxView.BBoxTouchMode? = null
    /**
     * Live position of the box during a resize, moved by handleSnapResize each time it re-anchors
     * the fixed handle or shifts the box after a flip.
     */
    private var xOffsetSR = 0f
    private var yOffsetSR = 0f
    /**
     * Live size of the box including padding; with the ratio lock on this is the locked size,
     * otherwise it equals the raw copies below.
     */
    private var totalWidthSR = 0f
    private var totalHeightSR = 0f
    /**
     * Raw size that follows the finger without the ratio lock; corner handles test these against
     * the minimum to decide a flip, and snapResize compares them with the locked totals to see
     * which side leads.
     */
    private var totalWidthDuplicateSR = 0f
    private var totalHeightDuplicateSR = 0f
    /**
     * Flip state of the box, toggled each time a side passes through zero.
     */
    private var flipHSR = false
    private var flipVSR = false

    /**
     * Finds the line in treeMap nearest to coordinate and returns it only when it lies within the
     * tolerance, else null. Keys are line positions and each value is a (start, end) pair that
     * callers merge with the box's span through modifiedRange. The tolerance is gridRangeVolume
     * passed through divideByZoomScale, so callers halve or scale the volume to narrow the window
     * for centre lines or for the shorter side under a ratio lock.
     */
    private fun nearestGrid(
        coordinate : Float,
        treeMap: TreeMap<Float, Pair<Float, Float>>,
        gridRangeVolume: Float = snapVolume
    ) : MutableMap.MutableEntry<Float, Pair<Float, Float>>? {
        // ceilingEntry gives the first line at or after the coordinate and floorEntry the last one
        // at or before it; on an exact hit both return the same entry with a distance of zero.
        val gridInfo1 = treeMap.ceilingEntry(coordinate)
        val gridInfo2 = treeMap.floorEntry(coordinate)
        return when {
            (gridInfo1 != null && gridInfo2 != null) -> {
                val distance1 = gridInfo1.key - coordinate
                val distance2 = coordinate - gridInfo2.key
                // The strict comparison sends ties to the lower line: lines at 10 and 20 with the
                // coordinate at 15 give distances 5 and 5, and 10 is kept. At 13 the distances are
                // 7 and 3, so 10 is kept and its gap of 3 is then tested against the tolerance.
                val minDistance = if (distance1 < distance2) gridInfo1 else gridInfo2
                val tolerance = divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", gridRangeVolume)
                if ((minDistance.key - coordinate).absoluteValue <= tolerance)
                    minDistance
                else null
            }

            (gridInfo1 != null || gridInfo2 != null) -> {
                // Only one neighbour exists when the coordinate lies before the first line or
                // after the last; an empty map reaches the else branch and returns null.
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
     * Chooses the grid match for a ratio-locked corner drag from four candidates, an edge and a
     * centre line on each axis. The first returned list holds y-keyed lines widened by hRange, the
     * second x-keyed lines widened by hRange1. The winning gap, converted into horizontal units
     * through the aspect ratio, goes to hResizeAllowance, which becomes 0 when no candidate
     * matched.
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
        // aspectRatio works out to initialWidth / initialHeight, or initialHeight / initialWidth
        // at exactly 90 or 270 degrees, the width over height of the box as it sits on screen.
        val actualH = if (rotation == 90F || rotation == 270F) initialHeight else initialWidth
        val actualW = if (!(rotation == 90f || rotation == 270f)) initialHeight else initialWidth
        var minAllow = 0f
        val aspectRatio = actualH / actualW
        // The horizontal edge seeds the choice with its raw gap, since the edge must travel that
        // whole distance to reach its line.
        hGridInfo2?.let {
            vertLines.add(Pair(it.key, modifiedRange(it.value, hRange)))
            minAllow = (vGridPos2 - it.key)
        }
        hGridInfo?.let {
            when {
                vertLines.size > 0 -> {
                    // A centre line moves half as fast as the dragged edge, so its gap is doubled
                    // before comparing. A doubled gap within 0.005 of the current best joins the
                    // list as a second guide; a strictly smaller one replaces the list. Example:
                    // edge 3 away and centre 1 away gives 2 < 3, so the centre wins with a gap of
                    // 2.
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
        // Under the lock a height change of d brings a width change of d times the ratio, so the
        // vertical gap becomes its horizontal equivalent here: with ratio 2 a gap of 3 becomes 6
        // before the x candidates compete with it.
        minAllow *= aspectRatio
        // The sign flips unless flipH is set; snapResize passes sameCorner, true for top-left and
        // bottom-right where one size change moves the x and y edges with the same sign.
        when {
            !flipH -> -minAllow
            else -> minAllow
        }.let {
            minAllow = it
        }
        // The x edge is compared directly with the converted gap: a tie adds it as a guide, a
        // smaller gap empties the y list so only the x guide is drawn.
        hGridInfo3?.let {
            when {
                vertLines.size > 0 -> {
                    when {
                        ((vGridPos3 - it.key) - minAllow).absoluteValue < 0.005f -> horiLines.add(
                            Pair(it.key, modifiedRange(it.value, hRange1))
                        )

                        (vGridPos3 - it.key).absoluteValue < minAllow.absoluteValue -> {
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
                // With nothing matched so far the x centre line is taken outright with its gap
                // doubled; otherwise it competes like the others and, when closer, empties both
                // lists.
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
                            vertLines.clear()
                            horiLines.clear()
                            horiLines.add(Pair(it.key, modifiedRange(it.value, hRange1)))
                            minAllow = (vGridPos1 - it.key) * 2
                        }
                    }
                }
            }
        }
        // The winning gap is in horizontal units; with no candidate, minAllow is still 0 here and
        // any earlier resize allowance is cleared.
        hResizeAllowance = minAllow

        return Pair(vertLines, horiLines)
    }

    /**
     * Chooses the grid match for a ratio-locked drag of a middle handle. hGridInfo2 and hGridInfo3
     * are the two side edges across the drag, which move apart together when the lock grows the
     * other side, while hGridInfo1 and hGridInfo are the dragged edge and the centre line on the
     * drag axis. isVertical picks the spans and whether vResizeAllowance or hResizeAllowance
     * receives the gap; the pair returned always lists y-keyed lines first.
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
        // Side-edge guides are widened along range1 and drag-axis guides along range2, so each
        // guide spans the side of the box it runs beside.
        val range1 = if (isVertical) hRange1 else hRange
        val range2 = if (isVertical) hRange else hRange1
        // The first side edge's gap is negated because it lies on the opposite side of the box
        // from the second, so one size change moves them in opposite directions.
        hGridInfo2?.let {
            horiLines.add(Pair(it.key, modifiedRange(it.value, range1)))
            minAllow = -(vGridPos2 - it.key)
        }
        // The second side edge competes with the first: a tie within 0.005 adds a guide, a smaller
        // gap replaces it.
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
        // Each side edge moves half the length change, so the gap is doubled to get that change;
        // the ratio then turns it into the drag axis, dividing for a vertical drag and multiplying
        // for a horizontal one. Example, ratio 2 and a vertical drag: a side edge 3 away means 6
        // of width, which is 3 of height.
        minAllow *= 2
        minAllow = when (isVertical) {
            true -> minAllow / aspectRatio
            false -> minAllow * aspectRatio
        }
        when {
            // The sign flips unless isFlipV; snapResize passes true for bottom and right handles,
            // where growing moves the dragged edge in the positive direction.
            !isFlipV -> -minAllow
            else -> minAllow
        }.let {
            minAllow = it
        }
        // The dragged edge moves one-for-one with the size, so its raw gap is compared with the
        // converted side gap; if it is closer the side-edge guides are dropped.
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
        // The centre on the drag axis moves half as far as the dragged edge, so its gap is
        // doubled; with nothing matched before it, it is taken outright.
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
        // With no candidate matched the stored allowance becomes 0, releasing any earlier snap on
        // that axis.
        if (isVertical) {
            vResizeAllowance = minAllow
        } else {
            hResizeAllowance = minAllow
        }
        return when {
            isVertical -> Pair(vertLines, horiLines)
            else -> Pair(horiLines, vertLines)
        }

    }

    /**
     * Chooses the closest of up to three matches along one axis, for translation and for resizing
     * without a lock: connector and vertical are edge lines at connectorPos and verticalPos, and
     * the callers pass the centre line as horizontal at horizontalPos. Each chosen line is paired
     * with its span merged with range through updatedRange, and gaps within 0.0005 of each other
     * are all kept. isVertical and isFlip pick which of four allowance fields receives the winning
     * gap.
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
            horizontal.toString()
            vertical.toString()
            connector.toString()
        }
        // Starts at 0, so a call where no candidate is within tolerance writes 0 to its allowance
        // field and the box is no longer held on a line.
        var stage2Allowance = 0f
        // The first edge seeds the result with gap = position - line, positive when the edge lies
        // past the line.
        connector?.let {
            lines.add(Pair(it.key, updatedRange(it.value, range)))
            stage2Allowance = connectorPos - it.key
        }
        // The second edge replaces the first only when strictly closer; gaps within 0.0005 of each
        // other keep both as guides.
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
            // While resizing (isFlip true) the centre moves half as far as the dragged edge, so
            // its gap is doubled; while translating the whole box moves together and the raw gap
            // applies. Example: a centre 4 away from a line needs an edge move of 8 during a
            // resize but a move of 4 during a translation.
            val absAllowance = when {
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
        // isVertical true means the positions are x values; resize results go to the resize
        // allowances and translation results to the move allowances.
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

    /**
     * Turns each (y, (x1, x2)) match into a horizontal segment at height y, stretched by 1.5 ×
     * radiusDisp at both ends: with radiusDisp 4, (10, (20, 50)) becomes (14, 10) to (56, 10).
     */
    private fun getHSnappedPoints(input: ArrayList<Pair<Float, Pair<Float, Float>>>): ArrayList<Pair<PointF, PointF>> {
        val output = ArrayList<Pair<PointF, PointF>>()
        input.forEach {
            val pointA = PointF((it.second.first - 1.5f * radiusDisp), it.first)
            val pointB = PointF((it.second.second + 1.5f * radiusDisp), it.first)
            output.add(Pair(pointA, pointB))
        }
        return output
    }

    /**
     * Finds which of connectorPoints lies nearest to toPoint once each is mapped into the same
     * frame. Returns the distance, a copy of the nearest mapped point and its index; an empty list
     * gives Float.MAX_VALUE, (0, 0) and -1.
     */
    private fun getNearestConnectorPointPair(
        connectorPoints: List<PointF>,
        toPoint: PointF
    ): Pair<Float, Pair<PointF, Int>> {
        // The container location is the offset handed to zoomToCoordinate on each axis, the same
        // conversion isPointInsideShape applies to shape corners.
        val containerViewLocation = floatArrayOf(0f, 0f)
        val scaledPoints = arrayListOf<PointF>()
        iTalkToZoomView.getEditorContainerLocation().let {
            containerViewLocation[0] = it[0].toFloat()
            containerViewLocation[1] = it[1].toFloat()
        }
        val nodeAngle = rotation
        // The pivot is the centre of the live box, offset + padding + (total - 2 × padding) / 2,
        // which equals offset + total / 2.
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
        val scaledPoint = PointF()
        for (i in connectorPoints) {
            scaledPoint.x =
                ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", i.x, containerViewLocation[0])
            scaledPoint.y =
                ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", i.y, containerViewLocation[1])
            // Each converted point is turned by the negated box rotation about that centre, the
            // frame isPointInsideShape also builds, so both measure in the same space.
            scaledPoints.add(MathUtil.getRotatedValue(
                    -nodeAngle.toInt(), scaledPoint.x, scaledPoint.y, centreX, centreY
                ))
        }
        // Strict < keeps the earliest index when two points are equally close.
        var minDistance = Float.MAX_VALUE
        val closestPoint = PointF()
        var nearestPointIndex = -1
        for (index in 0 until scaledPoints.size) {
            val distance = MathUtil.distanceBetweenPoints(scaledPoints[index], toPoint)
            if (distance < minDistance) {
                minDistance = distance
                // set copies the coordinates into a point created by this call.
                closestPoint.set(scaledPoints[index])
                nearestPointIndex = index
            }
        }
        return Pair(minDistance, Pair(closestPoint, nearestPointIndex))
    }

    // Snaps the rotation to the nearest right angle within 4 degrees and keeps the remainder in angularAllowance.
    private fun getOffsetRotationValue(rotation: Float): Pair<ArrayList<Pair<Float, Pair<Float, Float>>>, ArrayList<Pair<Float, Pair<Float, Float>>>> {
        var snapAngle = 0.0F
        var value: Boolean
        if (0.0F <= rotation && rotation <= 4.0F) {
            snapAngle = 0.0F
            angularAllowance = (rotation - snapAngle)
            value = true
        }
        else if (86.0F <= rotation && rotation <= 94.0F) {
            // The windows are 8 degrees wide around 90, 180 and 270 and 4 degrees wide at each end
            // of the circle; the allowance is signed, so 88 gives -2 and 93 gives 3.
            snapAngle = 90.0F
            angularAllowance = (rotation - snapAngle)
            value = true

        }
        else if (176.0F <= rotation && rotation <= 184.0F) {
            snapAngle = 180.0F
            angularAllowance = (rotation - snapAngle)
            value = true

        }
        else if (266.0F <= rotation && rotation <= 274.0F) {
            snapAngle = 270.0F
            angularAllowance = (rotation - snapAngle)
            value = true

        }
        else if (356.0F <= rotation && rotation <= 360.0F) {
            // 360 is its own target here rather than 0, so 358 gives -2 and snapRotate lifts the
            // result to 360.
            snapAngle = 360.0F
            angularAllowance = (rotation - snapAngle)
            value = true
        }
        else {
            // Outside every window the allowance is cleared, and snapRotate then returns the touch
            // angle plus the previous allowance.
            angularAllowance = 0.0F
            value = false
        }
        val newTotalWidth = ArrayList<Pair<Float ,Pair<Float, Float>>>()
        val newTotalHeight = ArrayList<Pair<Float, Pair<Float, Float>>>()
        if (value){
            val rotationInRads = Math.toRadians(snapAngle.toDouble())
            val cosRotRadsX = abs(cos(rotationInRads))
            val cosRotRadsY = abs(sin(rotationInRads))
            val sinRotRadsX = abs(cos(rotationInRads))
            val sinRotRadsY = abs(sin(rotationInRads))
        }

        return Pair(newTotalWidth, newTotalHeight)
    }

    /**
     * Maps a handle to the one that takes its place when the box is turned by the given angle in
     * quarter steps: 45..134 moves each handle one step back around the box (TOP_RIGHT to
     * TOP_LEFT), 135..224 swaps it with the opposite handle, and 225..314 moves it one step
     * forward (TOP_LEFT to TOP_RIGHT). Callers pass 360 - rotation, so a box at 90 degrees uses
     * the 270 window.
     */
    private fun getRotatedBboxTouchMode(
        rotation: Float,
        bBoxTouchMode: BBoxView.BBoxTouchMode?
    ): BBoxView.BBoxTouchMode? {
        // Starts as NONE, so inside a window any input other than the eight handles, null
        // included, comes back as NONE; outside the windows the input is returned as is.
        var value1: BBoxTouchMode? = BBoxTouchMode.NONE

        var rotated = false
        if (45.0F <= rotation && rotation <= 134.0F) {
            rotated = true

            when(bBoxTouchMode){
                BBoxTouchMode.TOP_LEFT -> value1 = BBoxTouchMode.BOTTOM_LEFT
                BBoxTouchMode.TOP_RIGHT -> value1 = BBoxTouchMode.TOP_LEFT
                BBoxTouchMode.BOTTOM_LEFT -> value1 = BBoxTouchMode.BOTTOM_RIGHT
                BBoxTouchMode.BOTTOM_RIGHT -> value1 = BBoxTouchMode.TOP_RIGHT
                BBoxTouchMode.TOP_MIDDLE -> value1 = BBoxTouchMode.MIDDLE_LEFT
                BBoxTouchMode.MIDDLE_RIGHT -> value1 = BBoxTouchMode.TOP_MIDDLE
                BBoxTouchMode.BOTTOM_MIDDLE -> value1 = BBoxTouchMode.MIDDLE_RIGHT
                BBoxTouchMode.MIDDLE_LEFT -> value1 = BBoxTouchMode.BOTTOM_MIDDLE
                else -> BBoxTouchMode.NONE
            }
        }

        else if (135.0F <= rotation && rotation <= 224.0F) {
            rotated = true

            when(bBoxTouchMode){
                BBoxTouchMode.TOP_LEFT -> value1 = BBoxTouchMode.BOTTOM_RIGHT
                BBoxTouchMode.TOP_RIGHT -> value1 = BBoxTouchMode.BOTTOM_LEFT
                BBoxTouchMode.BOTTOM_LEFT -> value1 = BBoxTouchMode.TOP_RIGHT
                BBoxTouchMode.BOTTOM_RIGHT -> value1 = BBoxTouchMode.TOP_LEFT
                BBoxTouchMode.TOP_MIDDLE -> value1 = BBoxTouchMode.BOTTOM_MIDDLE
                BBoxTouchMode.MIDDLE_RIGHT -> value1 = BBoxTouchMode.MIDDLE_LEFT
                BBoxTouchMode.BOTTOM_MIDDLE -> value1 = BBoxTouchMode.TOP_MIDDLE
                BBoxTouchMode.MIDDLE_LEFT -> value1 = BBoxTouchMode.MIDDLE_RIGHT
                else -> BBoxTouchMode.NONE
            }

        } else if (225.0F <= rotation && rotation <= 314.0F) {
            rotated = true

            when(bBoxTouchMode){
                BBoxTouchMode.TOP_LEFT -> value1 = BBoxTouchMode.TOP_RIGHT
                BBoxTouchMode.TOP_RIGHT -> value1 = BBoxTouchMode.BOTTOM_RIGHT
                BBoxTouchMode.BOTTOM_LEFT -> value1 = BBoxTouchMode.TOP_LEFT
                BBoxTouchMode.BOTTOM_RIGHT -> value1 = BBoxTouchMode.BOTTOM_LEFT
                BBoxTouchMode.TOP_MIDDLE -> value1 = BBoxTouchMode.MIDDLE_RIGHT
                BBoxTouchMode.MIDDLE_RIGHT -> value1 = BBoxTouchMode.BOTTOM_MIDDLE
                BBoxTouchMode.BOTTOM_MIDDLE -> value1 = BBoxTouchMode.MIDDLE_LEFT
                BBoxTouchMode.MIDDLE_LEFT -> value1 = BBoxTouchMode.TOP_MIDDLE
                else -> BBoxTouchMode.NONE
            }
        }
        if (!rotated){
            value1 = bBoxTouchMode

        }
        return value1
    }

    // Offset of the given point from the rotated position of the touched bbox handle.
    private fun getRotatedPosSR(bBoxTouchMode: BBoxView.BBoxTouchMode, pointF: PointF): PointF {
        // For each handle the matching point of the unrotated live box is turned by the rounded
        // rotation about the box centre, and the result is pointF minus that point.
        // handleSnapResize passes the fixed handle's position taken before a size change, so the
        // result is the shift that returns that handle to where it was. An unmatched handle leaves
        // the anchor at pointF and yields (0, 0).
        val anchorPoint = PointF(pointF.x, pointF.y)
        val rotationRounded = Math.round(rotation)
        when(bBoxTouchMode){
            BBoxTouchMode.TOP_LEFT -> {
                anchorPoint.x = pointF.x
                anchorPoint.y = pointF.y
                val rotatedPoint = MathUtil.getRotatedValue(
                    rotationRounded,
                    xOffsetSR,
                    yOffsetSR,
                    xOffsetSR + (totalWidthSR) / 2,
                    yOffsetSR + (totalHeightSR) / 2
                )
                anchorPoint.x = rotatedPoint.x
                anchorPoint.y = rotatedPoint.y

            }
            BBoxTouchMode.TOP_RIGHT -> {
                anchorPoint.x = pointF.x
                anchorPoint.y = pointF.y
                val rotatedPoint = MathUtil.getRotatedValue(
                    rotationRounded,
                    xOffsetSR + totalWidthSR,
                    yOffsetSR,
                    xOffsetSR + (totalWidthSR) / 2,
                    yOffsetSR + (totalHeightSR) / 2
                )
                anchorPoint.x = rotatedPoint.x
                anchorPoint.y = rotatedPoint.y

            }
            BBoxTouchMode.BOTTOM_LEFT -> {
                anchorPoint.x = pointF.x
                anchorPoint.y = pointF.y
                val rotatedPoint = MathUtil.getRotatedValue(
                    rotationRounded,
                    xOffsetSR,
                    yOffsetSR + totalHeightSR,
                    xOffsetSR + (totalWidthSR) / 2,
                    yOffsetSR + (totalHeightSR) / 2
                )
                anchorPoint.x = rotatedPoint.x
                anchorPoint.y = rotatedPoint.y
            }
            BBoxTouchMode.BOTTOM_RIGHT -> {
                anchorPoint.x = pointF.x
                anchorPoint.y = pointF.y

                val rotatedPoint = MathUtil.getRotatedValue(
                    rotationRounded,
                    xOffsetSR + totalWidthSR,
                    yOffsetSR + totalHeightSR,
                    xOffsetSR + (totalWidthSR) / 2,
                    yOffsetSR + (totalHeightSR) / 2
                )
                anchorPoint.x = rotatedPoint.x
                anchorPoint.y = rotatedPoint.y
            }
            BBoxTouchMode.TOP_MIDDLE -> {
                anchorPoint.x = pointF.x
                anchorPoint.y = pointF.y
                val rotatedPoint = MathUtil.getRotatedValue(
                    rotationRounded,
                    xOffsetSR + (totalWidthSR) / 2,
                    yOffsetSR,
                    xOffsetSR + (totalWidthSR) / 2,
                    yOffsetSR + (totalHeightSR) / 2
                )
                anchorPoint.x = rotatedPoint.x
                anchorPoint.y = rotatedPoint.y
            }
            BBoxTouchMode.MIDDLE_RIGHT -> {
                anchorPoint.x = pointF.x
                anchorPoint.y = pointF.y
                val rotatedPoint = MathUtil.getRotatedValue(
                    rotationRounded,
                    xOffsetSR + totalWidthSR,
                    yOffsetSR + (totalHeightSR) / 2,
                    xOffsetSR + (totalWidthSR) / 2,
                    yOffsetSR + (totalHeightSR) / 2
                )
                anchorPoint.x = rotatedPoint.x
                anchorPoint.y = rotatedPoint.y
            }
            BBoxTouchMode.BOTTOM_MIDDLE -> {
                anchorPoint.x = pointF.x
                anchorPoint.y = pointF.y
                val rotatedPoint = MathUtil.getRotatedValue(
                    rotationRounded,
                    xOffsetSR + (totalWidthSR) / 2,
                    yOffsetSR + (totalHeightSR),
                    xOffsetSR + (totalWidthSR) / 2,
                    yOffsetSR + (totalHeightSR) / 2
                )
                anchorPoint.x = rotatedPoint.x
                anchorPoint.y = rotatedPoint.y
            }
            BBoxTouchMode.MIDDLE_LEFT -> {
                anchorPoint.x = pointF.x
                anchorPoint.y = pointF.y
                val rotatedPoint = MathUtil.getRotatedValue(
                    rotationRounded,
                    xOffsetSR,
                    yOffsetSR + (totalHeightSR) / 2,
                    xOffsetSR + (totalWidthSR) / 2,
                    yOffsetSR + (totalHeightSR) / 2
                )
                anchorPoint.x = rotatedPoint.x
                anchorPoint.y = rotatedPoint.y
            }
            else -> {}
        }

        // Example at 0 degrees: box at (0, 0) sized 100 × 50 with BOTTOM_RIGHT puts the anchor at
        // (100, 50); for pointF (120, 50) the result is (20, 0).
        val mdx = pointF.x - anchorPoint.x
        val mdy = pointF.y - anchorPoint.y

        return PointF(mdx, mdy)

    }

    /**
     * Names the extreme of the turned shape that each handle drags, by quarter range of rotation,
     * with the mapping stepping round once per range. Exactly 0, 90, 180, 270 and 360, fractional
     * angles between ranges such as 89.5, and handles outside the eight give null, and snapResize
     * snaps to the grid only when it gets null.
     */
    private fun getShapeTouchMode(bBoxTouchMode: BBoxView.BBoxTouchMode?): BBoxView.ShapeTouchMode? {
        return if (rotation >= 1 && rotation <= 89) {
            when(bBoxTouchMode){
                BBoxTouchMode.TOP_LEFT -> ShapeTouchMode.TOP_MOST
                BBoxTouchMode.TOP_RIGHT -> ShapeTouchMode.RIGHT_MOST
                BBoxTouchMode.BOTTOM_LEFT -> ShapeTouchMode.LEFT_MOST
                BBoxTouchMode.BOTTOM_RIGHT -> ShapeTouchMode.BOTTOM_MOST
                BBoxTouchMode.TOP_MIDDLE -> ShapeTouchMode.TOP_RIGHT_MOST
                BBoxTouchMode.MIDDLE_RIGHT -> ShapeTouchMode.BOTTOM_RIGHT_MOST
                BBoxTouchMode.BOTTOM_MIDDLE -> ShapeTouchMode.BOTTOM_LEFT_MOST
                BBoxTouchMode.MIDDLE_LEFT -> ShapeTouchMode.TOP_LEFT_MOST
                else -> null
            }
        } else if (rotation >= 91 && rotation <= 179) {
            when(bBoxTouchMode){
                BBoxTouchMode.TOP_LEFT -> ShapeTouchMode.RIGHT_MOST
                BBoxTouchMode.TOP_RIGHT -> ShapeTouchMode.BOTTOM_MOST
                BBoxTouchMode.BOTTOM_LEFT -> ShapeTouchMode.TOP_MOST
                BBoxTouchMode.BOTTOM_RIGHT -> ShapeTouchMode.LEFT_MOST
                BBoxTouchMode.TOP_MIDDLE -> ShapeTouchMode.BOTTOM_RIGHT_MOST
                BBoxTouchMode.MIDDLE_RIGHT -> ShapeTouchMode.BOTTOM_LEFT_MOST
                BBoxTouchMode.BOTTOM_MIDDLE -> ShapeTouchMode.TOP_LEFT_MOST
                BBoxTouchMode.MIDDLE_LEFT -> ShapeTouchMode.TOP_RIGHT_MOST
                else -> null
            }
        } else if (rotation >= 181 && rotation <= 269) {
            when(bBoxTouchMode){
                BBoxTouchMode.TOP_LEFT -> ShapeTouchMode.BOTTOM_MOST
                BBoxTouchMode.TOP_RIGHT -> ShapeTouchMode.LEFT_MOST
                BBoxTouchMode.BOTTOM_LEFT -> ShapeTouchMode.RIGHT_MOST
                BBoxTouchMode.BOTTOM_RIGHT -> ShapeTouchMode.TOP_MOST
                BBoxTouchMode.TOP_MIDDLE -> ShapeTouchMode.BOTTOM_LEFT_MOST
                BBoxTouchMode.MIDDLE_RIGHT -> ShapeTouchMode.TOP_LEFT_MOST
                BBoxTouchMode.BOTTOM_MIDDLE -> ShapeTouchMode.TOP_RIGHT_MOST
                BBoxTouchMode.MIDDLE_LEFT -> ShapeTouchMode.BOTTOM_RIGHT_MOST
                else -> null
            }
        } else if (rotation >= 271 && rotation <= 359) {
            when(bBoxTouchMode){
                BBoxTouchMode.TOP_LEFT -> ShapeTouchMode.LEFT_MOST
                BBoxTouchMode.TOP_RIGHT -> ShapeTouchMode.TOP_MOST
                BBoxTouchMode.BOTTOM_LEFT -> ShapeTouchMode.BOTTOM_MOST
                BBoxTouchMode.BOTTOM_RIGHT -> ShapeTouchMode.RIGHT_MOST
                BBoxTouchMode.TOP_MIDDLE -> ShapeTouchMode.TOP_LEFT_MOST
                BBoxTouchMode.MIDDLE_RIGHT -> ShapeTouchMode.TOP_RIGHT_MOST
                BBoxTouchMode.BOTTOM_MIDDLE -> ShapeTouchMode.BOTTOM_RIGHT_MOST
                BBoxTouchMode.MIDDLE_LEFT -> ShapeTouchMode.BOTTOM_LEFT_MOST
                else -> null
            }
        } else {
            null
        }
    }
    /**
     * Turns each (x, (y1, y2)) match into a vertical segment at x from y1 to y2, stretched by 1.5
     * × radiusDisp at both ends.
     */
    private fun getVSnappedPoints(newTotalHeight: ArrayList<Pair<Float ,Pair<Float, Float>>>): ArrayList<Pair<PointF, PointF>> {
        val verticalSnappedPoints = ArrayList<Pair<PointF, PointF>>()
        for (i in newTotalHeight){
            val verticalSnappedPointStart = PointF(i.first, i.second.first - (radiusDisp * 1.5f))
            val verticalSnappedPointEnd = PointF(i.first, i.second.second + (radiusDisp * 1.5f))
            verticalSnappedPoints.add(Pair(verticalSnappedPointStart, verticalSnappedPointEnd))
        }
        return verticalSnappedPoints
    }
    /**
     * Product of the arguments; handleSnapResize calls it as getXVal(height, ratio) for the width
     * that matches a height under the lock, e.g. 60 × 2 = 120.
     */
    private fun getXVal(slope: Float, x2: Float): Float {
        return (slope * x2)
    }
    /**
     * First argument divided by the second; handleSnapResize calls it as getYVal(width, ratio) for
     * the height that matches a width, e.g. 130 / 2 = 65.
     */
    private fun getYVal(slope: Float, y: Float): Float {
        return (slope / y)
    }

    // Resizes the box for the dragged handle, keeping the opposite handle fixed under rotation.
    // When a side shrinks below the minimum size the box is flipped and the overshoot mirrored.
    private fun handleSnapResize(
        mode: BBoxView.BBoxTouchMode?,
        viewMovementX: Float, viewMovementY: Float,
    ) {
        // Totals include padding on both sides, so content size reaches zero exactly when a total
        // equals twice the padding; that is the flip threshold below.
        val minimumSize = 2 * bBoxPadding
        // The angle is rounded to a whole Int for MathUtil.getRotatedValue, and the same rounded
        // angle drives the sin and cos shifts after a flip.
        val shapeRotation = Math.round(rotation)
        // Width over height of the start box; every locked step converts between sides with it,
        // and a zero initialHeight makes it infinite.
        val aspectRatio = initialWidth / initialHeight

        when (mode) {
            BBoxView.BBoxTouchMode.TOP_LEFT -> {
                // This is the rotated position of the fixed, opposite corner before the size changes. It
                // must be taken before the totals are updated, because it describes the old box.
                val rotatedCoordinates = MathUtil.getRotatedValue(
                    shapeRotation,
                    xOffsetSR + totalWidthSR,
                    yOffsetSR + totalHeightSR,
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                // t1x and t1y are the raw content size before this step and t2x, t2y after it; on
                // this corner moving left or up is negative and grows the box, hence the
                // subtraction. abs keeps a movement that carries the size past zero as a positive
                // length.
                val t1x = abs(totalWidthDuplicateSR - bBoxPadding * 2)
                val t1y = abs(totalHeightDuplicateSR - bBoxPadding * 2)
                val t2x =
                    abs((totalWidthDuplicateSR - bBoxPadding * 2) - viewMovementX)
                val t2y =
                    abs((totalHeightDuplicateSR - bBoxPadding * 2) - viewMovementY)
                // dX and dY are changes in length, not raw movement: a width of 10 moved by 15
                // gives t2x = 5 and dX = -5.
                val dX = t2x - t1x
                val dY = t2y - t1y
                if (maintainAspectRatio) {
                    // lineFunction(w, h, r) is w - h × r, positive when the raw box is wider than
                    // the ratio allows and negative when taller; a sign change between before and
                    // after means this step crossed the ratio line.
                    val lineY1 = lineFunction(t1x, t1y, aspectRatio)
                    val lineY2 = lineFunction(t2x, t2y, aspectRatio)
                    when {
                        (lineY1 * lineY2) < 0f -> {
                            // The step crossed the ratio line, so only the part past the crossing
                            // drives the other side.
                            when {
                                // Crossed onto the wide side: the width takes the lead.
                                lineY2 > 0f -> {
                                    when {
                                        // getXVal(t1y, ratio) is the width that matches the old
                                        // height; when the new raw width passes it, the width
                                        // comes from ConnectorOffsetMath.offsetFromEdge and the
                                        // height grows only by the width beyond that point over
                                        // the ratio. Example, ratio 2, t1 = (100, 60), t2x = 130:
                                        // the matching width is 120, dX is 30, and the height
                                        // grows by (30 - 20) / 2 = 5.
                                        getXVal(t1y, aspectRatio) < t2x -> {
                                            totalWidthSR = ConnectorOffsetMath.offsetFromEdge(getXVal(t1y, aspectRatio), t1x, dX, totalWidthSR)
                                            totalHeightSR += (dX - (getXVal(t1y, aspectRatio) - t1x)) / aspectRatio
                                        }

                                        else -> {
                                            // Otherwise the height comes from
                                            // BraceCoordinateCalculator.calculate with the height
                                            // that matches the new width, and the width grows by
                                            // the ratio times the bracketed amount.
                                            totalHeightSR = BraceCoordinateCalculator.calculate(getYVal(t2x, aspectRatio), t2y, dY, totalHeightSR)
                                            totalWidthSR += (getYVal(t2x, aspectRatio) - t2y + dY) * aspectRatio
                                        }
                                    }
                                }

                                else -> {
                                    // Crossed onto the tall side: the height takes the lead.
                                    when {
                                        // The height matching the current locked content width,
                                        // not the raw one, is compared with the new raw height.
                                        getYVal(totalWidthSR - bBoxPadding * 2, aspectRatio) > t2y -> {
                                            totalWidthSR = BraceCoordinateCalculator.calculate(getXVal(t2y, aspectRatio), t2x, dX, totalWidthSR)
                                            totalHeightSR = ConnectorScaleOffsetMath.scaledWithOffset(getXVal(t2y, aspectRatio), t2x, dX, aspectRatio, totalHeightSR)
                                        }

                                        else -> {
                                            // The height comes from
                                            // ConnectorOffsetMath.offsetFromEdge and the width
                                            // grows only by the height past the ratio line times
                                            // the ratio. Example, ratio 2, t1 = (130, 60), t2y =
                                            // 70: the matching height is 65, dY is 10, and the
                                            // width grows by (10 - 5) × 2 = 10.
                                            totalHeightSR = ConnectorOffsetMath.offsetFromEdge(getYVal(t1x, aspectRatio), t1y, dY, totalHeightSR)
                                            totalWidthSR += (dY - (getYVal(t1x, aspectRatio) - t1y)) * aspectRatio
                                        }
                                    }
                                }
                            }
                        }

                        (lineY1 * lineY2) >= 0f -> {
                            // No crossing: if either point is on the wide side the width leads and
                            // the height follows dX / ratio (ratio 2, dX 10 gives 5); otherwise
                            // the height leads and the width follows dY × ratio. A product of
                            // exactly zero also lands here.
                            when {
                                lineY2 > 0f || lineY1 > 0f -> {
                                    totalWidthSR += dX
                                    totalHeightSR += dX / aspectRatio
                                }

                                else -> {
                                    totalHeightSR += dY
                                    totalWidthSR += dY * aspectRatio
                                }
                            }
                        }
                    }
                }
                // The raw copies track the finger without the lock; with the lock off the totals
                // simply take these copies, so both forms of the box agree.
                totalWidthDuplicateSR += -viewMovementX
                totalHeightDuplicateSR += -viewMovementY
                if (!maintainAspectRatio) {
                    totalWidthSR = totalWidthDuplicateSR
                    totalHeightSR = totalHeightDuplicateSR
                }
                // Shifts the offsets so the fixed BOTTOM_RIGHT corner returns to the position
                // taken before the size changed, which is why that position had to be read first.
                val rotatedMovement = getRotatedPosSR(
                    BBoxView.BBoxTouchMode.BOTTOM_RIGHT,
                    rotatedCoordinates
                )
                xOffsetSR += rotatedMovement.x
                yOffsetSR += rotatedMovement.y
                // Fixed corner position after this re-anchor, kept for a second re-anchor if
                // mirroring below changes the size again.
                val rotatedCoordinates2 = MathUtil.getRotatedValue(
                    shapeRotation,
                    xOffsetSR + totalWidthSR,
                    yOffsetSR + totalHeightSR,
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                // A raw width of exactly the minimum is pushed one unit under so it flips: with a
                // minimum of 20, 20 becomes 19, the overflow is -2, and the width ends at 21.
                if (totalWidthDuplicateSR == minimumSize) {
                    totalWidthDuplicateSR -= 1f
                    if (totalWidthSR == minimumSize) totalWidthSR -= 1f
                }
                var snappedWidth = false
                // Below the minimum the box turns inside out: the flip flag toggles and the
                // overshoot is mirrored to the far side. Example, minimum 20 and raw width 14: the
                // overflow is -12 and the width becomes 26, content 6 on the other side.
                if (totalWidthDuplicateSR < minimumSize) {
                    snappedWidth = true
                    flipHSR = !flipHSR
                    val widthOverflow = 2 * (totalWidthDuplicateSR - minimumSize)
                    totalWidthDuplicateSR -= widthOverflow
                    // With the lock on only the raw copy is mirrored; the locked total keeps what
                    // the ratio step gave it.
                    if (!maintainAspectRatio) totalWidthSR -= widthOverflow
                }

                var snappedHeight = false
                // The height gets the same exact-minimum nudge and mirror, toggling flipVSR.
                if (totalHeightDuplicateSR == minimumSize) {
                    totalHeightDuplicateSR -= 1f
                    if (totalHeightSR == minimumSize) totalHeightSR -= 1f
                }
                if (totalHeightDuplicateSR < minimumSize) {
                    snappedHeight = true
                    flipVSR = !flipVSR
                    val heightOverflow = 2 * (totalHeightDuplicateSR - minimumSize)
                    totalHeightDuplicateSR -= heightOverflow
                    if (!maintainAspectRatio) totalHeightSR -= heightOverflow
                }
                // Re-anchors the fixed corner again after any mirroring, against the position
                // recorded just before it.
                val rotatedMovement2 = getRotatedPosSR(
                    BBoxView.BBoxTouchMode.BOTTOM_RIGHT,
                    rotatedCoordinates2
                )
                xOffsetSR += rotatedMovement2.x
                yOffsetSR += rotatedMovement2.y
                // After a flip the box is moved along its own axes so it lies on the far side of
                // the fixed corner, and bBoxTouchModeSR is replaced; snapResize,
                // snapResizeConnector and adjustMinimumSize read that field on later calls.
                val radians = Math.toRadians(shapeRotation.toDouble())
                when {
                    // When both sides flip, both shifts are applied and the handle recorded is
                    // the opposite corner. A single-side flip records a different handle.
                    snappedWidth && snappedHeight -> {
                        yOffsetSR += (sin(radians).toFloat() * (totalWidthSR - minimumSize))
                        xOffsetSR += (cos(radians).toFloat() * (totalWidthSR - minimumSize))
                        yOffsetSR += (cos(radians).toFloat() * (totalHeightSR - minimumSize))
                        xOffsetSR -= (sin(radians).toFloat() * (totalHeightSR - minimumSize))
                        bBoxTouchModeSR = BBoxView.BBoxTouchMode.BOTTOM_RIGHT
                    }

                    // A width flip alone moves the box along its width axis by the content width:
                    // at 0 degrees x grows by totalWidthSR - minimumSize, at 90 degrees y grows
                    // instead; the drag continues as TOP_RIGHT.
                    snappedWidth -> {
                        yOffsetSR += (sin(radians).toFloat() * (totalWidthSR - minimumSize))
                        xOffsetSR += (cos(radians).toFloat() * (totalWidthSR - minimumSize))
                        bBoxTouchModeSR =
                            BBoxView.BBoxTouchMode.TOP_RIGHT
                    }

                    // A height flip alone moves along the height axis: at 0 degrees y grows by the
                    // content height, and the drag continues as BOTTOM_LEFT.
                    snappedHeight -> {
                        yOffsetSR += (cos(radians).toFloat() * (totalHeightSR - minimumSize))
                        xOffsetSR -= (sin(radians).toFloat() * (totalHeightSR - minimumSize))
                        bBoxTouchModeSR =
                            BBoxView.BBoxTouchMode.BOTTOM_LEFT
                    }
                }
            }

            // This is the same pattern as the top-left corner, but the horizontal movement is
            // added instead of subtracted. Dragging right therefore grows the raw width.
            BBoxView.BBoxTouchMode.TOP_RIGHT -> {
                // The fixed corner for this handle is BOTTOM_LEFT, read before the size changes.
                val rotatedCoordinates = MathUtil.getRotatedValue(
                    shapeRotation,
                    xOffsetSR,
                    yOffsetSR + totalHeightSR,
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                val t1x = abs(totalWidthDuplicateSR - bBoxPadding * 2)
                val t1y = abs(totalHeightDuplicateSR - bBoxPadding * 2)
                // Only the width sign differs from the top-left case here.
                val t2x = abs((totalWidthDuplicateSR - bBoxPadding * 2) + viewMovementX)
                val t2y =
                    abs((totalHeightDuplicateSR - bBoxPadding * 2) - viewMovementY)
                val dX = t2x - t1x
                val dY = t2y - t1y
                if (maintainAspectRatio) {
                    val lineY1 = lineFunction(t1x, t1y, aspectRatio)
                    val lineY2 = lineFunction(t2x, t2y, aspectRatio)
                    when {
                        (lineY1 * lineY2) < 0f -> {
                            when {
                                lineY2 > 0f -> {
                                    when {
                                        getXVal(t1y, aspectRatio) < t2x -> {
                                            totalWidthSR = ConnectorOffsetMath.offsetFromEdge(getXVal(t1y, aspectRatio), t1x, dX, totalWidthSR)
                                            totalHeightSR += (dX - (getXVal(t1y, aspectRatio) - t1x)) / aspectRatio
                                        }

                                        else -> {
                                            totalHeightSR = BraceCoordinateCalculator.calculate(getYVal(t2x, aspectRatio), t2y, dY, totalHeightSR)
                                            totalWidthSR += (getYVal(t2x, aspectRatio) - t2y + dY) * aspectRatio
                                        }
                                    }
                                }

                                else -> {
                                    when {
                                        getYVal(totalWidthSR - bBoxPadding * 2, aspectRatio) > t2y -> {
                                            totalWidthSR = BraceCoordinateCalculator.calculate(getXVal(t2y, aspectRatio), t2x, dX, totalWidthSR)
                                            totalHeightSR = ConnectorScaleOffsetMath.scaledWithOffset(getXVal(t2y, aspectRatio), t2x, dX, aspectRatio, totalHeightSR)
                                        }

                                        else -> {
                                            totalHeightSR = ConnectorOffsetMath.offsetFromEdge(getYVal(t1x, aspectRatio), t1y, dY, totalHeightSR)
                                            totalWidthSR += (dY - (getYVal(t1x, aspectRatio) - t1y)) * aspectRatio
                                        }
                                    }
                                }
                            }
                        }

                        (lineY1 * lineY2) >= 0f -> {
                            when {
                                lineY2 > 0f || lineY1 > 0f -> {
                                    totalWidthSR += dX
                                    totalHeightSR += dX / aspectRatio
                                }

                                else -> {
                                    totalHeightSR += dY
                                    totalWidthSR += dY * aspectRatio
                                }
                            }
                        }
                    }
                }

                totalWidthDuplicateSR += viewMovementX
                totalHeightDuplicateSR += -viewMovementY
                if (!maintainAspectRatio) {
                    totalWidthSR = totalWidthDuplicateSR
                    totalHeightSR = totalHeightDuplicateSR
                }
                val rotatedMovement = getRotatedPosSR(
                    BBoxView.BBoxTouchMode.BOTTOM_LEFT,
                    rotatedCoordinates
                )
                xOffsetSR += rotatedMovement.x
                yOffsetSR += rotatedMovement.y
                val rotatedCoordinates2 = MathUtil.getRotatedValue(
                    shapeRotation,
                    xOffsetSR,
                    yOffsetSR + totalHeightSR,
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                if (totalWidthDuplicateSR == minimumSize) {
                    totalWidthDuplicateSR -= 1f
                    if (totalWidthSR == minimumSize) totalWidthSR -= 1f
                }
                var snappedWidth = false
                if (totalWidthDuplicateSR < minimumSize) {
                    snappedWidth = true
                    flipHSR = !flipHSR
                    val widthOverflow = 2 * (totalWidthDuplicateSR - minimumSize)
                    totalWidthDuplicateSR -= widthOverflow
                    if (!maintainAspectRatio) totalWidthSR -= widthOverflow
                }

                var snappedHeight = false
                if (totalHeightDuplicateSR == minimumSize) {
                    totalHeightDuplicateSR -= 1f
                    if (totalHeightSR == minimumSize) totalHeightSR -= 1f
                }
                if (totalHeightDuplicateSR < minimumSize) {
                    snappedHeight = true
                    flipVSR = !flipVSR
                    val heightOverflow = 2 * (totalHeightDuplicateSR - minimumSize)
                    totalHeightDuplicateSR -= heightOverflow
                    if (!maintainAspectRatio) totalHeightSR -= heightOverflow
                }
                val rotatedMovement2 = getRotatedPosSR(
                    BBoxView.BBoxTouchMode.BOTTOM_LEFT,
                    rotatedCoordinates2
                )
                xOffsetSR += rotatedMovement2.x
                yOffsetSR += rotatedMovement2.y
                // A width flip here runs against the width axis because the box flips to the left
                // of the fixed corner: at 0 degrees x falls by the content width. A height flip
                // moves the box down as on the top-left handle.
                val radians = Math.toRadians(shapeRotation.toDouble())
                when {
                    snappedWidth && snappedHeight -> {
                        yOffsetSR -= (sin(radians).toFloat() * (totalWidthSR - minimumSize))
                        xOffsetSR -= (cos(radians).toFloat() * (totalWidthSR - minimumSize))
                        yOffsetSR += (cos(radians).toFloat() * (totalHeightSR - minimumSize))
                        xOffsetSR -= (sin(radians).toFloat() * (totalHeightSR - minimumSize))
                        bBoxTouchModeSR =
                            BBoxView.BBoxTouchMode.BOTTOM_LEFT
                    }

                    // Width-only flip continues the drag as TOP_LEFT.
                    snappedWidth -> {
                        yOffsetSR -= (sin(radians).toFloat() * (totalWidthSR - minimumSize))
                        xOffsetSR -= (cos(radians).toFloat() * (totalWidthSR - minimumSize))
                        bBoxTouchModeSR =
                            BBoxView.BBoxTouchMode.TOP_LEFT
                    }

                    // Height-only flip continues the drag as BOTTOM_RIGHT.
                    snappedHeight -> {
                        yOffsetSR += (cos(radians).toFloat() * (totalHeightSR - minimumSize))
                        xOffsetSR -= (sin(radians).toFloat() * (totalHeightSR - minimumSize))
                        bBoxTouchModeSR =
                            BBoxView.BBoxTouchMode.BOTTOM_RIGHT
                    }
                }
            }

            // This is the same pattern as the top-left corner, but the vertical movement is
            // added. Dragging down grows the raw height.
            BBoxView.BBoxTouchMode.BOTTOM_LEFT -> {
                // The fixed corner for this handle is TOP_RIGHT.
                val rotatedCoordinates = MathUtil.getRotatedValue(
                    shapeRotation, xOffsetSR + (totalWidthSR),
                    yOffsetSR,
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                val t1x = abs(totalWidthDuplicateSR - bBoxPadding * 2)
                val t1y = abs(totalHeightDuplicateSR - bBoxPadding * 2)
                val t2x = abs((totalWidthDuplicateSR - bBoxPadding * 2) - viewMovementX)
                val t2y =
                    abs((totalHeightDuplicateSR - bBoxPadding * 2) + viewMovementY)
                val dX = t2x - t1x
                val dY = t2y - t1y
                if (maintainAspectRatio) {
                    val lineY1 = lineFunction(t1x, t1y, aspectRatio)
                    val lineY2 = lineFunction(t2x, t2y, aspectRatio)
                    when {
                        (lineY1 * lineY2) < 0f -> {
                            when {
                                lineY2 > 0f -> {
                                    when {
                                        getXVal(t1y, aspectRatio) < t2x -> {
                                            totalWidthSR = ConnectorOffsetMath.offsetFromEdge(getXVal(t1y, aspectRatio), t1x, dX, totalWidthSR)
                                            totalHeightSR += (dX - (getXVal(t1y, aspectRatio) - t1x)) / aspectRatio
                                        }

                                        else -> {
                                            totalHeightSR = BraceCoordinateCalculator.calculate(getYVal(t2x, aspectRatio), t2y, dY, totalHeightSR)
                                            totalWidthSR += (getYVal(t2x, aspectRatio) - t2y + dY) * aspectRatio
                                        }
                                    }
                                }

                                else -> {
                                    when {
                                        getYVal(totalWidthSR - bBoxPadding * 2, aspectRatio) > t2y -> {
                                            totalWidthSR = BraceCoordinateCalculator.calculate(getXVal(t2y, aspectRatio), t2x, dX, totalWidthSR)
                                            totalHeightSR = ConnectorScaleOffsetMath.scaledWithOffset(getXVal(t2y, aspectRatio), t2x, dX, aspectRatio, totalHeightSR)
                                        }

                                        else -> {
                                            totalHeightSR = ConnectorOffsetMath.offsetFromEdge(getYVal(t1x, aspectRatio), t1y, dY, totalHeightSR)
                                            totalWidthSR += (dY - (getYVal(t1x, aspectRatio) - t1y)) * aspectRatio
                                        }
                                    }
                                }
                            }
                        }

                        (lineY1 * lineY2) >= 0f -> {
                            when {
                                lineY2 > 0f || lineY1 > 0f -> {
                                    totalWidthSR += dX
                                    totalHeightSR += dX / aspectRatio
                                }

                                else -> {
                                    totalHeightSR += dY
                                    totalWidthSR += dY * aspectRatio
                                }
                            }
                        }
                    }
                }

                totalWidthDuplicateSR += -viewMovementX
                // Downward movement adds to the raw height while leftward movement still grows the
                // raw width.
                totalHeightDuplicateSR += viewMovementY
                if (!maintainAspectRatio) {
                    totalWidthSR = totalWidthDuplicateSR
                    totalHeightSR = totalHeightDuplicateSR
                }
                val rotatedMovement = getRotatedPosSR(
                    BBoxView.BBoxTouchMode.TOP_RIGHT,
                    rotatedCoordinates
                )
                xOffsetSR += rotatedMovement.x
                yOffsetSR += rotatedMovement.y
                val rotatedCoordinates2 = MathUtil.getRotatedValue(
                    shapeRotation,
                    xOffsetSR + (totalWidthSR),
                    yOffsetSR,
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                if (totalWidthDuplicateSR == minimumSize) {
                    totalWidthDuplicateSR -= 1f
                    if (totalWidthSR == minimumSize) totalWidthSR -= 1f
                }
                var snappedWidth = false
                if (totalWidthDuplicateSR < minimumSize) {
                    snappedWidth = true
                    flipHSR = !flipHSR
                    val widthOverflow = 2 * (totalWidthDuplicateSR - minimumSize)
                    totalWidthDuplicateSR -= widthOverflow
                    if (!maintainAspectRatio) totalWidthSR -= widthOverflow
                }

                var snappedHeight = false
                if (totalHeightDuplicateSR == minimumSize) {
                    totalHeightDuplicateSR -= 1f
                    if (totalHeightSR == minimumSize) totalHeightSR -= 1f
                }
                if (totalHeightDuplicateSR < minimumSize) {
                    snappedHeight = true
                    flipVSR = !flipVSR
                    val heightOverflow = 2 * (totalHeightDuplicateSR - minimumSize)
                    totalHeightDuplicateSR -= heightOverflow
                    if (!maintainAspectRatio) totalHeightSR -= heightOverflow
                }
                val rotatedMovement2 = getRotatedPosSR(
                    BBoxView.BBoxTouchMode.TOP_RIGHT,
                    rotatedCoordinates2
                )
                xOffsetSR += rotatedMovement2.x
                yOffsetSR += rotatedMovement2.y
                val radians = Math.toRadians(shapeRotation.toDouble())

                // Width flips move along the width axis as on the top-left handle, but a height
                // flip moves against the height axis: at 0 degrees y falls by the content height,
                // since the box now lies above the fixed corner.
                when {
                    snappedWidth && snappedHeight -> {
                        yOffsetSR += (sin(radians).toFloat() * (totalWidthSR - minimumSize))
                        xOffsetSR += (cos(radians).toFloat() * (totalWidthSR - minimumSize))

                        yOffsetSR -= (cos(radians).toFloat() * (totalHeightSR - minimumSize))
                        xOffsetSR += (sin(radians).toFloat() * (totalHeightSR - minimumSize))
                        bBoxTouchModeSR =
                            BBoxView.BBoxTouchMode.TOP_RIGHT
                    }

                    // Width-only flip continues the drag as BOTTOM_RIGHT.
                    snappedWidth -> {
                        yOffsetSR += (sin(radians).toFloat() * (totalWidthSR - minimumSize))
                        xOffsetSR += (cos(radians).toFloat() * (totalWidthSR - minimumSize))
                        bBoxTouchModeSR =
                            BBoxView.BBoxTouchMode.BOTTOM_RIGHT
                    }

                    // Height-only flip continues the drag as TOP_LEFT.
                    snappedHeight -> {
                        yOffsetSR -= (cos(radians).toFloat() * (totalHeightSR - minimumSize))
                        xOffsetSR += (sin(radians).toFloat() * (totalHeightSR - minimumSize))
                        bBoxTouchModeSR =
                            BBoxView.BBoxTouchMode.TOP_LEFT
                    }
                }
            }

            // This is the same pattern as the top-left corner, but both movements are added.
            // Dragging down and right grows both raw sides.
            BBoxView.BBoxTouchMode.BOTTOM_RIGHT -> {
                // The fixed corner for this handle is TOP_LEFT.
                val rotatedCoordinates = MathUtil.getRotatedValue(
                    shapeRotation,
                    xOffsetSR,
                    yOffsetSR,
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                val t1x = abs(totalWidthDuplicateSR - bBoxPadding * 2)
                val t1y = abs(totalHeightDuplicateSR - bBoxPadding * 2)
                val t2x = abs((totalWidthDuplicateSR - bBoxPadding * 2) + viewMovementX)
                val t2y =
                    abs((totalHeightDuplicateSR - bBoxPadding * 2) + viewMovementY)
                val dX = t2x - t1x
                val dY = t2y - t1y
                if (maintainAspectRatio) {
                    val lineY1 = lineFunction(t1x, t1y, aspectRatio)
                    val lineY2 = lineFunction(t2x, t2y, aspectRatio)
                    when {
                        (lineY1 * lineY2) < 0f -> {
                            when {
                                lineY2 > 0f -> {
                                    when {
                                        getXVal(t1y, aspectRatio) < t2x -> {
                                            totalWidthSR = ConnectorOffsetMath.offsetFromEdge(getXVal(t1y, aspectRatio), t1x, dX, totalWidthSR)
                                            totalHeightSR += (dX - (getXVal(t1y, aspectRatio) - t1x)) / aspectRatio
                                        }

                                        else -> {
                                            totalHeightSR = BraceCoordinateCalculator.calculate(getYVal(t2x, aspectRatio), t2y, dY, totalHeightSR)
                                            totalWidthSR += (getYVal(t2x, aspectRatio) - t2y + dY) * aspectRatio
                                        }
                                    }
                                }

                                else -> {
                                    when {
                                        getYVal(totalWidthSR - bBoxPadding * 2, aspectRatio) > t2y -> {
                                            totalWidthSR = BraceCoordinateCalculator.calculate(getXVal(t2y, aspectRatio), t2x, dX, totalWidthSR)
                                            totalHeightSR = ConnectorScaleOffsetMath.scaledWithOffset(getXVal(t2y, aspectRatio), t2x, dX, aspectRatio, totalHeightSR)
                                        }

                                        else -> {
                                            totalHeightSR = ConnectorOffsetMath.offsetFromEdge(getYVal(t1x, aspectRatio), t1y, dY, totalHeightSR)
                                            totalWidthSR += (dY - (getYVal(t1x, aspectRatio) - t1y)) * aspectRatio
                                        }
                                    }
                                }
                            }
                        }

                        (lineY1 * lineY2) >= 0f -> {
                            when {
                                lineY2 > 0f || lineY1 > 0f -> {
                                    totalWidthSR += dX
                                    totalHeightSR += dX / aspectRatio
                                }

                                else -> {
                                    totalHeightSR += dY
                                    totalWidthSR += dY * aspectRatio
                                }
                            }
                        }
                    }
                }

                totalWidthDuplicateSR += viewMovementX
                totalHeightDuplicateSR += viewMovementY
                if (!maintainAspectRatio) {
                    totalWidthSR = totalWidthDuplicateSR
                    totalHeightSR = totalHeightDuplicateSR
                }
                val rotatedMovement = getRotatedPosSR(
                    BBoxView.BBoxTouchMode.TOP_LEFT,
                    rotatedCoordinates
                )
                xOffsetSR += rotatedMovement.x
                yOffsetSR += rotatedMovement.y
                val rotatedCoordinates2 = MathUtil.getRotatedValue(
                    shapeRotation,
                    xOffsetSR,
                    yOffsetSR,
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                if (totalWidthDuplicateSR == minimumSize) {
                    totalWidthDuplicateSR -= 1f
                    if (totalWidthSR == minimumSize) totalWidthSR -= 1f
                }
                var snappedWidth = false
                if (totalWidthDuplicateSR < minimumSize) {
                    snappedWidth = true
                    flipHSR = !flipHSR
                    val widthOverflow = 2 * (totalWidthDuplicateSR - minimumSize)
                    totalWidthDuplicateSR -= widthOverflow
                    if (!maintainAspectRatio) totalWidthSR -= widthOverflow
                }

                var snappedHeight = false
                if (totalHeightDuplicateSR == minimumSize) {
                    totalHeightDuplicateSR -= 1f
                    if (totalHeightSR == minimumSize) totalHeightSR -= 1f
                }
                if (totalHeightDuplicateSR < minimumSize) {
                    snappedHeight = true
                    flipVSR = !flipVSR
                    val heightOverflow = 2 * (totalHeightDuplicateSR - minimumSize)
                    totalHeightDuplicateSR -= heightOverflow
                    if (!maintainAspectRatio) totalHeightSR -= heightOverflow
                }
                val rotatedMovement2 = getRotatedPosSR(
                    BBoxView.BBoxTouchMode.TOP_LEFT,
                    rotatedCoordinates2
                )
                xOffsetSR += rotatedMovement2.x
                yOffsetSR += rotatedMovement2.y
                val radians = Math.toRadians(shapeRotation.toDouble())

                // Both shifts run against the box axes: at 0 degrees a width flip lowers x and a
                // height flip lowers y by the content sizes; a double flip continues as TOP_LEFT.
                when {
                    snappedWidth && snappedHeight -> {
                        yOffsetSR -= (sin(radians).toFloat() * (totalWidthSR - minimumSize))
                        xOffsetSR -= (cos(radians).toFloat() * (totalWidthSR - minimumSize))
                        yOffsetSR -= (cos(radians).toFloat() * (totalHeightSR - minimumSize))
                        xOffsetSR += (sin(radians).toFloat() * (totalHeightSR - minimumSize))
                        bBoxTouchModeSR =
                            BBoxView.BBoxTouchMode.TOP_LEFT
                    }

                    // Width-only flip continues the drag as BOTTOM_LEFT.
                    snappedWidth -> {
                        yOffsetSR -= (sin(radians).toFloat() * (totalWidthSR - minimumSize))
                        xOffsetSR -= (cos(radians).toFloat() * (totalWidthSR - minimumSize))
                        bBoxTouchModeSR =
                            BBoxView.BBoxTouchMode.BOTTOM_LEFT
                    }

                    // Height-only flip continues the drag as TOP_RIGHT.
                    snappedHeight -> {
                        yOffsetSR -= (cos(radians).toFloat() * (totalHeightSR - minimumSize))
                        xOffsetSR += (sin(radians).toFloat() * (totalHeightSR - minimumSize))
                        bBoxTouchModeSR =
                            BBoxView.BBoxTouchMode.TOP_RIGHT
                    }
                }
            }

            // Edge handles change the locked totals directly and leave the raw copies alone, so
            // the flip test here reads the locked height. The fixed point for this handle is
            // BOTTOM_MIDDLE.
            BBoxView.BBoxTouchMode.TOP_MIDDLE -> {
                val rotatedCoordinates = MathUtil.getRotatedValue(
                    shapeRotation,
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR),
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                // Moving up is negative and grows the height; with the lock the width changes by
                // the same amount times the ratio, centred on the fixed bottom middle.
                totalHeightSR -= viewMovementY
                if (maintainAspectRatio) {
                    totalWidthSR -= viewMovementY * aspectRatio
                }
                val rotatedMovement = getRotatedPosSR(
                    BBoxView.BBoxTouchMode.BOTTOM_MIDDLE,
                    rotatedCoordinates
                )
                xOffsetSR += rotatedMovement.x
                yOffsetSR += rotatedMovement.y
                val rotatedCoordinates2 = MathUtil.getRotatedValue(
                    shapeRotation,
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR),
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                // A height of exactly the minimum is pushed one unit under to force the flip, with
                // the width reduced by the ratio when locked.
                if (totalHeightSR == minimumSize) {
                    totalHeightSR -= 1f
                    if (maintainAspectRatio) {
                        totalWidthSR -= 1f * aspectRatio
                    }
                }
                var snappedHeight = false
                // The width change is mirrored along with the height when locked, so the ratio
                // survives the flip. Example, ratio 2 and minimum 20: height 16 gives overflow -8,
                // height 28 and width +16.
                if (totalHeightSR < minimumSize) {
                    snappedHeight = true
                    flipVSR = !flipVSR
                    val heightOverflow = 2 * (totalHeightSR - minimumSize)
                    totalHeightSR -= heightOverflow
                    if (maintainAspectRatio) {
                        totalWidthSR -= heightOverflow * aspectRatio
                    }
                }

                // Unlike the corners, the second re-anchor runs only after a flip, since nothing
                // else changes the size after the first one.
                if (snappedHeight) {
                    val rotatedMovement2 = getRotatedPosSR(
                        BBoxView.BBoxTouchMode.BOTTOM_MIDDLE,
                        rotatedCoordinates2
                    )
                    xOffsetSR += rotatedMovement2.x
                    yOffsetSR += rotatedMovement2.y
                    val radians = Math.toRadians(shapeRotation.toDouble())
                    // At 0 degrees the box moves down by the content height so it hangs below the
                    // fixed edge; the drag continues as BOTTOM_MIDDLE.
                    yOffsetSR += (cos(radians).toFloat() * (totalHeightSR - minimumSize))
                    xOffsetSR -= (sin(radians).toFloat() * (totalHeightSR - minimumSize))
                    bBoxTouchModeSR =
                        BBoxView.BBoxTouchMode.BOTTOM_MIDDLE
                }
            }

            BBoxView.BBoxTouchMode.MIDDLE_RIGHT -> {
                // The fixed point for this handle is MIDDLE_LEFT, read before the width changes.
                val rotatedCoordinates = MathUtil.getRotatedValue(
                    shapeRotation,
                    xOffsetSR,
                    yOffsetSR + (totalHeightSR / 2),
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                // On the right edge the horizontal movement is added, so dragging right grows the
                // width. With the ratio locked the height changes by dx / ratio.
                totalWidthSR += viewMovementX
                if (maintainAspectRatio) {
                    totalHeightSR += viewMovementX / aspectRatio
                }
                val rotatedMovement = getRotatedPosSR(
                    BBoxView.BBoxTouchMode.MIDDLE_LEFT,
                    rotatedCoordinates
                )
                xOffsetSR += rotatedMovement.x
                yOffsetSR += rotatedMovement.y
                val rotatedCoordinates2 = MathUtil.getRotatedValue(
                    shapeRotation,
                    xOffsetSR,
                    yOffsetSR + (totalHeightSR / 2),
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                // A width of exactly the minimum is pushed one unit under to force a flip; with
                // the lock the height drops by 1 / ratio.
                if (totalWidthSR == minimumSize) {
                    totalWidthSR -= 1f
                    if (maintainAspectRatio) {
                        totalHeightSR -= 1f / aspectRatio
                    }
                }
                // On a flip the overshoot is mirrored, the box re-anchored, then moved against its
                // width axis (at 0 degrees x falls by the content width) so it lies left of the
                // fixed edge; the drag continues as MIDDLE_LEFT.
                if (totalWidthSR < minimumSize) {
                    flipHSR = !flipHSR
                    val widthOverflow = 2 * (totalWidthSR - minimumSize)
                    totalWidthSR -= widthOverflow
                    if (maintainAspectRatio) {
                        totalHeightSR -= (widthOverflow / aspectRatio)
                    }
                    val rotatedMovement2 = getRotatedPosSR(
                        BBoxView.BBoxTouchMode.MIDDLE_LEFT,
                        rotatedCoordinates2
                    )
                    xOffsetSR += rotatedMovement2.x
                    yOffsetSR += rotatedMovement2.y
                    val radians = Math.toRadians(shapeRotation.toDouble())
                    yOffsetSR -= (sin(radians).toFloat() * (totalWidthSR - minimumSize))
                    xOffsetSR -= (cos(radians).toFloat() * (totalWidthSR - minimumSize))
                    bBoxTouchModeSR =
                        BBoxView.BBoxTouchMode.MIDDLE_LEFT
                }
            }

            BBoxView.BBoxTouchMode.BOTTOM_MIDDLE -> {
                // The fixed point for this handle is TOP_MIDDLE.
                val rotatedCoordinates = MathUtil.getRotatedValue(
                    shapeRotation, xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR,
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                // On the bottom edge the vertical movement is added, so dragging down grows the height.
                totalHeightSR += viewMovementY
                if (maintainAspectRatio) {
                    totalWidthSR += viewMovementY * aspectRatio
                }
                val rotatedMovement = getRotatedPosSR(
                    BBoxView.BBoxTouchMode.TOP_MIDDLE,
                    rotatedCoordinates
                )
                xOffsetSR += rotatedMovement.x
                yOffsetSR += rotatedMovement.y
                val rotatedCoordinates2 = MathUtil.getRotatedValue(
                    shapeRotation,
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR,
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                // Same exact-minimum nudge and mirror as the top edge, toggling flipVSR.
                if (totalHeightSR == minimumSize) {
                    totalHeightSR -= 1f
                    if (maintainAspectRatio) {
                        totalWidthSR -= 1f * aspectRatio
                    }
                }
                var snappedHeight = false
                if (totalHeightSR < minimumSize) {
                    snappedHeight = true
                    flipVSR = !flipVSR
                    val heightOverflow = 2 * (totalHeightSR - minimumSize)
                    totalHeightSR -= heightOverflow
                    if (maintainAspectRatio) {
                        totalWidthSR -= heightOverflow * aspectRatio
                    }
                }

                // The second re-anchor and shift run only after a flip; the drag then continues as
                // TOP_MIDDLE.
                if (snappedHeight) {
                    val rotatedMovement2 = getRotatedPosSR(
                        BBoxView.BBoxTouchMode.TOP_MIDDLE,
                        rotatedCoordinates2
                    )
                    xOffsetSR += rotatedMovement2.x
                    yOffsetSR += rotatedMovement2.y
                    val radians = Math.toRadians(shapeRotation.toDouble())
                    // After a bottom flip the box moves against its height axis: at 0 degrees, y
                    // decreases by height - minimum.
                    yOffsetSR -= (cos(radians).toFloat() * (totalHeightSR - minimumSize))
                    xOffsetSR += (sin(radians).toFloat() * (totalHeightSR - minimumSize))
                    bBoxTouchModeSR =
                        BBoxView.BBoxTouchMode.TOP_MIDDLE
                }
            }

            BBoxView.BBoxTouchMode.MIDDLE_LEFT -> {
                // The fixed point for this handle is MIDDLE_RIGHT.
                val rotatedCoordinates = MathUtil.getRotatedValue(
                    shapeRotation,
                    xOffsetSR + (totalWidthSR),
                    yOffsetSR + (totalHeightSR / 2),
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                // On the left edge the horizontal movement is subtracted, so dragging left grows
                // the width.
                totalWidthSR -= viewMovementX
                if (maintainAspectRatio) {
                    totalHeightSR -= viewMovementX / aspectRatio
                }
                val rotatedMovement = getRotatedPosSR(
                    BBoxView.BBoxTouchMode.MIDDLE_RIGHT,
                    rotatedCoordinates
                )
                xOffsetSR += rotatedMovement.x
                yOffsetSR += rotatedMovement.y
                val rotatedCoordinates2 = MathUtil.getRotatedValue(
                    shapeRotation,
                    xOffsetSR + (totalWidthSR),
                    yOffsetSR + (totalHeightSR / 2),
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                // Same exact-minimum nudge and mirror as the right edge, toggling flipHSR.
                if (totalWidthSR == minimumSize) {
                    totalWidthSR -= 1f
                    if (maintainAspectRatio) {
                        totalHeightSR -= 1f / aspectRatio
                    }
                }

                // After this flip the drag continues as MIDDLE_RIGHT.
                if (totalWidthSR < minimumSize) {
                    flipHSR = !flipHSR
                    val widthOverflow = 2 * (totalWidthSR - minimumSize)
                    totalWidthSR -= widthOverflow
                    if (maintainAspectRatio) {
                        totalHeightSR -= widthOverflow / aspectRatio
                    }
                    val rotatedMovement2 = getRotatedPosSR(
                        BBoxView.BBoxTouchMode.MIDDLE_RIGHT,
                        rotatedCoordinates2
                    )
                    xOffsetSR += rotatedMovement2.x
                    yOffsetSR += rotatedMovement2.y
                    val radians = Math.toRadians(shapeRotation.toDouble())
                    // After a left flip the box moves along its width axis: at 0 degrees, x
                    // increases by width - minimum.
                    yOffsetSR += (sin(radians).toFloat() * (totalWidthSR - minimumSize))
                    xOffsetSR += (cos(radians).toFloat() * (totalWidthSR - minimumSize))
                    bBoxTouchModeSR =
                        BBoxView.BBoxTouchMode.MIDDLE_RIGHT
                }
            }

            else -> {

            }
        }
    }

        /**
         * Tests whether a screen point lies within a shape's outline grown by the snap tolerance
         * on every side. The grown rectangle's corners are turned by the shape's own rotation
         * about its centre, converted to screen positions, then turned back by the live box's
         * rotation about the live box's centre, the frame getNearestConnectorPointPair measures
         * in.
         */
        private fun isPointInsideShape(shape: ConnectorPointsMap.ShapeConnectorData, point: PointF):Boolean {
            val rotationI = shape.shapeRotation.toInt()
            val pHalf = 2.0f
            // The margin is snapVolume divided by the zoom: snapVolume 20 at zoom 2 adds 10 units
            // on each side.
            val inflation = snapVolume / iTalkToZoomView.getZoomScale()
            var topLeft = MathUtil.getRotatedValue(rotationI, (shape.shapeLeft - inflation), (shape.shapeTop - inflation),
                    (shape.shapeLeft + shape.shapeWidth / pHalf), (shape.shapeTop + shape.shapeHeight / pHalf))
            var topRight = MathUtil.getRotatedValue(rotationI, (shape.shapeLeft + shape.shapeWidth + inflation), (shape.shapeTop - inflation),
                    (shape.shapeLeft + shape.shapeWidth / pHalf), (shape.shapeTop + shape.shapeHeight / pHalf))
            var bottomRight = MathUtil.getRotatedValue(rotationI, (shape.shapeLeft + shape.shapeWidth + inflation), (shape.shapeTop + shape.shapeHeight + inflation),
                    (shape.shapeLeft + shape.shapeWidth / pHalf), (shape.shapeTop + shape.shapeHeight / pHalf))
            var bottomLeft = MathUtil.getRotatedValue(rotationI, (shape.shapeLeft - inflation), (shape.shapeTop + shape.shapeHeight + inflation),
                    (shape.shapeLeft + shape.shapeWidth / pHalf), (shape.shapeTop + shape.shapeHeight / pHalf))
            var originalCentre =
                    PointF((shape.shapeLeft + shape.shapeWidth / pHalf), (shape.shapeTop + shape.shapeHeight / pHalf))

            // Corners and centre all go through the same container offset, so the edges and the
            // test point share one frame.
            val containerLocation = iTalkToZoomView.getEditorContainerLocation()
            topLeft.x = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", topLeft.x, containerLocation[0].toFloat())
            topLeft.y = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", topLeft.y, containerLocation[1].toFloat())
            topRight.x = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", topRight.x, containerLocation[0].toFloat())
            topRight.y = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", topRight.y, containerLocation[1].toFloat())
            bottomRight.x = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", bottomRight.x, containerLocation[0].toFloat())
            bottomRight.y = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", bottomRight.y, containerLocation[1].toFloat())
            bottomLeft.x = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", bottomLeft.x, containerLocation[0].toFloat())
            bottomLeft.y = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", bottomLeft.y, containerLocation[1].toFloat())
            originalCentre.x = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", originalCentre.x, containerLocation[0].toFloat())
            originalCentre.y = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", originalCentre.y, containerLocation[1].toFloat())

            // The live box's centre, offset + padding + content / 2, is the pivot for undoing the
            // box rotation.
            val rotatedCentreX =
                    ZoomCoordinateHelper.zoomToCoordinate(
                            iTalkToZoomView,
                            "getZoomScale(...)",
                            (xOffsetSR + bBoxPadding + (totalWidthSR - 2 * bBoxPadding)/2),
                            containerLocation[0].toFloat()
                    )

            val rotatedCentreY =
                    ZoomCoordinateHelper.zoomToCoordinate(
                            iTalkToZoomView,
                            "getZoomScale(...)",
                            (yOffsetSR + bBoxPadding + (totalHeightSR - 2 * bBoxPadding)/2),
                            containerLocation[1].toFloat())

            // Every corner and the shape centre are turned by the same negated angle, so the
            // rectangle keeps its shape in the new frame.
            val oldShapeTopLeftAfterRotation = MathUtil.getRotatedValue(
                    -1 * rotation.toInt(),
                    topLeft.x,
                    topLeft.y,
                    rotatedCentreX,
                    rotatedCentreY)

            val oldShapeTopRightAfterRotation = MathUtil.getRotatedValue(
                    -1 * rotation.toInt(),
                    topRight.x,
                    topRight.y,
                    rotatedCentreX,
                    rotatedCentreY)

            val oldShapeBottomRightAfterRotation = MathUtil.getRotatedValue(
                    -1 * rotation.toInt(),
                    bottomRight.x,
                    bottomRight.y,
                    rotatedCentreX,
                    rotatedCentreY)
            val oldShapeBottomLeftAfterRotation = MathUtil.getRotatedValue(
                    -1 * rotation.toInt(),
                    bottomLeft.x,
                    bottomLeft.y,
                    rotatedCentreX,
                    rotatedCentreY)

            val oldShapeOriginalCentreAfterRotation = MathUtil.getRotatedValue(
                    -1 * rotation.toInt(),
                    originalCentre.x,
                    originalCentre.y,
                    rotatedCentreX,
                    rotatedCentreY)

            // The point is inside when it lies on the same side of every edge as the shape's centre
            val functionValueAB = MathUtil.getLineFunction(oldShapeOriginalCentreAfterRotation, oldShapeTopLeftAfterRotation, oldShapeTopRightAfterRotation)
            // A product of 0 counts as inside, so a point on an edge passes; the first edge that
            // fails ends the test with false.
            val functionValueAC = MathUtil.getLineFunction(point, oldShapeTopLeftAfterRotation, oldShapeTopRightAfterRotation)
            if (functionValueAB * functionValueAC >= 0) {
                val functionValueBC = MathUtil.getLineFunction(oldShapeOriginalCentreAfterRotation, oldShapeTopRightAfterRotation, oldShapeBottomRightAfterRotation)
                val functionValueBA = MathUtil.getLineFunction(point, oldShapeTopRightAfterRotation, oldShapeBottomRightAfterRotation)
                if (functionValueBC * functionValueBA >= 0) {
                    val functionValueCD = MathUtil.getLineFunction(oldShapeOriginalCentreAfterRotation, oldShapeBottomRightAfterRotation, oldShapeBottomLeftAfterRotation)
                    val functionValueCA = MathUtil.getLineFunction(point, oldShapeBottomRightAfterRotation, oldShapeBottomLeftAfterRotation)
                    if (functionValueCD * functionValueCA >= 0) {
                        val functionValueDA = MathUtil.getLineFunction(oldShapeOriginalCentreAfterRotation, oldShapeBottomLeftAfterRotation, oldShapeTopLeftAfterRotation)
                        val functionValueDB = MathUtil.getLineFunction(point, oldShapeBottomLeftAfterRotation, oldShapeTopLeftAfterRotation)
                        if (functionValueDA * functionValueDB >= 0) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Returns value - lineStart × lineEnd; handleSnapResize calls it with (width, height,
         * ratio), so it is positive when the width exceeds what the ratio allows for that height:
         * 130, 60 and 2 give 10.
         */
        private fun lineFunction(value: Float, lineStart: Float, lineEnd: Float): Float {
        return value - (lineStart * lineEnd)
    }

    /**
     * Smallest interval covering both ranges, used to stretch a line's span so its guide reaches
     * across the box: (5, 8) and (2, 6) give (2, 8). Ranges that don't touch are joined across the
     * gap.
     */
    private fun modifiedRange(
        oldRange: Pair<Float, Float>,
        newRangeOfSnap: Pair<Float, Float>
    ): Pair<Float, Float> {
        return Pair(
            min(oldRange.first, newRangeOfSnap.first),
            max(oldRange.second, newRangeOfSnap.second)
        )
    }

    /**
     * When the ranges don't overlap this does not bridge the gap; it extends oldRange toward the
     * snapped range by that range's length. Example: old (10, 20) and snapped (30, 35) give (10,
     * 25).
     */
    internal fun modifiedRangeForCropPicture(
        oldRange: Pair<Float, Float>,
        newRangeOfSnap: Pair<Float, Float>
    ): Pair<Float, Float> {
        when {
            oldRange.first > newRangeOfSnap.second -> {
                val interval = newRangeOfSnap.second - newRangeOfSnap.first
                return modifiedRange(
                    oldRange,
                    Pair(oldRange.first - interval, oldRange.first)
                )  // Old range lies after the snapped one: extend it backwards by the snapped length
            }
            oldRange.second < newRangeOfSnap.first -> {
                val interval = newRangeOfSnap.second - newRangeOfSnap.first
                return modifiedRange(
                    oldRange,
                    Pair(oldRange.second, oldRange.second + interval)
                )  // Old range lies before the snapped one: extend it forwards by the snapped length
            }
            else -> {
                return modifiedRange(oldRange, newRangeOfSnap)   // Ranges overlap
            }
        }
    }
    /**
     * Checks the box against the outermost lines of one grid map. snapTranslateAngular passes the
     * box's left or top as maxValueGrid and its right or bottom as minValueGrid, so the first test
     * fires when the near edge is past the last line by the tolerance and the second when the far
     * edge is before the first line by it. In those cases the crop-move allowance takes the
     * distance and the outermost line is returned as a guide.
     */
    private fun nearestMaxLimitGrid(
        maxValueGrid: Float,
        minValueGrid: Float,
        oldRangeOfSnap: Pair<Float, Float>,
        isCropPicture: Boolean
    ): Pair<Float, Pair<Float, Float>>? { // Used during Crop picture
        // isCropPicture true reads cornerVLines and writes hCropMoveAllowance, false reads
        // cornerHLines and writes vCropMoveAllowance. Both maps need at least one line, since
        // lastEntry and firstEntry return null on an empty TreeMap and reading key then throws.
        val maxGrid =
            if (isCropPicture) gridLines.cornerVLines.lastEntry()
            else gridLines.cornerHLines.lastEntry()
        val minGrid =
            if (isCropPicture) gridLines.cornerVLines.firstEntry()
            else gridLines.cornerHLines.firstEntry()
        // Example: last line at 500, tolerance 10, left edge at 512: 512 >= 510, so the allowance
        // is 12 and the guide is at 500.
        if (maxValueGrid >= maxGrid.key + (snapVolume / iTalkToZoomView.zoomScale)) {
            if (isCropPicture) hCropMoveAllowance =
                maxValueGrid - maxGrid.key else vCropMoveAllowance =
                maxValueGrid - maxGrid.key
            return Pair(
                maxGrid.key,
                modifiedRangeForCropPicture(
                    maxGrid.value,
                    oldRangeOfSnap
                )
            )
        } else if (minValueGrid <= minGrid.key - (snapVolume / iTalkToZoomView.zoomScale)) {
            if (isCropPicture) hCropMoveAllowance =
                minValueGrid - minGrid.key else vCropMoveAllowance =
                minValueGrid - minGrid.key
            return Pair(
                minGrid.key,
                modifiedRangeForCropPicture(
                    minGrid.value,
                    oldRangeOfSnap
                )
            )
        } else {
            // Within the grid range the allowance is cleared, so the box is no longer held at the
            // outermost line.
            if (isCropPicture) hCropMoveAllowance = 0f else vCropMoveAllowance = 0f
        }
        return null
    }

    /**
     * Checks if the bounding box dimensions satisfy minimum embedded dimensions.
     * If not the scale factors are adjusted in such a way that it satisfies the minEmbedded dimensions.
     *
     * @param bBoxTouchMode The touch mode associated with the bounding box.
     * @param skipSnapResize A boolean indicating whether to skip the snap resize operation.
     * @param scaleX The scale factor for width.
     * @param scaleY The scale factor for height.
     * @return A pair of adjusted scale factors for width and height.
     */
    fun adjustMinimumSize(
        bBoxTouchMode: BBoxView.BBoxTouchMode?,
        skipSnapResize: Boolean,
        scaleX: Float,
        scaleY: Float
    ): Pair<Float, Float> {
        // With both minimums at zero the scale passes through unchanged and no state is touched.
        if (minEmbededWidth == 0f && minEmbededHeight == 0f) {
            return Pair(scaleX, scaleY)
        }
        // A handle recorded by a flip in handleSnapResize wins over the caller's, so the side
        // actually moving after the box turned inside out is the one corrected.
        var localBBoxTouchMode = bBoxTouchMode
        if(bBoxTouchModeSR != null && bBoxTouchModeSR != BBoxView.BBoxTouchMode.NONE) {
            localBBoxTouchMode = bBoxTouchModeSR
        }

        // Unless skipped, the live box is advanced first, so the minimum test below reads
        // up-to-date totals.
        if(!skipSnapResize) {
            handleSnapResize(localBBoxTouchMode, divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", initialWidth * scaleX), divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", initialHeight * scaleY))
        }

        // Resize allowances adjusted for the shape's rotation
        val radianAngle = Math.toRadians(rotation.toDouble())
        // aos and aos2 are the stored resize allowances combined with the angle by the helpers,
        // the same pair snapResize forms; the return takes them out of the scale.
        val xHorizontal = hResizeAllowance * cos(radianAngle)
        val aos = AngleOffsetHelper.offsetMinusSine(radianAngle, vResizeAllowance.toDouble(), xHorizontal).toFloat()
        val yHorizontal = vResizeAllowance * cos(radianAngle)
        val aos2 = PolarCoordinates.sineScaleOffset(radianAngle, hResizeAllowance.toDouble(), yHorizontal).toFloat()
        // Turning the handle by 360 - rotation gives it in the box's own frame; right-side handles
        // grow the width by moving right and bottom handles grow the height by moving down, so
        // their corrections are negated.
        var local_sbMinTouchMode = getRotatedBboxTouchMode(360 - rotation, localBBoxTouchMode)
        var widthRTL = false;
        var heightBTT = false

        if (local_sbMinTouchMode == BBoxView.BBoxTouchMode.TOP_RIGHT || local_sbMinTouchMode == BBoxView.BBoxTouchMode.MIDDLE_RIGHT || local_sbMinTouchMode == BBoxView.BBoxTouchMode.BOTTOM_RIGHT) {
            widthRTL = true
        }
        if (local_sbMinTouchMode == BBoxView.BBoxTouchMode.BOTTOM_LEFT || local_sbMinTouchMode == BBoxView.BBoxTouchMode.BOTTOM_MIDDLE || local_sbMinTouchMode == BBoxView.BBoxTouchMode.BOTTOM_RIGHT) {
            heightBTT = true
        }

        val deltaXWidth = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", aos, initialWidth * scaleX)
        val deltaXWidthEmbed = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", hResizeAllowanceEmbed, deltaXWidth)

        val deltaYHeight = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", aos2, initialHeight * scaleY)
        val deltaYHeightEmbed = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", vResizeAllowanceEmbed, deltaYHeight)

        // Content size of the live box without padding, compared against the minimums.
        val widthDiff = totalWidthSR - 2 * bBoxPadding
        val heightDiff = totalHeightSR - 2 * bBoxPadding

        if (maintainAspectRatio) {
            // A width short of the minimum stores the shortfall, min - content, negated for
            // right-side handles and less hResizeAllowance. Example: padding 5, totalWidthSR 40,
            // minimum 50: content is 30 and the shortfall (50 - 40) + 10 = 20.
            if (widthDiff < minEmbededWidth) {
                hResizeAllowanceEmbed = (minEmbededWidth - totalWidthSR) + (2 * bBoxPadding)
                if (widthRTL) hResizeAllowanceEmbed = -hResizeAllowanceEmbed
                hResizeAllowanceEmbed -= hResizeAllowance
            } else {
                hResizeAllowanceEmbed = 0f
            }
            // Same for the height, negated for bottom handles and less vResizeAllowance.
            if (heightDiff < minEmbededHeight) {
                vResizeAllowanceEmbed = (minEmbededHeight - totalHeightSR) + (2 * bBoxPadding)
                if (heightBTT) vResizeAllowanceEmbed = -vResizeAllowanceEmbed
                vResizeAllowanceEmbed -= vResizeAllowance
            } else {
                vResizeAllowanceEmbed = 0f
            }

            // With the lock a side can meet its own minimum but leave the other short once the
            // ratio applies; then each side takes the larger of its two shortfalls. Example: start
            // 200 × 100, minimums 50 × 40, content 60 × 30: width needs max(-10, 20) = 20 and
            // height max(10, -5) = 10, giving 80 × 40 at 2:1.
            if (widthDiff * initialHeight / initialWidth < minEmbededHeight || heightDiff * initialWidth / initialHeight < minEmbededWidth) {
                val maxWidth = maxOf((minEmbededWidth - totalWidthSR) + (2 * bBoxPadding), ((minEmbededHeight * initialWidth / initialHeight) - totalWidthSR) + (2 * bBoxPadding))
                val maxHeight = maxOf((minEmbededHeight - totalHeightSR) + (2 * bBoxPadding), ((minEmbededWidth * initialHeight / initialWidth) - totalHeightSR) + (2 * bBoxPadding))
                hResizeAllowanceEmbed = if (widthRTL) -maxWidth else maxWidth
                vResizeAllowanceEmbed = if (heightBTT) -maxHeight else maxHeight
                hResizeAllowanceEmbed -= hResizeAllowance
                vResizeAllowanceEmbed -= vResizeAllowance
            }
        } else {
            // Without the lock each side is corrected on its own, and a side at or above its
            // minimum clears its correction to 0.
            if (widthDiff < minEmbededWidth) {
                hResizeAllowanceEmbed = (minEmbededWidth - totalWidthSR) + (2 * bBoxPadding)
                if (widthRTL) hResizeAllowanceEmbed = -hResizeAllowanceEmbed
                hResizeAllowanceEmbed -= hResizeAllowance
            } else {
                hResizeAllowanceEmbed = 0f
            }
            if (heightDiff < minEmbededHeight) {
                vResizeAllowanceEmbed = (minEmbededHeight - totalHeightSR) + (2 * bBoxPadding)
                if (heightBTT) vResizeAllowanceEmbed = -vResizeAllowanceEmbed
                vResizeAllowanceEmbed -= vResizeAllowance
            } else {
                vResizeAllowanceEmbed = 0f
            }
        }

        // Remove the rotated and the new embed allowances, then convert back to scale factors
        return Pair(
            (deltaXWidthEmbed - iTalkToZoomView.zoomScale * aos - iTalkToZoomView.zoomScale * hResizeAllowanceEmbed) / initialWidth,
            (deltaYHeightEmbed - iTalkToZoomView.zoomScale * aos2 - iTalkToZoomView.zoomScale * vResizeAllowanceEmbed) / initialHeight
        )
    }

    /**
     * Retrieves the connector point of a shape that is nearest to the given point.
     *
     * @param from The point to measure the distance from.
     * @param shapeId The ID of the shape whose connector points are searched.
     * @return A Pair containing the nearest connector point's coordinates and its index in the list.
     */
    internal fun getNearestConnectorPointPair(from: PointF, shapeId: String): Pair<PointF, Int> {
        // Distances use the coordinates stored in the map, with no zoom or rotation conversion,
        // unlike the private overload. The shape must be present in connectorPointsMap, or the !!
        // throws. Strict < keeps the first of equally near points; an empty list returns (0, 0)
        // with index Int.MAX_VALUE.
        var minDistance = Float.MAX_VALUE
        var index = Int.MAX_VALUE
        val distances = connectorPointsMap[shapeId]!!.shapeConnectorPoints
        val connectorPoint = PointF()

        for ((i, point) in distances.withIndex()) {
            val distance = MathUtil.distanceBetweenPoints(point[0], point[1], from.x, from.y)
            if (distance < minDistance) {
                // Index assignment on PointF calls its set(x, y), storing both coordinates of the
                // stored pair.
                connectorPoint[point[0]] = point[1]
                index = i
                minDistance = distance
            }
        }
        return Pair(connectorPoint, index)
    }

    // updating the threshold
    fun increaseSnapVolume() {
        // Calls compound: a volume of 20 becomes 100, then 500.
        snapVolume *= SNAP_UNSNAP_TIMES
    }

    /**
     * Clears the snap and move allowances so the next drag starts unsnapped. The crop-move and
     * angular allowances are rewritten on each call of nearestMaxLimitGrid and
     * getOffsetRotationValue instead.
     */
    fun resetAllowances() {
        hResizeAllowance = 0f
        vResizeAllowance = 0f
        hResizeAllowanceAsp = 0f
        vResizeAllowanceAsp = 0f
        hResizeAllowanceEmbed = 0f
        vResizeAllowanceEmbed = 0f
        hMoveAllowance = 0f
        vMoveAllowance = 0f
        hResizeAllowanceConnector = 0f
        vResizeAllowanceConnector = 0f
    }

    /**
     * Sets the handle handleSnapResize starts from; a flip during the drag overwrites it.
     */
    fun setBBoxTouchMode(sbMinTouchMode: BBoxView.BBoxTouchMode?) {
        bBoxTouchModeSR = sbMinTouchMode
    }

    /**
     * Seeds the flip flags, which handleSnapResize toggles on each flip.
     */
    fun setFlip(flipHSR: Boolean, flipVSR: Boolean) {
        this.flipHSR = flipHSR
        this.flipVSR = flipVSR
    }

    /**
     * Returned scales divide by these values, so they must be non-zero.
     */
    fun setInitialWidthAndHeight(initialWidth: Float, initialHeight: Float) {
        this.initialWidth = initialWidth
        this.initialHeight = initialHeight
    }

    fun setMaintainAspectRatio(maintainAspectRatio: Boolean) {
        this.maintainAspectRatio = maintainAspectRatio
    }

    fun setMinEmbedDimensions(minEmbededWidth: Float, minEmbededHeight: Float) {
        this.minEmbededWidth = minEmbededWidth
        this.minEmbededHeight = minEmbededHeight
    }

    /**
     * Stores the start position twice: xOffset and yOffset stay put for the translate methods
     * while the SR copies are moved by handleSnapResize.
     */
    fun setOffset(xOffset: Float, yOffset: Float) {
        this.xOffset = xOffset
        this.yOffset = yOffset
        this.xOffsetSR = xOffset
        this.yOffsetSR = yOffset
    }

    /**
     * Seeds the locked totals and the raw copies with the same size, so the lock and the raw track
     * start equal.
     */
    fun setTotalWidthAndTotalHeight(totalWidthSR: Float, totalHeightSR: Float) {
        this.totalWidthSR = totalWidthSR
        this.totalHeightSR = totalHeightSR

        this.totalWidthDuplicateSR = this.totalWidthSR
        this.totalHeightDuplicateSR = this.totalHeightSR
    }

    /**
     * Twice this value is the content-zero threshold for flips.
     */
    fun setbBoxPadding(bBoxPadding: Float) {
        this.bBoxPadding = bBoxPadding
    }

    companion object {
        /**
         * Factor applied to the snap tolerance by increaseSnapVolume.
         */
        const val SNAP_UNSNAP_TIMES = 5f
    }

    /**
     * Snaps a resize by the scale factors [sx] and [sy] and returns the corrected scale factors
     * together with the snapped horizontal and vertical guide lines. A non-null [rotation] resets
     * the rotation to 0 while snapping.
     */
    fun snapResize(
        sx: Float,
        sy: Float,
        rotation: Float? = null,
    ): Pair<Pair<Float, Float>, Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>> {
        // At rotation 0 getShapeTouchMode returns null, so the snapping branch runs and each of
        // its returns puts the passed rotation back.
        if (rotation != null) updateRotation(0f)

        // handleSnapResize may replace bBoxTouchModeSR after a flip; the handle checks below read
        // the updated field.
        val mode = bBoxTouchModeSR
        // sx and sy times the start size, through divideByZoomScale, are what handleSnapResize
        // takes as this step's movement.
        handleSnapResize(
            mode,
            divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", sx * initialWidth),
            divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", sy * initialHeight)
        )

        val angle = Math.toRadians(this.rotation.toDouble())

        val bBoxWidth = totalWidthSR - 2 * bBoxPadding
        val bBoxHeight = totalHeightSR - 2 * bBoxPadding

        // Extents of the turned box: at 90 degrees a 100 × 50 content box spans 50 × 100, and at
        // 45 degrees both come to about 106.
        val widthAfterRotation = (abs(cos(angle)) * bBoxWidth + abs(sin(angle)) * bBoxHeight).toFloat()
        val heightAfterRotation = (abs(cos(angle)) * bBoxHeight + abs(sin(angle)) * bBoxWidth).toFloat()

        // Left and top edges of the rotated bounds
        val left = (bBoxWidth - widthAfterRotation) / 2f + xOffsetSR + bBoxPadding
        val top = (bBoxHeight - heightAfterRotation) / 2f + yOffsetSR + bBoxPadding

        // stm is non-null only for angles strictly inside a quarter range, and then the box is
        // passed through without snapping.
        val stm = getShapeTouchMode(bBoxTouchModeSR)
        val hPoints: ArrayList<Pair<Float, Pair<Float, Float>>>
        val vPoints: ArrayList<Pair<Float, Pair<Float, Float>>>
        val rectFrame: Pair<Float, Float>
        if (stm == null) {

            val rotatedTouchMode: BBoxTouchMode?

            if (maintainAspectRatio) {

                val width: Float
                val height: Float

                // The same ratio as in the nearestGrid overloads, width over height on screen,
                // swapped at exactly 90 or 270 degrees.
                if (this.rotation == 90f || this.rotation == 270f) {
                    height = initialHeight
                    width = initialWidth
                } else {
                    height = initialWidth
                    width = initialHeight
                }

                val aspectRatio = height / width

                val hVolume: Float
                val vVolume: Float

                // The longer side gets the full tolerance and the shorter one a share in
                // proportion to its length: ratio 2 gives hVolume = snapVolume and vVolume =
                // snapVolume / 2; ratio 0.5 gives the reverse.
                if (aspectRatio > 1) {
                    hVolume = snapVolume
                } else {
                    hVolume = snapVolume * aspectRatio
                }
                if (aspectRatio < 1) {
                    vVolume = snapVolume
                } else {
                    vVolume = snapVolume / aspectRatio
                }

                // Handle in the box's own frame; the six flags below say which sides it moves.
                rotatedTouchMode = getRotatedBboxTouchMode(360 - this.rotation, bBoxTouchModeSR)

                val rightSide =
                    rotatedTouchMode == BBoxTouchMode.TOP_RIGHT || rotatedTouchMode == BBoxTouchMode.MIDDLE_RIGHT || rotatedTouchMode == BBoxTouchMode.BOTTOM_RIGHT
                val leftSide =
                    rotatedTouchMode == BBoxTouchMode.TOP_LEFT || rotatedTouchMode == BBoxTouchMode.MIDDLE_LEFT || rotatedTouchMode == BBoxTouchMode.BOTTOM_LEFT
                val topSideOfScaleDuplicate =
                    rotatedTouchMode == BBoxTouchMode.TOP_RIGHT || rotatedTouchMode == BBoxTouchMode.TOP_MIDDLE || rotatedTouchMode == BBoxTouchMode.TOP_LEFT
                val bottomSideOfScaleDuplicate =
                    rotatedTouchMode == BBoxTouchMode.BOTTOM_RIGHT || rotatedTouchMode == BBoxTouchMode.BOTTOM_MIDDLE || rotatedTouchMode == BBoxTouchMode.BOTTOM_LEFT
                val verticalSideOfScale =
                    rotatedTouchMode == BBoxTouchMode.TOP_MIDDLE || rotatedTouchMode == BBoxTouchMode.BOTTOM_MIDDLE
                val horizontalSideOfScale =
                    rotatedTouchMode == BBoxTouchMode.MIDDLE_LEFT || rotatedTouchMode == BBoxTouchMode.MIDDLE_RIGHT

                // Dragging a top or bottom middle handle under the lock moves the side edges by
                // half the width change, so their window is halved; the same holds for top and
                // bottom edges with a left or right middle handle. Centre lines always use half.
                val rightResult = if (!verticalSideOfScale) nearestGrid(
                    left + widthAfterRotation,
                    gridLines.cornerVLines,
                    hVolume
                ) else nearestGrid(
                    left + widthAfterRotation,
                    gridLines.cornerVLines,
                    hVolume / 2
                )
                val leftResult = if (!verticalSideOfScale) nearestGrid(
                    left,
                    gridLines.cornerVLines,
                    hVolume
                ) else nearestGrid(left, gridLines.cornerVLines, hVolume / 2)
                val vCenterResult = nearestGrid(
                    left + widthAfterRotation / 2, gridLines.centerVLines,
                    hVolume / 2
                )

                val bottomResult = if (!horizontalSideOfScale) nearestGrid(
                    top + heightAfterRotation,
                    gridLines.cornerHLines,
                    vVolume
                ) else nearestGrid(
                    top + heightAfterRotation,
                    gridLines.cornerHLines,
                    vVolume / 2
                )
                val topResult = if (!horizontalSideOfScale) nearestGrid(
                    top,
                    gridLines.cornerHLines,
                    vVolume
                ) else nearestGrid(
                    top,
                    gridLines.cornerHLines,
                    vVolume / 2
                )
                val hCenterResult = nearestGrid(
                    top + heightAfterRotation / 2, gridLines.centerHLines,
                    vVolume / 2
                )

                // sp is the box's x span and dp its y span; they widen y-keyed and x-keyed guides
                // respectively.
                val sp = Pair(left, left + widthAfterRotation)
                val dp = Pair(top, top + heightAfterRotation)

                if (!verticalSideOfScale && !horizontalSideOfScale) {
                    // Corner handle: the edges that meet at the dragged corner snap together
                    val primaryDuplicate = if (rightSide) rightResult else leftResult
                    // The Other values are the current positions of the chosen edges, the measured
                    // positions handed to nearestGrid.
                    val primaryDuplicateOther = if (rightSide) left + widthAfterRotation else left

                    val secondaryDuplicate = if (bottomSideOfScaleDuplicate) bottomResult else topResult
                    val secondaryDuplicateOther = if (bottomSideOfScaleDuplicate) top + heightAfterRotation else top

                    // These use the allowances from the previous call, so this call's base scale
                    // already includes them before new ones are found.
                    val rotatedHAllowance = AngleOffsetHelper.offsetMinusSine(
                        angle, vResizeAllowance.toDouble(), cos(angle) * hResizeAllowance
                    ).toFloat()
                    val rotatedVAllowance = PolarCoordinates.sineScaleOffset(
                        angle, hResizeAllowance.toDouble(), cos(angle) * vResizeAllowance
                    )
                    val scaledWidth = ZoomCoordinateHelper.zoomToCoordinate(
                        iTalkToZoomView, "getZoomScale(...)", rotatedHAllowance, initialWidth * sx
                    )
                    val embeddedWidth = ZoomCoordinateHelper.zoomToCoordinate(
                        iTalkToZoomView, "getZoomScale(...)", hResizeAllowanceEmbed, scaledWidth
                    )
                    val scaledHeight = ZoomCoordinateHelper.zoomToCoordinate(
                        iTalkToZoomView, "getZoomScale(...)", rotatedVAllowance.toFloat(), initialHeight * sy
                    )
                    val embeddedHeight = ZoomCoordinateHelper.zoomToCoordinate(
                        iTalkToZoomView, "getZoomScale(...)", vResizeAllowanceEmbed, scaledHeight
                    )

                    // True for top-left and bottom-right, where one size change moves the x and y
                    // edges with the same sign.
                    val sameCorner =
                        topSideOfScaleDuplicate && leftSide || bottomSideOfScaleDuplicate && rightSide

                    val outputSheet = nearestGrid(
                        hCenterResult,
                        vCenterResult,
                        secondaryDuplicate,
                        primaryDuplicate,
                        heightAfterRotation / 2 + top,
                        widthAfterRotation / 2 + left,
                        secondaryDuplicateOther,
                        primaryDuplicateOther,
                        sp, dp, sameCorner
                    )

                    // True when the stored horizontal allowance points toward the fixed side: zero
                    // or negative on a right handle, zero or positive on a left one.
                    val allowanceTowardsFixedSide =
                        hResizeAllowance <= 0f && rightSide || hResizeAllowance >= 0f && leftSide

                    // widthDiff is how far the raw width sits from the locked width; a gap above
                    // 0.005 means the height leads, so the allowance found in width units is moved
                    // to the height.
                    val rotated = this.rotation == 90f || this.rotation == 270f
                    val duplicateWidth = if (rotated) totalHeightDuplicateSR else totalWidthDuplicateSR
                    val currentWidth = if (rotated) totalHeightSR else totalWidthSR
                    val duplicateHeight = if (rotated) totalWidthDuplicateSR else totalHeightDuplicateSR
                    val currentHeight = if (rotated) totalWidthSR else totalHeightSR

                    val widthDiff = duplicateWidth - currentWidth
                    if (abs(widthDiff) > 0.005) {
                        // Example: ratio 2 and hResizeAllowance 6 give a vertical allowance of 3,
                        // negated unless sameCorner, and the horizontal one is cleared.
                        vResizeAllowance = hResizeAllowance / aspectRatio
                        if (!sameCorner) {
                            vResizeAllowance = -vResizeAllowance
                        }
                        hResizeAllowance = 0f
                    } else {
                        vResizeAllowance = 0f
                    }

                    if (!(abs(widthDiff) < hVolume)) {
                        val heightDiff = abs(duplicateHeight - currentHeight)
                        val r = heightDiff.compareTo(vVolume)
                    }

                    // The previous corrections are kept so only their change is applied to this
                    // call's allowances.
                    val previousHAsp = hResizeAllowanceAsp
                    val previousVAsp = vResizeAllowanceAsp

                    // When the allowance doesn't point toward the fixed side and the raw-to-locked
                    // gap is smaller than the allowance measured on the leading side, the
                    // remainder is kept as that side's correction; otherwise both corrections
                    // clear.
                    if (!allowanceTowardsFixedSide) {
                        if (abs(widthDiff) > 0.005) {
                            val adjusted = abs(vResizeAllowance * aspectRatio)
                            if (abs(widthDiff) < adjusted) {
                                hResizeAllowanceAsp = adjusted - (currentWidth - duplicateWidth)
                                vResizeAllowanceAsp = 0f
                            } else {
                                hResizeAllowanceAsp = 0f
                                vResizeAllowanceAsp = 0f
                            }
                        } else {
                            val adjusted = abs(hResizeAllowance / aspectRatio)
                            if (abs(duplicateHeight - currentHeight) < adjusted) {
                                vResizeAllowanceAsp = adjusted - (currentHeight - duplicateHeight)
                                hResizeAllowanceAsp = 0f
                            } else {
                                hResizeAllowanceAsp = 0f
                                vResizeAllowanceAsp = 0f
                            }
                        }
                    } else {
                        hResizeAllowanceAsp = 0f
                        vResizeAllowanceAsp = 0f
                    }

                    // Left and top handles grow the box in the negative direction, so their
                    // corrections are negated.
                    if (leftSide) {
                        hResizeAllowanceAsp = -hResizeAllowanceAsp
                    }

                    if (topSideOfScaleDuplicate) {
                        vResizeAllowanceAsp = -vResizeAllowanceAsp
                    }

                    val hl = outputSheet.first
                    val vl = outputSheet.second

                    // Edges on the fixed sides that sit on a line are also drawn, placed at the
                    // front of the lists.
                    if (rightSide && leftResult != null) {
                        vl.add(0, Pair(leftResult.key, modifiedRange(leftResult.value, dp)))
                    }
                    if (leftSide && rightResult != null) {
                        vl.add(0, Pair(rightResult.key, modifiedRange(rightResult.value, dp)))
                    }
                    if (verticalSideOfScale && vCenterResult != null) {
                        vl.add(Pair(vCenterResult.key, modifiedRange(vCenterResult.value, dp)))
                    }

                    if (bottomSideOfScaleDuplicate && topResult != null) {
                        hl.add(0, Pair(topResult.key, modifiedRange(topResult.value, sp)))
                    }
                    if (topSideOfScaleDuplicate && bottomResult != null) {
                        hl.add(0, Pair(bottomResult.key, modifiedRange(bottomResult.value, sp)))
                    }
                    if (horizontalSideOfScale && hCenterResult != null) {
                        hl.add(Pair(hCenterResult.key, modifiedRange(hCenterResult.value, sp)))
                    }

                    // The allowance moves by how much the correction changed since the previous
                    // call: previous 4 and new 1 take 3 off.
                    val hAllow = hResizeAllowance - (previousHAsp - hResizeAllowanceAsp)
                    val vAllow = vResizeAllowance - (previousVAsp - vResizeAllowanceAsp)
                    val finalHAllowance = AngleOffsetHelper.offsetMinusSine(
                        angle, vAllow.toDouble(), cos(angle) * hAllow
                    ).toFloat()
                    val finalVAllowance = PolarCoordinates.sineScaleOffset(
                        angle, hAllow.toDouble(), cos(angle) * vAllow
                    ).toFloat()
                    // Dividing by the start size turns the corrected length back into a scale
                    // factor.
                    val newX = (embeddedWidth - iTalkToZoomView.zoomScale.toFloat() * finalHAllowance -
                            iTalkToZoomView.zoomScale.toFloat() * hResizeAllowanceEmbed) / initialWidth
                    val newY = (embeddedHeight - iTalkToZoomView.zoomScale.toFloat() * finalVAllowance -
                            iTalkToZoomView.zoomScale.toFloat() * vResizeAllowanceEmbed) / initialHeight

                    val hPoints2 = getHSnappedPoints(hl)
                    val vPoints2 = getVSnappedPoints(vl)
                    // The real angle is put back before returning so the other methods see it.
                    if (rotation != null) updateRotation(rotation)
                    return Pair(Pair(newX, newY), Pair(hPoints2, vPoints2))

                } else {

                    // Middle handle: vl is the dragged edge, secondaryLine the centre on the drag
                    // axis, and quaternaryLine and hl the two side edges that move when the lock
                    // grows the other side.
                    val vl = if (verticalSideOfScale) {
                        if (topSideOfScaleDuplicate) topResult else bottomResult
                    } else {
                        if (leftSide) leftResult else rightResult
                    }

                    val vlOther = if (verticalSideOfScale) {
                        if (topSideOfScaleDuplicate) top else top + heightAfterRotation
                    } else {
                        if (leftSide) left else left + widthAfterRotation
                    }

                    val secondaryLine = if (verticalSideOfScale) hCenterResult else vCenterResult
                    val secondaryOther = if (verticalSideOfScale) {
                        heightAfterRotation / 2 + top
                    } else widthAfterRotation / 2 + left

                    val quaternaryLine = if (verticalSideOfScale) leftResult else topResult
                    val quaternaryOther = if (verticalSideOfScale) left else top

                    val hl = if (verticalSideOfScale) rightResult else bottomResult
                    val hlOther = if (verticalSideOfScale) left + widthAfterRotation else top + heightAfterRotation

                    val rotatedHAllowance = AngleOffsetHelper.offsetMinusSine(
                        angle, vResizeAllowance.toDouble(), cos(angle) * hResizeAllowance
                    ).toFloat()
                    val rotatedVAllowance = PolarCoordinates.sineScaleOffset(
                        angle, hResizeAllowance.toDouble(), cos(angle) * vResizeAllowance
                    )
                    val scaledWidth = ZoomCoordinateHelper.zoomToCoordinate(
                        iTalkToZoomView, "getZoomScale(...)", rotatedHAllowance, initialWidth * sx
                    )
                    val embeddedWidth = ZoomCoordinateHelper.zoomToCoordinate(
                        iTalkToZoomView, "getZoomScale(...)", hResizeAllowanceEmbed, scaledWidth
                    )
                    val scaledHeight = ZoomCoordinateHelper.zoomToCoordinate(
                        iTalkToZoomView, "getZoomScale(...)", rotatedVAllowance.toFloat(), initialHeight * sy
                    )
                    val embeddedHeight = ZoomCoordinateHelper.zoomToCoordinate(
                        iTalkToZoomView, "getZoomScale(...)", vResizeAllowanceEmbed, scaledHeight
                    )

                    // isVertical is true for top and bottom handles, and the flip flag is true for
                    // bottom and right handles, where growth moves the dragged edge in the
                    // positive direction.
                    val outputSheet = nearestGrid(
                        secondaryLine,
                        vl,
                        quaternaryLine,
                        hl,
                        secondaryOther,
                        vlOther,
                        quaternaryOther,
                        hlOther,
                        sp, dp, verticalSideOfScale,
                        if (verticalSideOfScale) !topSideOfScaleDuplicate else !leftSide
                    )

                    val hl2 = outputSheet.first
                    val vl2 = outputSheet.second

                    // Fixed-side edges resting on a line are drawn too, placed at the front of the
                    // lists.
                    if (rightSide && leftResult != null) {
                        vl2.add(0, Pair(leftResult.key, modifiedRange(leftResult.value, dp)))
                    }
                    if (leftSide && rightResult != null) {
                        vl2.add(0, Pair(rightResult.key, modifiedRange(rightResult.value, dp)))
                    }
                    if (verticalSideOfScale && vCenterResult != null) {
                        vl2.add(Pair(vCenterResult.key, modifiedRange(vCenterResult.value, dp)))
                    }

                    if (bottomSideOfScaleDuplicate && topResult != null) {
                        hl2.add(0, Pair(topResult.key, modifiedRange(topResult.value, sp)))
                    }
                    if (
                        topSideOfScaleDuplicate &&
                        bottomResult != null
                    ) {
                        hl2.add(0, Pair(bottomResult.key, modifiedRange(bottomResult.value, sp)))
                    }
                    if (horizontalSideOfScale && hCenterResult != null) {
                        hl2.add(Pair(hCenterResult.key, modifiedRange(hCenterResult.value, sp)))
                    }

                    // No ratio correction applies here; the allowances come straight from
                    // nearestGrid.
                    val finalHAllowance = AngleOffsetHelper.offsetMinusSine(
                        angle, vResizeAllowance.toDouble(), cos(angle) * hResizeAllowance
                    ).toFloat()
                    val finalVAllowance = PolarCoordinates.sineScaleOffset(
                        angle, hResizeAllowance.toDouble(), cos(angle) * vResizeAllowance
                    ).toFloat()
                    val newX = (embeddedWidth - iTalkToZoomView.zoomScale.toFloat() * finalHAllowance -
                            iTalkToZoomView.zoomScale.toFloat() * hResizeAllowanceEmbed) / initialWidth
                    val newY = (embeddedHeight - iTalkToZoomView.zoomScale.toFloat() * finalVAllowance -
                            iTalkToZoomView.zoomScale.toFloat() * vResizeAllowanceEmbed) / initialHeight

                    val hPoints2 = getHSnappedPoints(hl2)
                    val vPoints2 = getVSnappedPoints(vl2)
                    if (rotation != null) updateRotation(rotation)
                    return Pair(Pair(newX, newY), Pair(hPoints2, vPoints2))
                }
            } else {

                // Without the lock each axis snaps on its own: x lines against the dragged left or
                // right edge and the vertical centre, y lines likewise.
                rotatedTouchMode = getRotatedBboxTouchMode(360 - this.rotation, bBoxTouchModeSR)

                val topSideOfScale =
                    rotatedTouchMode == BBoxTouchMode.TOP_RIGHT || rotatedTouchMode == BBoxTouchMode.TOP_MIDDLE || rotatedTouchMode == BBoxTouchMode.TOP_LEFT
                val bottomSideOfScale =
                    rotatedTouchMode == BBoxTouchMode.BOTTOM_RIGHT || rotatedTouchMode == BBoxTouchMode.BOTTOM_MIDDLE || rotatedTouchMode == BBoxTouchMode.BOTTOM_LEFT
                val rightSide =
                    rotatedTouchMode == BBoxTouchMode.TOP_RIGHT || rotatedTouchMode == BBoxTouchMode.MIDDLE_RIGHT || rotatedTouchMode == BBoxTouchMode.BOTTOM_RIGHT
                val leftSide =
                    rotatedTouchMode == BBoxTouchMode.TOP_LEFT || rotatedTouchMode == BBoxTouchMode.MIDDLE_LEFT || rotatedTouchMode == BBoxTouchMode.BOTTOM_LEFT
                val verticalCorner = topSideOfScale || bottomSideOfScale
                val horizontalCorner = leftSide || rightSide

                // Edges use the full snapVolume through nearestGrid's default and centres half of
                // it.
                val leftResult = nearestGrid(left, gridLines.cornerVLines)
                val rightResult = nearestGrid(left + widthAfterRotation, gridLines.cornerVLines)
                val vCenterResult = nearestGrid(
                    widthAfterRotation / 2 + left, gridLines.centerVLines,
                    snapVolume / 2
                )
                val topResult = nearestGrid(top, gridLines.cornerHLines)
                val bottomResult = nearestGrid(top + heightAfterRotation, gridLines.cornerHLines)
                val hCenterResult = nearestGrid(
                    heightAfterRotation / 2 + top, gridLines.centerHLines,
                    snapVolume / 2
                )

                val rotatedHAllowance = AngleOffsetHelper.offsetMinusSine(
                    angle, vResizeAllowance.toDouble(), cos(angle) * hResizeAllowance
                ).toFloat()
                val rotatedVAllowance = PolarCoordinates.sineScaleOffset(
                    angle, hResizeAllowance.toDouble(), cos(angle) * vResizeAllowance
                ).toFloat()
                val scaledWidth = ZoomCoordinateHelper.zoomToCoordinate(
                    iTalkToZoomView, "getZoomScale(...)", rotatedHAllowance, initialWidth * sx
                )
                val embeddedWidth = ZoomCoordinateHelper.zoomToCoordinate(
                    iTalkToZoomView, "getZoomScale(...)", hResizeAllowanceEmbed, scaledWidth
                )
                val scaledHeight = ZoomCoordinateHelper.zoomToCoordinate(
                    iTalkToZoomView, "getZoomScale(...)", rotatedVAllowance, initialHeight * sy
                )
                val embeddedHeight = ZoomCoordinateHelper.zoomToCoordinate(
                    iTalkToZoomView, "getZoomScale(...)", vResizeAllowanceEmbed, scaledHeight
                )

                // Only edges on a dragged side are candidates, and the centre only when that axis
                // is being resized; isFlip true doubles the centre gap and sends the result to
                // hResizeAllowance.
                val verticalLines = nearestGrid(
                    if (horizontalCorner) vCenterResult else null,
                    if (rightSide) rightResult else null,
                    if (leftSide) leftResult else null,
                    widthAfterRotation / 2 + left,
                    left + widthAfterRotation,
                    left,
                    Pair(top, top + heightAfterRotation),
                    true,
                    true
                )
                // The same for y, sending the result to vResizeAllowance.
                val horizontalLines = nearestGrid(
                    if (verticalCorner) hCenterResult else null,
                    if (bottomSideOfScale) bottomResult else null,
                    if (topSideOfScale) topResult else null,
                    heightAfterRotation / 2 + top,
                    top + heightAfterRotation,
                    top,
                    Pair(left, left + widthAfterRotation),
                    false,
                    true
                )

                // Edges that are not dragged still show a guide when they rest on a line, added at
                // the front.
                if (!leftSide && leftResult != null) {
                    verticalLines
                        .add(0, Pair(leftResult.key, modifiedRange(leftResult.value, Pair(top, top + heightAfterRotation))))
                }
                if (!rightSide && rightResult != null) {
                    verticalLines
                        .add(0, Pair(rightResult.key, modifiedRange(rightResult.value, Pair(top, top + heightAfterRotation))))
                }
                if (!horizontalCorner && vCenterResult != null) {
                    verticalLines
                        .add(Pair(vCenterResult.key, modifiedRange(vCenterResult.value, Pair(top, top + heightAfterRotation))))
                }

                if (!topSideOfScale && topResult != null) {
                    horizontalLines
                        .add(0, Pair(topResult.key, modifiedRange(topResult.value, Pair(left, left + widthAfterRotation))))
                }
                if (!bottomSideOfScale && bottomResult != null) {
                    horizontalLines
                        .add(0, Pair(bottomResult.key, modifiedRange(bottomResult.value, Pair(left, left + widthAfterRotation))))
                }
                if (!verticalCorner && hCenterResult != null) {
                    horizontalLines
                        .add(Pair(hCenterResult.key, modifiedRange(hCenterResult.value, Pair(left, left + widthAfterRotation))))
                }

                // The new allowances are taken off a base that was built from the previous ones.
                val finalHAllowance = AngleOffsetHelper.offsetMinusSine(
                    angle, vResizeAllowance.toDouble(), cos(angle) * hResizeAllowance
                ).toFloat()
                val finalVAllowance = PolarCoordinates.sineScaleOffset(
                    angle, hResizeAllowance.toDouble(), cos(angle) * vResizeAllowance
                ).toFloat()
                val newX = (embeddedWidth - iTalkToZoomView.zoomScale.toFloat() * finalHAllowance -
                        iTalkToZoomView.zoomScale.toFloat() * hResizeAllowanceEmbed) / initialWidth
                val newY = (embeddedHeight - iTalkToZoomView.zoomScale.toFloat() * finalVAllowance -
                        iTalkToZoomView.zoomScale.toFloat() * vResizeAllowanceEmbed) / initialHeight
                val scale = Pair(newX, newY)

                if (rotation != null) updateRotation(rotation)

                return Pair(scale, Pair(
                    getHSnappedPoints(
                        horizontalLines
                    ), getVSnappedPoints(
                        verticalLines
                    )
                ))
            }

        } else {
            // Inside a quarter range the requested scale passes through with no guides, and
            // allowances from earlier calls stay as they were.
            hPoints = arrayListOf<Pair<Float, Pair<Float, Float>>>()
            vPoints = arrayListOf<Pair<Float, Pair<Float, Float>>>()
            rectFrame = Pair(sx, sy)
        }

        val hPoints2 = getHSnappedPoints(hPoints)
        val vPoints2 = getVSnappedPoints(vPoints)
        return Pair(rectFrame, Pair(hPoints2, vPoints2))
        
    }

    /* ---------------------------------------- Resize Method ---------------------------------------- */

    fun snapResizeAngular(resizeWidth: Float, resizeHeight: Float): Pair<Pair<Float, Float>, Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>> {
        // Passes the current rotation so snapResize measures the box at 0 degrees and restores the
        // angle before returning.
        return snapResize(resizeWidth, resizeHeight, rotation)
    }

    /**
     * Advances the live box by the resize, then checks whether the dragged corner lands near a
     * connection point of a shape under it. Only the four corner handles are accepted; any other
     * bBoxTouchModeSR throws after the box has already been updated. On a match
     * connectedConnectorInfo records the shape and point index, otherwise it is reset to an empty
     * id and index -1.
     */
    @Throws(Exception::class)
    fun snapResizeConnector(
        resizeWidth: Float,
        resizeHeight: Float,
        connectedConnectorInfo: ConnectedConnectorInfo
    ): Pair<Pair<Float, Float>, List<PointF>> {
        handleSnapResize(
            bBoxTouchModeSR,
            divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", initialWidth * resizeWidth),
            divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", initialHeight * resizeHeight)
        )
        val editorContainerLocation = iTalkToZoomView.getEditorContainerLocation()

        // Screen position of the dragged corner
        val touchPoint = PointF()
        when (bBoxTouchModeSR) {
            BBoxTouchMode.TOP_LEFT -> {
                // The corner is taken on the unrotated live box: padding in from the offset, plus
                // total - 2 × padding for a right or bottom side.
                touchPoint.x = ZoomCoordinateHelper.zoomToCoordinate(
                    iTalkToZoomView, "getZoomScale(...)",
                    xOffsetSR + bBoxPadding, editorContainerLocation[0].toFloat()
                )
                touchPoint.y = ZoomCoordinateHelper.zoomToCoordinate(
                    iTalkToZoomView, "getZoomScale(...)",
                    yOffsetSR + bBoxPadding, editorContainerLocation[1].toFloat()
                )
            }

            BBoxTouchMode.TOP_RIGHT -> {
                touchPoint.x = ZoomCoordinateHelper.zoomToCoordinate(
                    iTalkToZoomView, "getZoomScale(...)",
                    xOffsetSR + bBoxPadding + totalWidthSR - 2 * bBoxPadding, editorContainerLocation[0].toFloat()
                )
                touchPoint.y = ZoomCoordinateHelper.zoomToCoordinate(
                    iTalkToZoomView, "getZoomScale(...)",
                    yOffsetSR + bBoxPadding, editorContainerLocation[1].toFloat()
                )
            }

            BBoxTouchMode.BOTTOM_LEFT -> {
                touchPoint.x = ZoomCoordinateHelper.zoomToCoordinate(
                    iTalkToZoomView, "getZoomScale(...)",
                    xOffsetSR + bBoxPadding, editorContainerLocation[0].toFloat()
                )
                touchPoint.y = ZoomCoordinateHelper.zoomToCoordinate(
                    iTalkToZoomView, "getZoomScale(...)",
                    yOffsetSR + bBoxPadding + totalHeightSR - 2 * bBoxPadding, editorContainerLocation[1].toFloat()
                )
            }

            BBoxTouchMode.BOTTOM_RIGHT -> {
                touchPoint.x = ZoomCoordinateHelper.zoomToCoordinate(
                    iTalkToZoomView, "getZoomScale(...)",
                    xOffsetSR + bBoxPadding + totalWidthSR - 2 * bBoxPadding, editorContainerLocation[0].toFloat()
                )
                touchPoint.y = ZoomCoordinateHelper.zoomToCoordinate(
                    iTalkToZoomView, "getZoomScale(...)",
                    yOffsetSR + bBoxPadding + totalHeightSR - 2 * bBoxPadding, editorContainerLocation[1].toFloat()
                )
            }

            else -> throw Exception("connector bboxTouchMode is $bBoxTouchModeSR which is incorrect")
        }

        // Only shapes whose grown outline contains the corner contribute their visible points,
        // copied into new PointFs.
        val visibleConnectorPoints = HashMap<String, ArrayList<PointF>>()
        for ((key, shapeConnectorData) in connectorPointsMap) {
            if (isPointInsideShape(shapeConnectorData, touchPoint)) {
                val points = ArrayList<PointF>()
                for (point in shapeConnectorData.visibleShapeConnectorPoints) {
                    points.add(PointF(point[0], point[1]))
                }
                visibleConnectorPoints[key] = points
            }
        }

        val nearestConnectorPoints = ArrayList<PointF>()
        var nearestPointPair = Pair(Float.MAX_VALUE, Pair(PointF(), -1))
        var nearestShapeKey = ""
        // Strict < keeps the first of equally near shapes, and HashMap iteration order decides
        // which is first.
        for ((key, points) in visibleConnectorPoints) {
            val connectorPointPair = getNearestConnectorPointPair(points, touchPoint)
            if (connectorPointPair.first < nearestPointPair.first) {
                nearestConnectorPoints.clear()
                nearestConnectorPoints.addAll(points)
                nearestShapeKey = key
                nearestPointPair = connectorPointPair
            }
        }

        // The previous call's allowance is added back before the new one is found, so a held snap
        // is replaced rather than stacked.
        val widthRatio = hResizeAllowanceConnector / initialWidth + resizeWidth
        val heightRatio = vResizeAllowanceConnector / initialHeight + resizeHeight

        // The distance is compared with snapVolume as is, while the shape outlines were grown by
        // snapVolume divided by the zoom.
        if (nearestPointPair.first < snapVolume) {
            val nearestPoint = nearestPointPair.second.first
            // The allowance is the gap from the snapped point to the corner. Example: initialWidth
            // 200, resizeWidth 1.1, no previous allowance and a gap of 6 in x: the returned width
            // scale is 1.1 - 6 / 200 = 1.07.
            hResizeAllowanceConnector = touchPoint.x - nearestPoint.x
            vResizeAllowanceConnector = touchPoint.y - nearestPoint.y
            connectedConnectorInfo.shapeId = connectorPointsMap[nearestShapeKey]!!.shapeId
            connectedConnectorInfo.connectorIndex = nearestPointPair.second.second
        } else {
            hResizeAllowanceConnector = 0f
            vResizeAllowanceConnector = 0f
            connectedConnectorInfo.shapeId = ""
            connectedConnectorInfo.connectorIndex = -1
        }

        // The list returned holds every visible point of the chosen shape in its stored
        // coordinates, and is empty when no shape contained the corner.
        return Pair(
            Pair(
                widthRatio - hResizeAllowanceConnector / initialWidth,
                heightRatio - vResizeAllowanceConnector / initialHeight
            ),
            nearestConnectorPoints
        )
    }

    /* ---------------------------------------- Rotation Methods ---------------------------------------- */

    fun snapRotate(touchAngle: Float): Pair<Float, Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>> {
        // The previous allowance is added before the total is checked, and the total is wrapped
        // once into 0..360: 370 becomes 10 and -5 becomes 355.
        val touchRotation = touchAngle + angularAllowance
        var totalRotation = rotation + touchAngle + angularAllowance
        totalRotation =
            if (totalRotation > 360) totalRotation - 360 else if (totalRotation < 0) 360 + totalRotation else totalRotation

        // Sets angularAllowance for the new total and supplies the guide lists.
        val verticalAndHorizontalIntersectionPointsPair = getOffsetRotationValue(totalRotation)

        // The result is the touch angle plus the previous allowance minus the new one. Example:
        // rotation 0, touch 88, no previous allowance: the total 88 falls in 86..94, the allowance
        // becomes -2, and the result is 90.
        val currentRotation = touchRotation - angularAllowance

        val horizontal = verticalAndHorizontalIntersectionPointsPair.first
        val vertical = verticalAndHorizontalIntersectionPointsPair.second

        return Pair(currentRotation, Pair(getHSnappedPoints(horizontal), getVSnappedPoints(vertical)))

    }

    /* ---------------------------------------- Translation Method ---------------------------------------- */
    fun snapTranslate(translationX: Float, translationY: Float): Pair<Pair<Float, Float>, Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>> {
        // Moves the turned box's on-screen extents, centred on the start box, by the zoom-divided
        // translation and the previous move allowances, and measures their edges and centre
        // against the grid.
        val radian = Math.toRadians(rotation.toDouble())
        val width = initialWidth.toDouble()
        val height = initialHeight.toDouble()

        // Extents of the start box turned by the rotation: 100 × 50 at 90 degrees gives 50 × 100.
        val totalWidth =
            ((Math.abs(Math.sin(radian)) * height + Math.abs(Math.cos(radian)) * width)).toFloat()

        val totalHeight =
            ((Math.abs(Math.sin(radian)) * width + Math.abs(Math.cos(radian)) * height)).toFloat()

        // The start offset plus padding, shifted by half the difference between the start width
        // and the turned width so the centre is kept.
        val left = translationX / iTalkToZoomView.getZoomScale() + ((initialWidth - totalWidth) / 2 + (xOffset + bBoxPadding)) + hMoveAllowance

        val top = translationY / iTalkToZoomView.getZoomScale() + ((initialHeight - totalHeight) / 2 + (yOffset + bBoxPadding)) + vMoveAllowance

        val left2 = left + totalWidth
        val top2 = top + totalHeight

        // Edges and centres both use the full snapVolume here, unlike snapResize, which halves the
        // centre window.
        val cornerH1 = nearestGrid(left, gridLines.cornerVLines)

        val cornerH2 = nearestGrid(left2, gridLines.cornerVLines)

        val centerH = nearestGrid(left + totalWidth / 2, gridLines.centerVLines)

        val cornerV1 = nearestGrid(top, gridLines.cornerHLines)

        val cornerV2 = nearestGrid(top2, gridLines.cornerHLines)

        val centerV = nearestGrid(top + totalHeight / 2, gridLines.centerHLines)

        // The result is (translation / zoom + previous allowance - new allowance) × zoom. Example:
        // no previous allowance and the left edge 3 past a line: the allowance becomes 3 and the
        // translation shrinks by 3 × zoom.
        val transX = divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", translationX) + hMoveAllowance

        val transY = divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", translationY) + vMoveAllowance

        // isFlip false keeps the centre gap raw and sends the results to hMoveAllowance and
        // vMoveAllowance.
        val hSnappedPoints =
            nearestGrid(centerH, cornerH2, cornerH1, left + totalWidth / 2, left2, left, Pair(top, top2), true, false)

        val vSnappedPoints =
            nearestGrid(centerV, cornerV2, cornerV1, top + totalHeight / 2, top2, top, Pair(left, left2), false, false)

        // The x probes give x-keyed lines drawn as vertical segments and the y probes y-keyed
        // lines drawn as horizontal ones, hence the crossed arguments.
        return Pair(
            Pair(
                (transX - hMoveAllowance) * iTalkToZoomView.getZoomScale(),
                (transY - vMoveAllowance) * iTalkToZoomView.getZoomScale()
            ),
            Pair(getHSnappedPoints(vSnappedPoints), getVSnappedPoints(hSnappedPoints))
        )

    }

    /* ---------------------------------------- Translation Method to snap with rotation ---------------------------------------- */
    fun snapTranslateAngular(translationX: Float, translationY: Float): Pair<Pair<Float, Float>, Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>> {
        // Works in the box's own axes: the zoom-divided translation is combined with the box angle
        // by the two helpers, probed against the grid with the unturned start size, and at the end
        // combined with the negated angle and scaled back by the zoom.
        val radianRotation = Math.toRadians(rotation.toDouble())

        val touchTranslationX =
            (AngleOffsetHelper.offsetMinusSine(
                radianRotation,
                divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", translationY).toDouble(),
                Math.cos(radianRotation) * divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", translationX)
            )).toFloat()

        val touchTranslationY =
            (PolarCoordinates.sineScaleOffset(
                radianRotation,
                divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", translationX).toDouble(),
                Math.cos(radianRotation) * divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", translationY)
            )).toFloat()

        // Crop-move allowances are carried like the move allowances, so a box held at the
        // outermost line stays there on the next call.
        val left =
            xOffset + bBoxPadding + touchTranslationX + hMoveAllowance + hCropMoveAllowance

        val top =
            yOffset + bBoxPadding + touchTranslationY + vMoveAllowance + vCropMoveAllowance

        val left2 = left + initialWidth
        val top2 = top + initialHeight

        val cornerH1 = nearestGrid(left, gridLines.cornerVLines)

        val cornerH2 = nearestGrid(left2, gridLines.cornerVLines)

        val centerH = nearestGrid(left + initialWidth / 2, gridLines.centerVLines)

        val cornerV1 = nearestGrid(top, gridLines.cornerHLines)

        val cornerV2 = nearestGrid(top2, gridLines.cornerHLines)

        val centerV = nearestGrid(top + initialHeight / 2, gridLines.centerHLines)

        val transX = touchTranslationX + hMoveAllowance + hCropMoveAllowance

        val transY = touchTranslationY + vMoveAllowance + vCropMoveAllowance

        // The lambda gives the same hull as modifiedRange.
        val hSnappedPoints =
            nearestGrid(centerH, cornerH2, cornerH1, left + initialWidth / 2, left + initialWidth, left, Pair(top, top2), true, false) { shapeRange, gridRange ->
                Pair(minOf(shapeRange.first, gridRange.first), maxOf(shapeRange.second, gridRange.second))
            }

        val vSnappedPoints = nearestGrid(centerV, cornerV2, cornerV1, top + initialHeight / 2, top + initialHeight, top, Pair(left, left + initialWidth), false, false) { shapeRange, gridRange ->
            Pair(minOf(shapeRange.first, gridRange.first), maxOf(shapeRange.second, gridRange.second))
        }

        // Past the outermost line on an axis that line is added as a guide and the crop allowance
        // set; inside the range the allowance is cleared.
        nearestMaxLimitGrid(left, left + initialWidth, Pair(top, top + initialHeight), true)?.let {
            hSnappedPoints.add(it)
        }

        nearestMaxLimitGrid(top, top + initialHeight, Pair(left, left + initialWidth), false)?.let {
            vSnappedPoints.add(it)
        }

        // Both new allowances are taken off before the translation is turned back with the negated
        // angle.
        val value1 = (transX - hMoveAllowance - hCropMoveAllowance).toDouble()

        val transXFinal =
            AngleOffsetHelper.offsetMinusSine(-radianRotation, (transY - vMoveAllowance - vCropMoveAllowance).toDouble(), Math.cos(-radianRotation) * value1).toFloat()

        val value2 = (transY - vMoveAllowance - vCropMoveAllowance).toDouble()

        val transYFinal =
            PolarCoordinates.sineScaleOffset(
                -radianRotation,
                (transX - hMoveAllowance - hCropMoveAllowance).toDouble(), Math.cos(-radianRotation) * value2
            ).toFloat()

        return Pair(
            Pair(
                transXFinal * iTalkToZoomView.getZoomScale(),
                transYFinal * iTalkToZoomView.getZoomScale()
            ),
            Pair(
                getHSnappedPoints(vSnappedPoints),
                getVSnappedPoints(hSnappedPoints)
            )
        )
    }

    /* ---------------------------------------- Snap Resize Properties ---------------------------------------- */

    private var totalWidthSnapResize: Float = 0f
    private var totalHeightSnapResize: Float = 0f
    private var bBoxTouchModeSnapResize: BBoxTouchMode? = null
    private var isHorizontallySnapped: Boolean = false
    private var isVerticallySnapped: Boolean = false
    private var horizontalDistance: Float = 0f
    private var verticalDistance: Float = 0f
    private var isSnappedCornerH: Boolean = false
    private var isSnappedCornerV: Boolean = false

    /**
     * Sets the angle read by the snapping helpers; snapResize swaps it to 0 and back when given a
     * rotation.
     */
    fun updateRotation(rotation: Float) {
        this.rotation = rotation
    }
}
