package com.zoho.shapes.editor.bboxView.bboxShapeView

import android.graphics.PointF
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorOffsetMath
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorScaleOffsetMath
import com.zoho.shapes.util.MathUtil
import geometry.BraceCoordinateCalculator
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Tracks one snap-resize drag. Offsets, sizes and flip flags accumulate across calls, so each call
 * applies only the latest movement to this stored state.
 */
class SnapHandler {

    /**
     * The handle recorded after a resize flips the box. It is written only when a side crosses the
     * minimum size, so it keeps its old value on drags that do not flip.
     */
    private var bBoxTouchModeSR: BBoxView.BBoxTouchMode? = null

    private var rotation: Float = 0f

    private var initialWidth: Float = 0f
    private var initialHeight: Float = 0f
    private var bBoxPadding: Float = 0f

    /**
     * For Snap Resize
     */
    private var xOffsetSR = 0f
    private var yOffsetSR = 0f
    private var flipHSR = false
    private var flipVSR = false
    private var maintainAspectRatio = false
    /**
     * The raw size built only from the handle movement, before any aspect-ratio correction. Flip
     * detection runs on these values, so a locked ratio cannot hide a side passing the minimum.
     */
    private var totalWidthDuplicateSR = 0f
    private var totalHeightDuplicateSR = 0f
    /**
     * The size actually applied. It equals the raw size when the aspect ratio is free, and follows
     * the ratio-corrected path when it is locked.
     */
    private var totalWidthSR = 0f
    private var totalHeightSR = 0f

