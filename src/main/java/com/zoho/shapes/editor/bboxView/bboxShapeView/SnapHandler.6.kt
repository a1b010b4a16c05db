package com.zoho.shapes.editor.bboxView.bboxShapeView

import android.graphics.PointF
import androidx.compose.animation.q1_2
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.BBoxView.BBoxTouchMode
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ZoomCoordinateHelper
import com.zoho.shapes.editor.divideByZoomScale
import kotlin.Pair
import geometry.AngleOffsetHelper
import geometry.PolarCoordinates
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

// Snaps resize operations of the bounding box to the grid lines.
class SnapHandler(private val iTalkToZoomView: ITalkToZoomView, private val gridLines: GridLines) {

    private var maintainAspectRatio = false
    private var rotation = 0f
    private var bBoxPadding = 0f
    private var xOffsetSR = 0f
    private var yOffsetSR = 0f
    private var totalWidthSR = 0f
    private var totalHeightSR = 0f
    private var totalWidthDuplicateSR = 0f
    private var totalHeightDuplicateSR = 0f
    private var hResizeAllowance = 0f
    private var vResizeAllowance = 0f
    private var hResizeAllowanceEmbed = 0f
    private var vResizeAllowanceEmbed = 0f
    private var initialWidth = 0f
    private var initialHeight = 0f
    private var snapVolume = 0f
    private var hResizeAllowanceAsp = 0f
    private var vResizeAllowanceAsp = 0f
    private var bBoxTouchModeSR: BBoxTouchMode? = null