    // Resizes the box for the dragged handle, keeping the opposite handle fixed under rotation.
    // When a side shrinks below the minimum size the box is flipped and the overshoot mirrored.
    private fun handleSnapResize(
        mode: BBoxView.BBoxTouchMode?,
        viewMovementX: Float, viewMovementY: Float,
    ) {
        // Both sides include padding on each edge, so the content size is the side minus this
        // value. A side equal to or below it means the content has reached zero or crossed it.
        val minimumSize = 2 * bBoxPadding
        // Rotation is rounded to whole degrees before any trigonometry, so a rotation of 29.6 is
        // treated as 30.
        val shapeRotation = Math.round(rotation)
        // The initial ratio is reused for every locked-ratio step, so the ratio is set by the size
        // at drag start rather than the current size. A zero initial height makes this Infinity or
        // NaN.
        val aspectRatio = initialWidth / initialHeight

        when (mode) {
            BBoxView.BBoxTouchMode.BOTTOM_RIGHT -> {
                // This is the rotated position of the dragged corner before the size changes. It
                // must be taken before the totals are updated, because it describes the old box.
                val rotatedCoordinates = MathUtil.getRotatedValue(
                    shapeRotation,
                    xOffsetSR + totalWidthSR,
                    yOffsetSR + totalHeightSR,
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                // t1 is the content size before this move and t2 is the content size after it. abs
                // keeps both non-negative when the move carries the content past zero, so dX and
                // dY measure the change in magnitude, not signed movement.
                val t1x = abs(totalWidthDuplicateSR - bBoxPadding * 2)
                val t1y = abs(totalHeightDuplicateSR - bBoxPadding * 2)
                // For this corner the movement is subtracted on both axes, matching the raw-size
                // update below. Dragging 10 to the right with a raw width of 120 and padding 10
                // gives t1x = 100 and t2x = 90.
                val t2x =
                    abs((totalWidthDuplicateSR - bBoxPadding * 2) - viewMovementX)
                val t2y =
                    abs((totalHeightDuplicateSR - bBoxPadding * 2) - viewMovementY)
                val dX = t2x - t1x
                val dY = t2y - t1y
                // With the ratio locked, the lineFunction values of the old and new content sizes
                // choose which axis drives the resize. The other side is then derived through
                // aspectRatio.
                if (maintainAspectRatio) {
                    val lineY1 = lineFunction(t1x, t1y, aspectRatio)
                    val lineY2 = lineFunction(t2x, t2y, aspectRatio)
                    // A negative product means the old and new values have opposite signs, so the
                    // move crosses from one side to the other. A zero product falls into the
                    // second branch below.
                    when {
                        (lineY1 * lineY2) < 0f -> {
                            when {
                                lineY2 > 0f -> {
                                    when {
                                        // The exact crossover point decides which helper computes
                                        // the driving side. The other side then gets only the part
                                        // of the change beyond that crossover.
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
                                        // This compares against the current applied width rather
                                        // than t1x. The result therefore depends on earlier
                                        // corrections in the same drag.
                                        getYVal(totalWidthSR - bBoxPadding * 2, aspectRatio) > t2y -> {
                                            totalWidthSR = BraceCoordinateCalculator.calculate(getXVal(t2y, aspectRatio), t2x, dX, totalWidthSR)
                                            totalHeightSR = ConnectorScaleOffsetMath.scaleWithOffset(getXVal(t2y, aspectRatio), t2x, dX, aspectRatio, totalHeightSR)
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
                                // Both values are on the same side. When either is positive width
                                // leads and height = dX / ratio. Otherwise height leads and width
                                // = dY * ratio. With ratio 2 and dX 10, height grows by 5.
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
                // The raw size always follows the finger, even when the ratio is locked. It is the
                // only source for the flip checks that follow.
                totalWidthDuplicateSR += -viewMovementX
                totalHeightDuplicateSR += -viewMovementY
                // When the ratio is free the applied size is just the raw size. Any ratio-based
                // changes made above are discarded.
                if (!maintainAspectRatio) {
                    totalWidthSR = totalWidthDuplicateSR
                    totalHeightSR = totalHeightDuplicateSR
                }
                // The returned offset is added so the box moves to match the anchor captured
                // before the resize. Skipping this would make the box drift when it is rotated.
                val rotatedMovement = getRotatedPosSR(
                    BBoxView.BBoxTouchMode.BOTTOM_RIGHT,
                    rotatedCoordinates
                )
                xOffsetSR += rotatedMovement.x
                yOffsetSR += rotatedMovement.y
                // The anchor is captured again after the correction but before any flip, so the
                // second correction is measured from the resized, unflipped box.
                val rotatedCoordinates2 = MathUtil.getRotatedValue(
                    shapeRotation,
                    xOffsetSR + totalWidthSR,
                    yOffsetSR + totalHeightSR,
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                // A side that lands exactly on the minimum is pushed one unit below it. This
                // forces a flip, so content is never left at zero size.
                if (totalWidthDuplicateSR == minimumSize) {
                    totalWidthDuplicateSR -= 1f
                    if (totalWidthSR == minimumSize) totalWidthSR -= 1f
                }
                var snappedWidth = false
                // Below the minimum the side is mirrored about the minimum: new = 2 * minimum -
                // old. With a minimum of 20 and a raw width of 14, the overflow is -12 and the
                // width becomes 26, and the horizontal flip flag toggles.
                if (totalWidthDuplicateSR < minimumSize) {
                    snappedWidth = true
                    flipHSR = !flipHSR
                    val widthOverflow = 2 * (totalWidthDuplicateSR - minimumSize)
                    totalWidthDuplicateSR -= widthOverflow
                    // With the ratio locked, the applied width is not mirrored here. It keeps the
                    // value from the ratio branch, and only the raw width is reflected.
                    if (!maintainAspectRatio) totalWidthSR -= widthOverflow
                }

                var snappedHeight = false
                // This follows the same rule as the width: an exact minimum is nudged down, then
                // mirrored and flipped vertically.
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
                // The second correction uses the anchor captured before mirroring, so the shift
                // caused by the mirrored size is absorbed here.
                val rotatedMovement2 = getRotatedPosSR(
                    BBoxView.BBoxTouchMode.BOTTOM_RIGHT,
                    rotatedCoordinates2
                )
                xOffsetSR += rotatedMovement2.x
                yOffsetSR += rotatedMovement2.y
                // After a flip the box moves by the content size along its own axes. The width
                // axis in screen space is (cos, sin) and the height axis is (-sin, cos). At 0
                // degrees, a width flip moves x by width - minimum and leaves y unchanged.
                val radians = Math.toRadians(shapeRotation.toDouble())
                when {
                    // When both sides flip, both shifts are applied and the handle recorded is
                    // this same corner. A single-side flip records a different handle.
                    snappedWidth && snappedHeight -> {
                        yOffsetSR += (sin(radians).toFloat() * (totalWidthSR - minimumSize))
                        xOffsetSR += (cos(radians).toFloat() * (totalWidthSR - minimumSize))
                        yOffsetSR += (cos(radians).toFloat() * (totalHeightSR - minimumSize))
                        xOffsetSR -= (sin(radians).toFloat() * (totalHeightSR - minimumSize))
                        bBoxTouchModeSR = BBoxView.BBoxTouchMode.BOTTOM_RIGHT
                    }

                    // A width-only flip records TOP_RIGHT for this corner.
                    snappedWidth -> {
                        yOffsetSR += (sin(radians).toFloat() * (totalWidthSR - minimumSize))
                        xOffsetSR += (cos(radians).toFloat() * (totalWidthSR - minimumSize))
                        bBoxTouchModeSR =
                            BBoxView.BBoxTouchMode.TOP_RIGHT
                    }

                    // A height-only flip records BOTTOM_LEFT for this corner.
                    snappedHeight -> {
                        yOffsetSR += (cos(radians).toFloat() * (totalHeightSR - minimumSize))
                        xOffsetSR -= (sin(radians).toFloat() * (totalHeightSR - minimumSize))
                        bBoxTouchModeSR =
                            BBoxView.BBoxTouchMode.BOTTOM_LEFT
                    }
                }
            }

            // This is the same pattern as the bottom-right corner, but the horizontal movement is
            // added instead of subtracted. Dragging left therefore grows the raw width.
            BBoxView.BBoxTouchMode.BOTTOM_LEFT -> {
                val rotatedCoordinates = MathUtil.getRotatedValue(
                    shapeRotation,
                    xOffsetSR,
                    yOffsetSR + totalHeightSR,
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                val t1x = abs(totalWidthDuplicateSR - bBoxPadding * 2)
                val t1y = abs(totalHeightDuplicateSR - bBoxPadding * 2)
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
                                            totalHeightSR = ConnectorScaleOffsetMath.scaleWithOffset(getXVal(t2y, aspectRatio), t2x, dX, aspectRatio, totalHeightSR)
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

                // The horizontal movement is added and the vertical movement is subtracted,
                // matching the signs used for t2x and t2y above.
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
                val radians = Math.toRadians(shapeRotation.toDouble())
                // For this corner the width shift runs against the width axis (subtracted), and
                // the height shift runs along the height axis.
                when {
                    snappedWidth && snappedHeight -> {
                        yOffsetSR -= (sin(radians).toFloat() * (totalWidthSR - minimumSize))
                        xOffsetSR -= (cos(radians).toFloat() * (totalWidthSR - minimumSize))
                        yOffsetSR += (cos(radians).toFloat() * (totalHeightSR - minimumSize))
                        xOffsetSR -= (sin(radians).toFloat() * (totalHeightSR - minimumSize))
                        bBoxTouchModeSR =
                            BBoxView.BBoxTouchMode.BOTTOM_LEFT
                    }

                    snappedWidth -> {
                        yOffsetSR -= (sin(radians).toFloat() * (totalWidthSR - minimumSize))
                        xOffsetSR -= (cos(radians).toFloat() * (totalWidthSR - minimumSize))
                        bBoxTouchModeSR =
                            BBoxView.BBoxTouchMode.TOP_LEFT
                    }

                    snappedHeight -> {
                        yOffsetSR += (cos(radians).toFloat() * (totalHeightSR - minimumSize))
                        xOffsetSR -= (sin(radians).toFloat() * (totalHeightSR - minimumSize))
                        bBoxTouchModeSR =
                            BBoxView.BBoxTouchMode.BOTTOM_RIGHT
                    }
                }
            }

            // This is the same pattern as the bottom-right corner, but the vertical movement is
            // added. Dragging up grows the raw height.
            BBoxView.BBoxTouchMode.TOP_RIGHT -> {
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
                                            totalHeightSR = ConnectorScaleOffsetMath.scaleWithOffset(getXVal(t2y, aspectRatio), t2x, dX, aspectRatio, totalHeightSR)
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

                // The horizontal movement is subtracted and the vertical movement is added,
                // matching t2x and t2y above.
                totalWidthDuplicateSR += -viewMovementX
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

                // For this corner the width shift runs along the width axis, and the height shift
                // runs against the height axis.
                when {
                    snappedWidth && snappedHeight -> {
                        yOffsetSR += (sin(radians).toFloat() * (totalWidthSR - minimumSize))
                        xOffsetSR += (cos(radians).toFloat() * (totalWidthSR - minimumSize))

                        yOffsetSR -= (cos(radians).toFloat() * (totalHeightSR - minimumSize))
                        xOffsetSR += (sin(radians).toFloat() * (totalHeightSR - minimumSize))
                        bBoxTouchModeSR =
                            BBoxView.BBoxTouchMode.TOP_RIGHT
                    }

                    snappedWidth -> {
                        yOffsetSR += (sin(radians).toFloat() * (totalWidthSR - minimumSize))
                        xOffsetSR += (cos(radians).toFloat() * (totalWidthSR - minimumSize))
                        bBoxTouchModeSR =
                            BBoxView.BBoxTouchMode.BOTTOM_RIGHT
                    }

                    snappedHeight -> {
                        yOffsetSR -= (cos(radians).toFloat() * (totalHeightSR - minimumSize))
                        xOffsetSR += (sin(radians).toFloat() * (totalHeightSR - minimumSize))
                        bBoxTouchModeSR =
                            BBoxView.BBoxTouchMode.TOP_LEFT
                    }
                }
            }

            // This is the same pattern as the bottom-right corner, but both movements are added.
            // Dragging up and left grows both raw sides.
            BBoxView.BBoxTouchMode.TOP_LEFT -> {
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
                                            totalHeightSR = ConnectorScaleOffsetMath.scaleWithOffset(getXVal(t2y, aspectRatio), t2x, dX, aspectRatio, totalHeightSR)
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

                // For this corner both shifts run against the box axes.
                when {
                    snappedWidth && snappedHeight -> {
                        yOffsetSR -= (sin(radians).toFloat() * (totalWidthSR - minimumSize))
                        xOffsetSR -= (cos(radians).toFloat() * (totalWidthSR - minimumSize))
                        yOffsetSR -= (cos(radians).toFloat() * (totalHeightSR - minimumSize))
                        xOffsetSR += (sin(radians).toFloat() * (totalHeightSR - minimumSize))
                        bBoxTouchModeSR =
                            BBoxView.BBoxTouchMode.TOP_LEFT
                    }

                    snappedWidth -> {
                        yOffsetSR -= (sin(radians).toFloat() * (totalWidthSR - minimumSize))
                        xOffsetSR -= (cos(radians).toFloat() * (totalWidthSR - minimumSize))
                        bBoxTouchModeSR =
                            BBoxView.BBoxTouchMode.BOTTOM_LEFT
                    }

                    snappedHeight -> {
                        yOffsetSR -= (cos(radians).toFloat() * (totalHeightSR - minimumSize))
                        xOffsetSR += (sin(radians).toFloat() * (totalHeightSR - minimumSize))
                        bBoxTouchModeSR =
                            BBoxView.BBoxTouchMode.TOP_RIGHT
                    }
                }
            }

            // Edge handles resize only the applied size and never the raw size. Flip checks here
            // read the applied size directly.
            BBoxView.BBoxTouchMode.BOTTOM_MIDDLE -> {
                val rotatedCoordinates = MathUtil.getRotatedValue(
                    shapeRotation,
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR),
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                totalHeightSR -= viewMovementY
                if (maintainAspectRatio) {
                    // With the ratio locked the width follows the height: a height change of 10
                    // with ratio 2 changes the width by 20.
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
                // A side exactly at the minimum is pushed one unit below it. The locked width
                // moves by the matching 1 * ratio so the ratio is kept.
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
                    // The height is mirrored about the minimum. With the ratio locked the width is
                    // shifted by the same overflow scaled by the ratio, so both sides are
                    // reflected together.
                    val heightOverflow = 2 * (totalHeightSR - minimumSize)
                    totalHeightSR -= heightOverflow
                    if (maintainAspectRatio) {
                        totalWidthSR -= heightOverflow * aspectRatio
                    }
                }

                // The second offset correction and the shift along the height axis run only when a
                // flip happened. Without a flip, the first correction alone places the box.
                if (snappedHeight) {
                    val rotatedMovement2 = getRotatedPosSR(
                        BBoxView.BBoxTouchMode.BOTTOM_MIDDLE,
                        rotatedCoordinates2
                    )
                    xOffsetSR += rotatedMovement2.x
                    yOffsetSR += rotatedMovement2.y
                    val radians = Math.toRadians(shapeRotation.toDouble())
                    yOffsetSR += (cos(radians).toFloat() * (totalHeightSR - minimumSize))
                    xOffsetSR -= (sin(radians).toFloat() * (totalHeightSR - minimumSize))
                    bBoxTouchModeSR =
                        BBoxView.BBoxTouchMode.BOTTOM_MIDDLE
                }
            }

            BBoxView.BBoxTouchMode.MIDDLE_LEFT -> {
                val rotatedCoordinates = MathUtil.getRotatedValue(
                    shapeRotation,
                    xOffsetSR,
                    yOffsetSR + (totalHeightSR / 2),
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                // On the left edge the horizontal movement is added, so dragging left grows the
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
                if (totalWidthSR == minimumSize) {
                    totalWidthSR -= 1f
                    if (maintainAspectRatio) {
                        totalHeightSR -= 1f / aspectRatio
                    }
                }
                // Width is mirrored about the minimum and the horizontal flip flag toggles. The
                // box then moves against its width axis by the mirrored amount.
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

            BBoxView.BBoxTouchMode.TOP_MIDDLE -> {
                val rotatedCoordinates = MathUtil.getRotatedValue(
                    shapeRotation, xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR,
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                // On the top edge the vertical movement is added, so dragging up grows the height.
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

                if (snappedHeight) {
                    val rotatedMovement2 = getRotatedPosSR(
                        BBoxView.BBoxTouchMode.TOP_MIDDLE,
                        rotatedCoordinates2
                    )
                    xOffsetSR += rotatedMovement2.x
                    yOffsetSR += rotatedMovement2.y
                    val radians = Math.toRadians(shapeRotation.toDouble())
                    // After a top flip the box moves against its height axis: at 0 degrees, y
                    // decreases by height - minimum.
                    yOffsetSR -= (cos(radians).toFloat() * (totalHeightSR - minimumSize))
                    xOffsetSR += (sin(radians).toFloat() * (totalHeightSR - minimumSize))
                    bBoxTouchModeSR =
                        BBoxView.BBoxTouchMode.TOP_MIDDLE
                }
            }

            BBoxView.BBoxTouchMode.MIDDLE_RIGHT -> {
                val rotatedCoordinates = MathUtil.getRotatedValue(
                    shapeRotation,
                    xOffsetSR + (totalWidthSR),
                    yOffsetSR + (totalHeightSR / 2),
                    xOffsetSR + (totalWidthSR / 2),
                    yOffsetSR + (totalHeightSR / 2)
                )
                // On the right edge the horizontal movement is subtracted, so dragging right grows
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
                if (totalWidthSR == minimumSize) {
                    totalWidthSR -= 1f
                    if (maintainAspectRatio) {
                        totalHeightSR -= 1f / aspectRatio
                    }
                }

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
                    // After a right flip the box moves along its width axis: at 0 degrees, x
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
}