    /**
     * Snaps a resize by the scale factors [sx] and [sy] and returns the corrected scale factors
     * together with the snapped horizontal and vertical guide lines. A non-null [rotation] resets
     * the rotation to 0 while snapping.
     */
    fun snapResize(
        sx: Float,
        sy: Float,
        rotation: Float?,
    ): Pair<Pair<Float, Float>, Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>> {
        // The rotation is zeroed only when an argument is given. The bounds below are then
        // computed without the shape's own rotation.
        if (rotation != null) updateRotation(0f)

        val mode = bBoxTouchModeSR
        // The scaled size is divided by the zoom so that the stored state is updated in unzoomed
        // units before the bounds are read.
        handleSnapResize(
            mode,
            divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", sx * initialWidth),
            divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", sy * initialHeight)
        )

        val angle = Math.toRadians(this.rotation.toDouble())

        // The stored totals include the padding on both sides, so twice the padding is taken off
        // to get the box itself.
        val bBoxWidth = totalWidthSR - 2 * bBoxPadding
        val bBoxHeight = totalHeightSR - 2 * bBoxPadding

        // These are the axis-aligned bounds of the rotated box. Example: 100x50 at 90 degrees
        // gives 50x100, and at 0 degrees it stays 100x50.
        val widthAfterRotation = (abs(cos(angle)) * bBoxWidth + abs(sin(angle)) * bBoxHeight).toFloat()
        val heightAfterRotation = (abs(cos(angle)) * bBoxHeight + abs(sin(angle)) * bBoxWidth).toFloat()

        // Left and top edges of the rotated bounds
        val left = q1_2.a(bBoxWidth, widthAfterRotation, 2f, xOffsetSR + bBoxPadding)
        val top = q1_2.a(bBoxHeight, heightAfterRotation, 2f, yOffsetSR + bBoxPadding)

        val stm = getShapeTouchMode(bBoxTouchModeSR)
        val hPoints: ArrayList<Pair<Float, Pair<Float, Float>>>
        val vPoints: ArrayList<Pair<Float, Pair<Float, Float>>>
        val rectFrame: Pair<Float, Float>
        // When getShapeTouchMode returns a mode, no snapping happens: the scale passes through
        // unchanged with no guide lines.
        if (stm == null) {

            val bb: BBoxTouchMode?

            if (maintainAspectRatio) {

                val width: Float
                val height: Float

                // At 90 and 270 degrees the shape's width and height are swapped on screen, so
                // this choice of dimensions decides which axis counts as the long one for the
                // aspect ratio.
                if (this.rotation == 90f || this.rotation == 270f) {
                    height = initialHeight
                    width = initialWidth
                } else {
                    height = initialWidth
                    width = initialHeight
                }

                // height / width is greater than 1 when the side chosen as height is longer. A
                // zero width gives an infinite or NaN ratio.
                val aspectRatio = height / width

                val hVolume: Float
                val vVolume: Float

                // The snap distance stays at snapVolume on one axis and is scaled on the other.
                // The axis that moves less for the same drag then gets a smaller snap range.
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

                // The handle is mapped back through the shape's rotation, so the side flags below
                // are in screen orientation rather than shape orientation.
                bb = getRotatedBboxTouchMode(360 - this.rotation, bBoxTouchModeSR)

                val rightSide =
                    bb == BBoxTouchMode.TOP_RIGHT || bb == BBoxTouchMode.MIDDLE_RIGHT || bb == BBoxTouchMode.BOTTOM_RIGHT
                val leftSide =
                    bb == BBoxTouchMode.TOP_LEFT || bb == BBoxTouchMode.MIDDLE_LEFT || bb == BBoxTouchMode.BOTTOM_LEFT
                val topSideOfScaleDuplicate =
                    bb == BBoxTouchMode.TOP_RIGHT || bb == BBoxTouchMode.TOP_MIDDLE || bb == BBoxTouchMode.TOP_LEFT
                val bottomSideOfScaleDuplicate =
                    bb == BBoxTouchMode.BOTTOM_RIGHT || bb == BBoxTouchMode.BOTTOM_MIDDLE || bb == BBoxTouchMode.BOTTOM_LEFT
                val verticalSideOfScale =
                    bb == BBoxTouchMode.TOP_MIDDLE || bb == BBoxTouchMode.BOTTOM_MIDDLE
                val horizontalSideOfScale =
                    bb == BBoxTouchMode.MIDDLE_LEFT || bb == BBoxTouchMode.MIDDLE_RIGHT

                // With a top or bottom middle handle, the vertical edges move symmetrically. Each
                // edge then only needs half the snap distance.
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

                val sp = Pair(left, left + widthAfterRotation)
                val dp = Pair(top, top + heightAfterRotation)

                // With no middle handle flag set, the handle is a corner and both axes are driven.
                if (!verticalSideOfScale && !horizontalSideOfScale) {
                    // Corner handle: the edges that meet at the dragged corner snap together
                    val primaryDuplicate = if (rightSide) rightResult else leftResult
                    val primaryDuplicateOther = if (rightSide) left + widthAfterRotation else left

                    val secondaryDuplicate = if (bottomSideOfScaleDuplicate) bottomResult else topResult
                    val secondaryDuplicateOther = if (bottomSideOfScaleDuplicate) top + heightAfterRotation else top

                    // The allowances are rotated into the box's axes with sine and cosine terms
                    // before being applied to the scaled size. The embed allowance is then added
                    // on top.
                    val rotatedHAllowance = AngleOffsetHelper.withSineTerm(
                        angle, vResizeAllowance.toDouble(), cos(angle) * hResizeAllowance
                    ).toFloat()
                    val rotatedVAllowance = PolarCoordinates.withSineTerm(
                        angle, hResizeAllowance.toDouble(), cos(angle) * vResizeAllowance
                    )
                    val scaledWidth = ZoomCoordinateHelper.applyZoomedOffset(
                        iTalkToZoomView, "getZoomScale(...)", rotatedHAllowance, initialWidth * sx
                    )
                    val embeddedWidth = ZoomCoordinateHelper.applyZoomedOffset(
                        iTalkToZoomView, "getZoomScale(...)", hResizeAllowanceEmbed, scaledWidth
                    )
                    val scaledHeight = ZoomCoordinateHelper.applyZoomedOffset(
                        iTalkToZoomView, "getZoomScale(...)", rotatedVAllowance.toFloat(), initialHeight * sy
                    )
                    val embeddedHeight = ZoomCoordinateHelper.applyZoomedOffset(
                        iTalkToZoomView, "getZoomScale(...)", vResizeAllowanceEmbed, scaledHeight
                    )

                    // Top-left and bottom-right are the corners where both edges move the same
                    // way. This flag sets the sign used by the grid search and the allowance.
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

                    // The allowance points towards the fixed side when it is non-positive on a
                    // right handle or non-negative on a left handle. In that case no aspect
                    // correction is applied.
                    val allowanceTowardsFixedSide =
                        hResizeAllowance <= 0f && rightSide || hResizeAllowance >= 0f && leftSide

                    // At 90 and 270 degrees the stored totals are read with width and height
                    // swapped, matching the screen orientation.
                    val rotated = this.rotation == 90f || this.rotation == 270f
                    val duplicateWidth = if (rotated) totalHeightDuplicateSR else totalWidthDuplicateSR
                    val currentWidth = if (rotated) totalHeightSR else totalWidthSR
                    val duplicateHeight = if (rotated) totalWidthDuplicateSR else totalHeightDuplicateSR
                    val currentHeight = if (rotated) totalWidthSR else totalHeightSR

                    val widthDiff = duplicateWidth - currentWidth
                    // A width change larger than 0.005 counts as a width-driven drag. The
                    // horizontal allowance is turned into a vertical one through the aspect ratio,
                    // so the two sides move together. Below that threshold the vertical allowance
                    // is cleared instead.
                    if (abs(widthDiff) > 0.005) {
                        vResizeAllowance = hResizeAllowance / aspectRatio
                        // The vertical allowance keeps its sign only for the top-left and
                        // bottom-right corners, where width and height grow in the same screen
                        // direction. For the other two corners it is negated.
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

                    // These are the corrections from the previous call. Only their change since
                    // then is applied at 296, not the whole value, so repeated calls on one drag
                    // do not add up.
                    val previousHAsp = hResizeAllowanceAsp
                    val previousVAsp = vResizeAllowanceAsp

                    // An allowance pointing towards the fixed side clears both aspect corrections.
                    // Otherwise, if the size change is still smaller than the allowance derived
                    // through the aspect ratio, the leftover becomes the correction on the driven
                    // axis.
                    if (!allowanceTowardsFixedSide) {
                        if (abs(widthDiff) > 0.005) {
                            val adjusted = abs(vResizeAllowance * aspectRatio)
                            if (abs(widthDiff) < adjusted) {
                                // Example with widthDiff 4, currentWidth 100 and duplicateWidth
                                // 96: if adjusted is 10, the correction is 10 - (100 - 96) = 6.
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

                    // Left and top handles move their edge towards negative coordinates, so the
                    // corrections are mirrored for them.
                    if (leftSide) {
                        hResizeAllowanceAsp = -hResizeAllowanceAsp
                    }

                    if (topSideOfScaleDuplicate) {
                        vResizeAllowanceAsp = -vResizeAllowanceAsp
                    }

                    val hl = outputSheet.first
                    val vl = outputSheet.second

                    // The edge opposite the dragged handle does not move, but it can still touch a
                    // grid line. It is put at the front of the guide list so that it is drawn,
                    // clipped to the box's extent by modifiedRange.
                    if (rightSide && leftResult != null) {
                        vl.add(0, Pair(leftResult.key, modifiedRange(leftResult.value, dp)))
                    }
                    if (leftSide && rightResult != null) {
                        vl.add(0, Pair(rightResult.key, modifiedRange(rightResult.value, dp)))
                    }
                    // Center lines are added at the end, after the edge guides.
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

                    // Example: an allowance of 5 with a previous correction of 2 and a new
                    // correction of 6 gives 5 - (2 - 6) = 9.
                    val hAllow = hResizeAllowance - (previousHAsp - hResizeAllowanceAsp)
                    val vAllow = vResizeAllowance - (previousVAsp - vResizeAllowanceAsp)
                    val finalHAllowance = AngleOffsetHelper.withSineTerm(
                        angle, vAllow.toDouble(), cos(angle) * hAllow
                    ).toFloat()
                    val finalVAllowance = PolarCoordinates.withSineTerm(
                        angle, hAllow.toDouble(), cos(angle) * vAllow
                    ).toFloat()
                    // The allowances are in unzoomed units, so they are scaled by the zoom before
                    // being taken off the zoomed size. Dividing by initialWidth turns the width
                    // back into a scale factor. initialWidth must be non-zero.
                    val newX = (embeddedWidth - iTalkToZoomView.zoomScale.toFloat() * finalHAllowance -
                            iTalkToZoomView.zoomScale.toFloat() * hResizeAllowanceEmbed) / initialWidth
                    val newY = (embeddedHeight - iTalkToZoomView.zoomScale.toFloat() * finalVAllowance -
                            iTalkToZoomView.zoomScale.toFloat() * vResizeAllowanceEmbed) / initialHeight

                    val hPoints2 = getHSnappedPoints(hl)
                    val vPoints2 = getVSnappedPoints(vl)
                    return Pair(Pair(newX, newY), Pair(hPoints2, vPoints2))

                } else {

                    // For a middle handle the dragged edge is the primary line and the center line
                    // on the other axis is secondary. The last argument tells the grid search
                    // which direction the edge grows.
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

                    val rotatedHAllowance = AngleOffsetHelper.withSineTerm(
                        angle, vResizeAllowance.toDouble(), cos(angle) * hResizeAllowance
                    ).toFloat()
                    val rotatedVAllowance = PolarCoordinates.withSineTerm(
                        angle, hResizeAllowance.toDouble(), cos(angle) * vResizeAllowance
                    )
                    val scaledWidth = ZoomCoordinateHelper.applyZoomedOffset(
                        iTalkToZoomView, "getZoomScale(...)", rotatedHAllowance, initialWidth * sx
                    )
                    val embeddedWidth = ZoomCoordinateHelper.applyZoomedOffset(
                        iTalkToZoomView, "getZoomScale(...)", hResizeAllowanceEmbed, scaledWidth
                    )
                    val scaledHeight = ZoomCoordinateHelper.applyZoomedOffset(
                        iTalkToZoomView, "getZoomScale(...)", rotatedVAllowance.toFloat(), initialHeight * sy
                    )
                    val embeddedHeight = ZoomCoordinateHelper.applyZoomedOffset(
                        iTalkToZoomView, "getZoomScale(...)", vResizeAllowanceEmbed, scaledHeight
                    )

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

                    val finalHAllowance = AngleOffsetHelper.withSineTerm(
                        angle, vResizeAllowance.toDouble(), cos(angle) * hResizeAllowance
                    ).toFloat()
                    val finalVAllowance = PolarCoordinates.withSineTerm(
                        angle, hResizeAllowance.toDouble(), cos(angle) * vResizeAllowance
                    ).toFloat()
                    val newX = (embeddedWidth - iTalkToZoomView.zoomScale.toFloat() * finalHAllowance -
                            iTalkToZoomView.zoomScale.toFloat() * hResizeAllowanceEmbed) / initialWidth
                    val newY = (embeddedHeight - iTalkToZoomView.zoomScale.toFloat() * finalVAllowance -
                            iTalkToZoomView.zoomScale.toFloat() * vResizeAllowanceEmbed) / initialHeight

                    val hPoints2 = getHSnappedPoints(hl2)
                    val vPoints2 = getVSnappedPoints(vl2)
                    return Pair(Pair(newX, newY), Pair(hPoints2, vPoints2))
                }
            } else {

                // Free resize: each axis snaps on its own, with no aspect coupling.
                bb = getRotatedBboxTouchMode(360 - this.rotation, bBoxTouchModeSR)

                val topSideOfScale =
                    bb == BBoxTouchMode.TOP_RIGHT || bb == BBoxTouchMode.TOP_MIDDLE || bb == BBoxTouchMode.TOP_LEFT
                val bottomSideOfScale =
                    bb == BBoxTouchMode.BOTTOM_RIGHT || bb == BBoxTouchMode.BOTTOM_MIDDLE || bb == BBoxTouchMode.BOTTOM_LEFT
                val rightSide =
                    bb == BBoxTouchMode.TOP_RIGHT || bb == BBoxTouchMode.MIDDLE_RIGHT || bb == BBoxTouchMode.BOTTOM_RIGHT
                val leftSide =
                    bb == BBoxTouchMode.TOP_LEFT || bb == BBoxTouchMode.MIDDLE_LEFT || bb == BBoxTouchMode.BOTTOM_LEFT
                val verticalCorner = topSideOfScale || bottomSideOfScale
                val horizontalCorner = leftSide || rightSide

                // Corner lines use the default snap distance here. Center lines use half of
                // snapVolume.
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

                val rotatedHAllowance = AngleOffsetHelper.withSineTerm(
                    angle, vResizeAllowance.toDouble(), cos(angle) * hResizeAllowance
                ).toFloat()
                val rotatedVAllowance = PolarCoordinates.withSineTerm(
                    angle, hResizeAllowance.toDouble(), cos(angle) * vResizeAllowance
                ).toFloat()
                val scaledWidth = ZoomCoordinateHelper.applyZoomedOffset(
                    iTalkToZoomView, "getZoomScale(...)", rotatedHAllowance, initialWidth * sx
                )
                val embeddedWidth = ZoomCoordinateHelper.applyZoomedOffset(
                    iTalkToZoomView, "getZoomScale(...)", hResizeAllowanceEmbed, scaledWidth
                )
                val scaledHeight = ZoomCoordinateHelper.applyZoomedOffset(
                    iTalkToZoomView, "getZoomScale(...)", rotatedVAllowance, initialHeight * sy
                )
                val embeddedHeight = ZoomCoordinateHelper.applyZoomedOffset(
                    iTalkToZoomView, "getZoomScale(...)", vResizeAllowanceEmbed, scaledHeight
                )

                // Only the lines on the dragged side are passed as candidates. The center line is
                // passed only when a side handle moves horizontally, and null disables a
                // candidate.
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

                // Edges that are not being dragged are still reported as guides when they lie on a
                // grid line. They are prepended, and center lines are appended.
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

                val finalHAllowance = AngleOffsetHelper.withSineTerm(
                    angle, vResizeAllowance.toDouble(), cos(angle) * hResizeAllowance
                ).toFloat()
                val finalVAllowance = PolarCoordinates.withSineTerm(
                    angle, hResizeAllowance.toDouble(), cos(angle) * vResizeAllowance
                ).toFloat()
                val newX = (embeddedWidth - iTalkToZoomView.zoomScale.toFloat() * finalHAllowance -
                        iTalkToZoomView.zoomScale.toFloat() * hResizeAllowanceEmbed) / initialWidth
                val newY = (embeddedHeight - iTalkToZoomView.zoomScale.toFloat() * finalVAllowance -
                        iTalkToZoomView.zoomScale.toFloat() * vResizeAllowanceEmbed) / initialHeight
                val scale = Pair(newX, newY)

                // The rotation passed in is put back before returning, because it was zeroed at
                // the start for snapping.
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
            // These empty lists make the pass-through case return the same shape of result as the
            // snapping paths.
            hPoints = arrayListOf<Pair<Float, Pair<Float, Float>>>()
            vPoints = arrayListOf<Pair<Float, Pair<Float, Float>>>()
            rectFrame = Pair(sx, sy)
        }

        val hPoints2 = getHSnappedPoints(hPoints)
        val vPoints2 = getVSnappedPoints(vPoints)
        return Pair(rectFrame, Pair(hPoints2, vPoints2))
        
    }
}
