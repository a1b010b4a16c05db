/*
 * Holds the editable geometry of a connector shape (its unrotated box, flip flags, rotation,
 * aspect lock, preset type and adjust values) and updates it in place as an endpoint is dragged.
 * resizeStartPoint and resizeEndPoint turn a screen drag into the box's unrotated frame, pick the
 * corner where that endpoint sits from the flip flags, and pass both to resize. resize grows the
 * box from that corner while keeping the opposite corner fixed on screen, and turns a drag past
 * that corner into a toggled flip with a positive size. startPoint, endPoint and
 * getAngleOfAttachment read the state back as rotated endpoint positions and per-end angles. The
 * private widthDuplicate and heightDuplicate carry the raw dragged size from one resize call to
 * the next, so each call depends on the state the previous one left.
 */
package com.zoho.shapes.editor.bboxView.bboxConnectorView

import Show.Fields

import android.graphics.PointF

import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.BBoxView.BBoxTouchMode
import com.zoho.shapes.util.MathUtil

import java.util.ArrayList

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * The box is kept in unrotated coordinates: rotation is in degrees and is applied about the box
 * centre (left + width/2, top + height/2) only when points are read out. Generated equals and copy
 * use only these constructor properties, so the two private size trackers below are neither
 * compared nor copied.
 */
data class ConnectorEditingData(var left: Float,
                                var top: Float,
                                var width: Float,
                                var height: Float,
                                var flipH: Boolean,
                                var flipV: Boolean,
                                var rotation: Float,
                                val maintainAspectRatio: Boolean,
                                val presetType: String,
                                val modifiersList: ArrayList<Float>) {


    /**
     * Signed running width built from the raw drag deltas alone; with the aspect lock on it drifts
     * away from width, and resize compares the two to tell which side of the aspect diagonal a
     * drag is on.
     */
    private var widthDuplicate = width
    /**
     * Same as widthDuplicate but for height; after each resize both end up positive, because a
     * zero or negative value is turned into a flip.
     */
    private var heightDuplicate = height

    /**
     * Returns the start and end attachment angles in degrees, each in [0, 360), or (-1, -1) for
     * preset types that are not bent or curved connectors 2 to 5. E.g. ELBOW_CONNECTOR4 with
     * modifiers [0.5, 1.2], flipH true, flipV false and rotation 270 gives base angles 0 and 90,
     * then 180 and 90 after flipping, and (90, 0) once 270 is added and wrapped.
     */
    fun getAngleOfAttachment(): Pair<Float, Float> {

        var startAngleOfAttachment: Float
        var endAngleOfAttachment: Float
        val startAngle: Float
        val endAngle: Float


        // Base angles come from the preset kind and the modifier values and assume no flip or
        // rotation. Types 3 read modifiersList[0], types 4 and 5 also read modifiersList[1], so
        // the list must be at least that long or indexing throws.
        when (presetType) {
            Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR2.toString(), Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR2.toString() -> {
                startAngle = 0f
                endAngle = 270f
            }

            Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR3.toString(), Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR3.toString() -> {
                // A negative first modifier makes the start angle 180 instead of 0.
                startAngle = if (modifiersList[0] < 0) 180f else 0f
                endAngle = 180f
            }

            Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR4.toString(), Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR4.toString() -> {
                startAngle = if (modifiersList[0] < 0) 180f else 0f
                // A second modifier above 1 gives an end angle of 90 instead of 270.
                endAngle = if (modifiersList[1] > 1) 90f else 270f
            }

            Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR5.toString(), Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR5.toString() -> {
                startAngle = if (modifiersList[0] < 0) 180f else 0f
                // Unlike type 4, the end angle here stays on the horizontal axis: 0 when the
                // second modifier is above 1, else 180.
                endAngle = if (modifiersList[1] > 1) 0f else 180f
            }
            else -> return Pair(-1f, -1f)
        }



        // if flip values are not in sync change the start and end angles of attachments wrt to rotation value
        startAngleOfAttachment = when (startAngle) {
            // A start angle is always horizontal, so only flipH can change it, by swapping 0 and
            // 180.
            0f -> {
                if (flipH) 180f else 0f
            }
            180f -> {
                if (!flipH) 180f else 0f
            }
            else -> {
                throw Exception("startAngleOfAttachment is $startAngle, should be 0 or 180 ")
            }
        }
        // Horizontal end angles (0, 180) are swapped by flipH and vertical ones (90, 270) by
        // flipV; a flip on the other axis leaves the angle alone.
        endAngleOfAttachment = when (endAngle) {
            0f -> {
                if (flipH) 180f else 0f
            }
            90f -> {
                if (flipV) 270f else 90f
            }
            180f -> {
                if (flipH) 0f else 180f
            }

            270f -> {
                if (flipV) 90f else 270f
            }

            else -> {
                throw Exception("endAngleOfAttachment is $endAngle, should be 0,90,180,270 ")
            }
        }





        // Only the four right-angle rotations are handled; any other rotation, such as 45 or 90.5,
        // throws instead of returning.
        if (rotation == 0f || rotation == 90f || rotation == 180f || rotation == 270f) {
            // Adding rotation can reach 540 (270 + 270), so both sums are wrapped back into [0,
            // 360).
            return Pair(roundAngleToDefaultRange(startAngleOfAttachment + rotation),
                    roundAngleToDefaultRange(endAngleOfAttachment + rotation))
        } else {
            throw Exception("something wrong with connector ReRouting contact jordan.m")
        }
    }


    /**
     * Wraps an angle into [0, 360) by adding or subtracting 360 one step at a time and recursing,
     * e.g. -90 gives 270 and 720 gives 360 and then 0.
     */
    private fun roundAngleToDefaultRange(angle: Float): Float {
       return if (angle < 0f) {
            roundAngleToDefaultRange(angle + 360)
        } else if (angle < 360f) {
            angle
        } else {
            roundAngleToDefaultRange(angle - 360)
        }
    }



    /**
     * Sign test against the line x = m·y through the origin: with m = width/height this is the box
     * diagonal. A positive result means the size (x, y) is relatively wider than the aspect ratio,
     * a negative one that it is taller, and zero that it lies on the diagonal.
     */
    private fun lineFunction(x: Float, y: Float, m: Float): Float {
        return x - (m * y)
    }

    /**
     * The x on that diagonal at height y.
     */
    private fun getXVal(y: Float, m: Float): Float {
        return y * m
    }

    /**
     * The y on that diagonal at width x; m must be non-zero.
     */
    private fun getYVal(x: Float, m: Float): Float {
        return x / m
    }


    /**
     * Moves the corner named by bBoxTouchMode by (x, y), given in the box's unrotated frame, and
     * keeps the opposite corner (the anchor) at the same screen position. Each corner branch runs
     * the same steps, with only the signs and the anchor corner changed: build the new raw size,
     * fit width and height to it (keeping width/height = m when the aspect lock is on), shift
     * left/top so the anchor has not moved, turn a zero or negative raw size into a flip, and
     * shift again for the flip. Other touch modes leave the state unchanged.
     */
    @Suppress("DuplicatedCode")
    private fun resize(x: Float, y: Float, bBoxTouchMode: BBoxTouchMode) {
        // Rounded to a whole degree, the same way getRotatedPos rounds it, so positions taken
        // before and after the resize use the same angle.
        val rotationAngnle = rotation.roundToInt()
        // Aspect ratio of the current box, taken before any change; every locked-size step below
        // keeps width/height equal to it.
        val m = width / height

        when (bBoxTouchMode) {
            // The top-left corner is dragged, so the bottom-right corner is the anchor.
            BBoxTouchMode.TOP_LEFT -> {
                // Screen position of the anchor before the resize, taken about the old centre;
                // later steps move the box so the anchor returns here.
                val rotatedPivotValue = MathUtil.getRotatedValue(
                        rotationAngnle, left + width, top + height,
                        left + width / 2f, top + height / 2f)

                val y1 = heightDuplicate
                val x1 = widthDuplicate
                // Moving the top edge down by y, or the left edge right by x, makes the box
                // smaller, so the deltas are subtracted here.
                val y2 = heightDuplicate - y
                val x2 = widthDuplicate - x
                // Sizes are compared as magnitudes, so a drag that has crossed the anchor
                // (negative raw size) is measured by how far it reaches on the other side.
                val constX2 = abs(x2)
                val constY2 = abs(y2)
                val constX1 = abs(x1)
                val constY1 = abs(y1)

                // Change in the magnitude of the raw size along each axis for this step.
                val deltaX = constX2 - constX1
                val deltaY = constY2 - constY1

                // Sides of the aspect diagonal on which the raw size lies before (L1) and after
                // (L2) the step.
                @Suppress("LocalVariableName")
                val L1 = lineFunction(constX1, constY1, m)

                @Suppress("LocalVariableName")
                val L2 = lineFunction(constX2, constY2, m)

                // A negative product means the step crossed the diagonal; zero or positive means
                // it stayed on one side or touched it.
                val value = L1 * L2
                // With the lock on, one axis leads and the other follows at ratio m. The leading
                // axis is the one whose raw size reaches past the diagonal, and only the part past
                // the diagonal resizes the box.
                if (maintainAspectRatio) {
                    if (value < 0) {
                        //case 3
                        if (L2 > 0) {
                            // Case 3 crossed into the wider side. In case 3a the width grows by
                            // constX2 − m·constY1, the part of the new raw width beyond the
                            // diagonal at the old height. E.g. m = 2, raw size 80×50 stepping to
                            // 120×50 gives 120 − 100 = 20 more width and 10 more height.
                            if (getXVal(constY1, m) < constX2) {
                                //case 3a
                                width += deltaX - (getXVal(constY1, m) - constX1)
                                // Height follows the width change divided by m, so the ratio stays
                                // m.
                                height += (deltaX - (getXVal(constY1, m) - constX1)) / m
                            } else {
                                //case 3b
                                height += getYVal(constX2, m) - constY2 + deltaY
                                // In case 3b the height grows by constX2/m − constY1 and the width
                                // follows at m times that.
                                width += m * (getYVal(constX2, m) - constY2 + deltaY)
                            }
                        } else {
                            //case 4
                            if (getYVal(width, m) > constY2) {
                                //case 4a
                                width += getXVal(constY2, m) - constX2 + deltaX
                                height += (getXVal(constY2, m) - constX2 + deltaX) / m

                            } else {
                                //case 4b
                                height += deltaY - (getYVal(constX1, m) - constY1)
                                // Case 4 crossed into the taller side. In 4a the width grows by
                                // m·constY2 − constX1, and in 4b the height grows by constY2 −
                                // constX1/m, with the other axis following at ratio m.
                                width = width + m * (deltaY - (getYVal(constX1, m) - constY1))
                            }
                        }
                    } else if (value >= 0) {
                        //case 2
                        if (L2 > 0 || L1 > 0) {
                            //case 2a
                            width += deltaX
                            // Case 2 did not cross, so the raw change on the leading axis is
                            // applied fully. E.g. a 100×50 box with raw size equal to the box,
                            // dragged 20 wider, gives L1 = 0 and L2 = 20, so the box becomes
                            // 120×60.
                            height += deltaX / m
                        } else {
                            //case 2b
                            height += deltaY
                            width += m * deltaY
                        }
                    }
                }
                // The raw size always follows the drag exactly, whatever the aspect lock did to
                // width and height.
                widthDuplicate += -x
                heightDuplicate += -y
                // Without the lock the box just takes the raw signed size; a negative value is
                // corrected into a flip below.
                if (maintainAspectRatio.not()) {
                    width = widthDuplicate
                    height = heightDuplicate
                }

                // Offset from where the anchor now lands (new size, new centre) back to where it
                // was; adding it to left/top puts the anchor back in place on screen.
                val deltaChange = getRotatedPos(BBoxTouchMode.BOTTOM_RIGHT, rotatedPivotValue)

                left += deltaChange.x
                top += deltaChange.y
                // Anchor screen position after the shift. It is kept so that the flip handling
                // below, which changes the size again, can restore it once more.
                val translatedPivot = MathUtil.getRotatedValue(rotationAngnle,
                        left + width, top + height,
                        width / 2f + left, height / 2f + top)

                // A zero raw size is pushed to -1 so that it takes the flip path and the box never
                // ends up with zero size.
                if (widthDuplicate == 0f) {
                    widthDuplicate -= 1
                    if (width == 0f) {
                        width -= 1
                    }
                }
                var isWidthFlipped = false
                // A negative raw size means the dragged corner passed the anchor. The matching
                // flip is toggled and the size negated (width minus twice itself), e.g. -30
                // becomes 30. The locked width was already built from magnitudes, so only the
                // unlocked width is negated.
                if (widthDuplicate < 0) {
                    flipH = !flipH
                    isWidthFlipped = true
                    val widthShift = 2 * widthDuplicate
                    widthDuplicate -= widthShift
                    if (maintainAspectRatio.not()) {
                        width -= widthShift
                    }
                }

                if (heightDuplicate == 0f) {
                    heightDuplicate -= 1
                    if (height == 0f) {
                        height -= 1
                    }
                }
                var isHeightFlipped = false
                if (heightDuplicate < 0) {
                    flipV = !flipV
                    isHeightFlipped = true
                    val heightShift = 2 * heightDuplicate
                    heightDuplicate -= heightShift
                    if (maintainAspectRatio.not()) {
                        height -= heightShift
                    }
                }
                // Undo any anchor movement caused by negating the size.
                val finalPivotValueOfAnchor = getRotatedPos(BBoxTouchMode.BOTTOM_RIGHT, translatedPivot)

                left += finalPivotValueOfAnchor.x; top += finalPivotValueOfAnchor.y

                // After a flip the box has to lie on the other side of the anchor. A width flip
                // moves left/top by width along the rotated horizontal axis (cos, sin), and a
                // height flip moves them by height along the rotated vertical axis (−sin, cos).
                // The sign depends on which side of the box the anchor is on.
                val angleInR = Math.toRadians(rotationAngnle.toDouble())
                if (isWidthFlipped && isHeightFlipped) {
                    top += width * sin(angleInR).toFloat()
                    left += width * cos(angleInR).toFloat()
                    top += height * cos(angleInR).toFloat()
                    left -= height * sin(angleInR).toFloat()
                } else if (isWidthFlipped) {
                    top += width * sin(angleInR).toFloat()
                    left += width * cos(angleInR).toFloat()
                } else if (isHeightFlipped) {
                    top += height * cos(angleInR).toFloat()
                    left -= height * sin(angleInR).toFloat()
                }
            }

            // The bottom-right corner is dragged and the top-left corner is the anchor. Growing to
            // the right or downward enlarges the box, so the deltas are added.
            BBoxTouchMode.BOTTOM_RIGHT -> {
                val rotatedPivotValue = MathUtil.getRotatedValue(
                        rotationAngnle, left, top,
                        left + width / 2f, top + height / 2f)

                val y1 = heightDuplicate
                val x1 = widthDuplicate
                val y2 = heightDuplicate + y
                val x2 = widthDuplicate + x
                val constX2 = abs(x2)
                val constY2 = abs(y2)
                val constX1 = abs(x1)
                val constY1 = abs(y1)

                val deltaX = constX2 - constX1
                val deltaY = constY2 - constY1

                val l1 = lineFunction(constX1, constY1, m)
                val l2 = lineFunction(constX2, constY2, m)
                // Product of the before and after sides of the diagonal, read the same way as in
                // the top-left branch.
                val l = l1 * l2
                if (maintainAspectRatio) {
                    if (l < 0) {
                        //case 3
                        if (l2 > 0) {
                            if (getXVal(constY1, m) < constX2) {
                                //case 3a
                                width += deltaX - (getXVal(constY1, m) - constX1)
                                height += (deltaX - (getXVal(constY1, m) - constX1)) / m
                            } else {
                                //case 3b
                                height += getYVal(constX2, m) - constY2 + deltaY
                                width += m * (getYVal(constX2, m) - constY2 + deltaY)
                            }
                        } else {
                            //case 4
                            if (getYVal(width, m) > constY2) {
                                //case 4a
                                width += getXVal(constY2, m) - constX2 + deltaX
                                height += (getXVal(constY2, m) - constX2 + deltaX) / m

                            } else {
                                //case 4b
                                height += deltaY - (getYVal(constX1, m) - constY1)
                                width = width + m * (deltaY - (getYVal(constX1, m) - constY1))
                            }
                        }
                    } else if (l >= 0) {
                        //case 2
                        if (l2 > 0 || l1 > 0) {
                            //case 2a
                            width += deltaX
                            height += deltaX / m
                        } else {
                            //case 2b
                            height += deltaY
                            width += m * deltaY
                        }
                    }
                }
                // The raw size is updated with the unsigned-direction deltas, since this corner
                // grows along both positive axes.
                widthDuplicate += x
                heightDuplicate += y
                if (maintainAspectRatio.not()) {
                    width = widthDuplicate
                    height = heightDuplicate
                }
                // Uses the top-left corner, the anchor here, to compute the offset that keeps it
                // in place.
                val pivotValueOfAnchor = getRotatedPos(BBoxTouchMode.TOP_LEFT, rotatedPivotValue)

                left += pivotValueOfAnchor.x; top += pivotValueOfAnchor.y
                val translatedPivot = MathUtil.getRotatedValue(rotationAngnle,
                        left, top,
                        left + width / 2f, top + height / 2f)


                if (widthDuplicate == 0f) {
                    widthDuplicate -= 1
                    if (width == 0f) {
                        width -= 1
                    }
                }
                var isWidthFlipped = false
                // The flip handling matches the top-left branch; only the later shift direction
                // differs.
                if (widthDuplicate < 0) {
                    flipH = !flipH
                    isWidthFlipped = true
                    val widthShift = 2 * widthDuplicate
                    widthDuplicate -= widthShift
                    if (maintainAspectRatio.not()) {
                        width -= widthShift
                    }
                }

                if (heightDuplicate == 0f) {
                    heightDuplicate -= 1
                    if (height == 0f) {
                        height -= 1
                    }
                }
                var isHeightFlipped = false
                if (heightDuplicate < 0) {
                    flipV = !flipV
                    isHeightFlipped = true
                    val heightShift = 2 * heightDuplicate
                    heightDuplicate -= heightShift
                    if (maintainAspectRatio.not()) {
                        height -= heightShift
                    }
                }
                val finalPivotValueOfAnchor = getRotatedPos(BBoxTouchMode.TOP_LEFT, translatedPivot)

                left += finalPivotValueOfAnchor.x; top += finalPivotValueOfAnchor.y

                val angleInR = Math.toRadians(rotationAngnle.toDouble())
                if (isWidthFlipped && isHeightFlipped) {
                    // With the top-left anchor, a flipped box moves the opposite way to the
                    // top-left branch, toward negative local x and y.
                    top -= width * sin(angleInR).toFloat()
                    left -= width * cos(angleInR).toFloat()
                    top -= height * cos(angleInR).toFloat()
                    left += height * sin(angleInR).toFloat()
                } else if (isWidthFlipped) {
                    top -= width * sin(angleInR).toFloat()
                    left -= width * cos(angleInR).toFloat()
                } else if (isHeightFlipped) {
                    top -= height * cos(angleInR).toFloat()
                    left += height * sin(angleInR).toFloat()
                }

            }

            // The bottom-left corner is dragged and the top-right corner is the anchor: moving
            // left widens the box and moving down makes it taller.
            BBoxTouchMode.BOTTOM_LEFT -> {

                val rotatedPivotValue = MathUtil.getRotatedValue(
                        rotationAngnle, left + width, top,
                        left + width / 2f, top + height / 2f)

                val y1 = heightDuplicate
                val x1 = widthDuplicate
                // Height grows with +y while width grows with −x, so the two deltas carry opposite
                // signs.
                val y2 = heightDuplicate + y
                val x2 = widthDuplicate - x
                val constX2 = abs(x2)
                val constY2 = abs(y2)
                val constX1 = abs(x1)
                val constY1 = abs(y1)

                val deltaX = constX2 - constX1
                val deltaY = constY2 - constY1

                val l1 = lineFunction(constX1, constY1, m)
                val l2 = lineFunction(constX2, constY2, m)
                val l = l1 * l2
                if (maintainAspectRatio) {
                    if (l < 0) {
                        //case 3
                        if (l2 > 0) {
                            if (getXVal(constY1, m) < constX2) {
                                //case 3a
                                width += deltaX - (getXVal(constY1, m) - constX1)
                                height += (deltaX - (getXVal(constY1, m) - constX1)) / m
                            } else {
                                //case 3b
                                height += getYVal(constX2, m) - constY2 + deltaY
                                width += m * (getYVal(constX2, m) - constY2 + deltaY)
                            }
                        } else {
                            //case 4
                            if (getYVal(width, m) > constY2) {
                                //case 4a
                                width += getXVal(constY2, m) - constX2 + deltaX
                                height += (getXVal(constY2, m) - constX2 + deltaX) / m

                            } else {
                                //case 4b
                                height += deltaY - (getYVal(constX1, m) - constY1)
                                width = width + m * (deltaY - (getYVal(constX1, m) - constY1))
                            }
                        }
                    } else if (l >= 0) {
                        //case 2
                        if (l2 > 0 || l1 > 0) {
                            //case 2a
                            width += deltaX
                            height += deltaX / m
                        } else {
                            //case 2b
                            height += deltaY
                            width += m * deltaY
                        }
                    }
                }
                widthDuplicate += -x
                heightDuplicate += y
                if (maintainAspectRatio.not()) {
                    width = widthDuplicate
                    height = heightDuplicate
                }

                val deltaChange = getRotatedPos(BBoxTouchMode.TOP_RIGHT, rotatedPivotValue)

                left += deltaChange.x
                top += deltaChange.y

                val translatedPivot = MathUtil.getRotatedValue(rotationAngnle,
                        left + width, top,
                        width / 2f + left, height / 2f + top)

                if (widthDuplicate == 0f) {
                    widthDuplicate -= 1
                    if (width == 0f) {
                        width -= 1
                    }
                }
                var isWidthFlipped = false
                if (widthDuplicate < 0) {
                    flipH = !flipH
                    isWidthFlipped = true
                    val widthShift = 2 * widthDuplicate
                    widthDuplicate -= widthShift
                    if (maintainAspectRatio.not()) {
                        width -= widthShift
                    }
                }

                if (heightDuplicate == 0f) {
                    heightDuplicate -= 1
                    if (height == 0f) {
                        height -= 1
                    }
                }
                var isHeightFlipped = false
                if (heightDuplicate < 0) {
                    flipV = !flipV
                    isHeightFlipped = true
                    val heightShift = 2 * heightDuplicate
                    heightDuplicate -= heightShift
                    if (maintainAspectRatio.not()) {
                        height -= heightShift
                    }
                }
                val finalPivotValueOfAnchor = getRotatedPos(BBoxTouchMode.TOP_RIGHT, translatedPivot)

                left += finalPivotValueOfAnchor.x; top += finalPivotValueOfAnchor.y

                val angleInR = Math.toRadians(rotationAngnle.toDouble())
                // The anchor is on the right and the top, so a width flip moves the box along +x
                // and a height flip along −y in its rotated frame.
                if (isWidthFlipped && isHeightFlipped) {
                    top += width * sin(angleInR).toFloat()
                    left += width * cos(angleInR).toFloat()
                    top -= height * cos(angleInR).toFloat()
                    left += height * sin(angleInR).toFloat()
                } else if (isWidthFlipped) {
                    top += width * sin(angleInR).toFloat()
                    left += width * cos(angleInR).toFloat()
                } else if (isHeightFlipped) {
                    top -= height * cos(angleInR).toFloat()
                    left += height * sin(angleInR).toFloat()
                }
            }

            // The top-right corner is dragged and the bottom-left corner is the anchor: moving
            // right widens the box and moving up makes it taller.
            BBoxTouchMode.TOP_RIGHT -> {
                val rotatedPivotValue = MathUtil.getRotatedValue(
                        rotationAngnle,
                        left, top + height,
                        left + width / 2f, top + height / 2f)

                val y1 = heightDuplicate
                val x1 = widthDuplicate
                // Opposite signs to bottom-left: height uses −y and width uses +x.
                val y2 = heightDuplicate - y
                val x2 = widthDuplicate + x
                val constX2 = abs(x2)
                val constY2 = abs(y2)
                val constX1 = abs(x1)
                val constY1 = abs(y1)

                val deltaX = constX2 - constX1
                val deltaY = constY2 - constY1

                val l1 = lineFunction(constX1, constY1, m)
                val l2 = lineFunction(constX2, constY2, m)
                val l = l1 * l2

                if (maintainAspectRatio) {
                    if (l < 0) {
                        //case 3
                        if (l2 > 0) {
                            if (getXVal(constY1, m) < constX2) {
                                //case 3a
                                width += deltaX - (getXVal(constY1, m) - constX1)
                                height += (deltaX - (getXVal(constY1, m) - constX1)) / m
                            } else {
                                //case 3b
                                height += getYVal(constX2, m) - constY2 + deltaY
                                width += m * (getYVal(constX2, m) - constY2 + deltaY)
                            }
                        } else {
                            //case 4
                            if (getYVal(width, m) > constY2) {
                                //case 4a
                                width += getXVal(constY2, m) - constX2 + deltaX
                                height += (getXVal(constY2, m) - constX2 + deltaX) / m

                            } else {
                                //case 4b
                                height += deltaY - (getYVal(constX1, m) - constY1)
                                width = width + m * (deltaY - (getYVal(constX1, m) - constY1))
                            }
                        }
                    } else if (l >= 0) {
                        //case 2
                        if (l2 > 0 || l1 > 0) {
                            //case 2a
                            width += deltaX
                            height += deltaX / m
                        } else {
                            //case 2b
                            height += deltaY
                            width += m * deltaY
                        }
                    }
                }

                widthDuplicate += x
                heightDuplicate += -y
                if (maintainAspectRatio.not()) {
                    width = widthDuplicate
                    height = heightDuplicate
                }

                val deltaChange = getRotatedPos(BBoxTouchMode.BOTTOM_LEFT, rotatedPivotValue)

                left += deltaChange.x
                top += deltaChange.y
                val translatedPivot = MathUtil.getRotatedValue(rotationAngnle,
                        left, top + height, left + width / 2f, top + height / 2f)

                if (widthDuplicate == 0f) {
                    widthDuplicate -= 1
                    if (width == 0f) {
                        width -= 1
                    }
                }
                var isWidthFlipped = false
                if (widthDuplicate < 0) {
                    flipH = !flipH
                    isWidthFlipped = true
                    val widthShift = 2 * widthDuplicate
                    widthDuplicate -= widthShift
                    if (maintainAspectRatio.not()) {
                        width -= widthShift
                    }
                }

                if (heightDuplicate == 0f) {
                    heightDuplicate -= 1
                    if (height == 0f) {
                        height -= 1
                    }
                }
                var isHeightFlipped = false
                if (heightDuplicate < 0) {
                    flipV = !flipV
                    isHeightFlipped = true
                    val heightShift = 2 * heightDuplicate
                    heightDuplicate -= heightShift
                    if (maintainAspectRatio.not()) {
                        height -= heightShift
                    }
                }
                val finalPivotValueOfAnchor = getRotatedPos(BBoxTouchMode.BOTTOM_LEFT,
                        translatedPivot)

                left += finalPivotValueOfAnchor.x; top += finalPivotValueOfAnchor.y

                val angleInR = Math.toRadians(rotationAngnle.toDouble())
                // The anchor is on the left and the bottom, so a width flip moves the box along −x
                // and a height flip along +y in its rotated frame.
                if (isWidthFlipped && isHeightFlipped) {
                    top -= width * sin(angleInR).toFloat()
                    left -= width * cos(angleInR).toFloat()
                    top += height * cos(angleInR).toFloat()
                    left -= height * sin(angleInR).toFloat()
                } else if (isWidthFlipped) {
                    top -= width * sin(angleInR).toFloat()
                    left -= width * cos(angleInR).toFloat()
                } else if (isHeightFlipped) {
                    top += height * cos(angleInR).toFloat()
                    left -= height * sin(angleInR).toFloat()
                }
            }
            else->{}

        }

    }

    /**
     * Drags the end point by a screen-space delta and resizes from whichever corner currently
     * holds it.
     */
    fun resizeEndPoint(deltaX: Float, deltaY: Float) {
        val rotationAlongResizing = Math.toRadians(rotation.toDouble())
        val deltaXIntermediate = deltaX * cos(rotationAlongResizing)
        val deltaYIntermediate = deltaY * cos(rotationAlongResizing)
        // rotate the drag delta into the connector's unrotated frame
        val deltaXMain = deltaXIntermediate + deltaY * sin(rotationAlongResizing)
        // E.g. with rotation 90, a screen drag of (0, 10) becomes (10, 0) in the box frame.
        val deltaYMain = deltaYIntermediate - deltaX * sin(rotationAlongResizing)
        resize(deltaXMain.toFloat(), deltaYMain.toFloat(), getEndPointBBoxTouchMode())
    }

    /**
     * Same as resizeEndPoint, but for the start point's corner.
     */
    fun resizeStartPoint(deltaX: Float, deltaY: Float) {
        val rotationAlongResizing = Math.toRadians(rotation.toDouble())
        val deltaXIntermediate = deltaX * cos(rotationAlongResizing)
        val deltaYIntermediate = deltaY * cos(rotationAlongResizing)
        // rotate the drag delta into the connector's unrotated frame
        val deltaXMain = deltaXIntermediate + deltaY * sin(rotationAlongResizing)
        val deltaYMain = deltaYIntermediate - deltaX * sin(rotationAlongResizing)
        resize(deltaXMain.toFloat(), deltaYMain.toFloat(), getStartPointBBoxTouchMode())
    }

    /**
     * Maps the flip flags to the corner holding the start point, matching startPoint: flipH moves
     * it to the right edge and flipV to the bottom edge.
     */
    private fun getStartPointBBoxTouchMode(): BBoxTouchMode {
        val touchMode =
            if (!flipH && !flipV)
                BBoxView.BBoxTouchMode.TOP_LEFT
            else if (!flipH && flipV) {
                BBoxView.BBoxTouchMode.BOTTOM_LEFT
            } else if (flipH && !flipV) {
                BBoxView.BBoxTouchMode.TOP_RIGHT
            } else {
                BBoxView.BBoxTouchMode.BOTTOM_RIGHT
            }

        return touchMode
    }

    /**
     * Always the corner diagonally opposite the start point's corner.
     */
    private fun getEndPointBBoxTouchMode(): BBoxTouchMode {
        val touchMode1 =
            if (!flipH && !flipV)
                BBoxView.BBoxTouchMode.BOTTOM_RIGHT
            else if (!flipH && flipV) {
                BBoxView.BBoxTouchMode.TOP_RIGHT
            } else if (flipH && !flipV) {
                BBoxView.BBoxTouchMode.BOTTOM_LEFT
            } else {
                BBoxView.BBoxTouchMode.TOP_LEFT
            }

        return touchMode1
    }

    /**
     * Returns mouse minus the screen position of the named handle of the current box, taken about
     * its current centre. resize adds this offset to left/top so that handle lands on mouse.
     */
    private fun getRotatedPos(touchMode: BBoxTouchMode, mouse: PointF): PointF {

        val rotationAngnle = rotation.roundToInt()
        // Touch modes with no case here keep the handle equal to mouse, so the returned offset is
        // (0, 0).
        var pivotOfItem = PointF(mouse.x, mouse.y)
        when (touchMode) {
            BBoxTouchMode.TOP_MIDDLE -> {
                pivotOfItem = MathUtil.getRotatedValue(
                        rotationAngnle, left + width / 2f, top,
                        left + width / 2f,
                        top + height / 2f)
            }

            BBoxTouchMode.TOP_LEFT -> {
                pivotOfItem = MathUtil.getRotatedValue(
                        rotationAngnle, left, top,
                        left + width / 2f,
                        top + height / 2f)
            }

            BBoxTouchMode.TOP_RIGHT -> {
                pivotOfItem = MathUtil.getRotatedValue(
                        rotationAngnle, left + width, top,
                        left + width / 2f,
                        top + height / 2f)
            }

            BBoxTouchMode.MIDDLE_LEFT -> {
                pivotOfItem = MathUtil.getRotatedValue(
                        rotationAngnle, left, top + height / 2f,
                        left + width / 2f,
                        top + height / 2f)
            }

            BBoxTouchMode.MIDDLE_RIGHT -> {
                pivotOfItem = MathUtil.getRotatedValue(
                        rotationAngnle, left + width, top + height / 2f,
                        left + width / 2f,
                        top + height / 2f)
            }

            BBoxTouchMode.BOTTOM_LEFT -> {
                pivotOfItem = MathUtil.getRotatedValue(
                        rotationAngnle, left, top + height,
                        left + width / 2f,
                        top + height / 2f)
            }

            BBoxTouchMode.BOTTOM_RIGHT -> {
                pivotOfItem = MathUtil.getRotatedValue(
                        rotationAngnle, left + width, top + height,
                        left + width / 2f,
                        top + height / 2f)
            }

            BBoxTouchMode.BOTTOM_MIDDLE -> {
                pivotOfItem = MathUtil.getRotatedValue(rotationAngnle, left + width / 2f, top + height,
                        left + width / 2f, top + height / 2f)
            }

            else->{
            }
        }

        // Offset from the handle to mouse, not an absolute position.
        val pointF = PointF(mouse.x - pivotOfItem.x, mouse.y - pivotOfItem.y)
        return pointF
    }


    /**
     * Screen position of the end point: the box corner chosen by the flips (right and bottom when
     * neither flip is set), taken about the centre.
     */
    internal val endPoint: PointF get() {

        val endPoint = PointF()

        endPoint.x = if (flipH) left else left + width
        endPoint.y = if (flipV) top else top + height

        // The angle is truncated with toInt, e.g. 44.9 becomes 44, while resize rounds it.
        val intermediatePoint = MathUtil.getRotatedValue(rotation.toInt(), endPoint.x, endPoint.y,
                left + width / 2, top + height / 2f)
        return intermediatePoint

    }

    /**
     * Screen position of the start point, always the corner diagonally opposite endPoint.
     */
    internal val startPoint: PointF get() {

        val endPoint = PointF()

        endPoint.x = if (flipH) left + width else left
        endPoint.y = if (flipV) top + height else top

        val intermediatePoint = MathUtil.getRotatedValue(rotation.toInt(), endPoint.x, endPoint.y,
                left + width / 2, top + height / 2f)

        return intermediatePoint

    }


    /**
     * Vertical distance on screen between the two endpoints after rotation, which is not the box
     * height once the box is rotated.
     */
    internal val visibleHeight: Float get() {
        return abs(startPoint.y - endPoint.y)
    }


    /**
     * Horizontal distance on screen between the rotated endpoints.
     */
    internal val visibleWidth: Float get() {
        return abs(startPoint.x - endPoint.x)
    }


    /**
     * Lists only the constructor properties; the raw size trackers are not shown.
     */
    override fun toString(): String {
        return "ConnectorEditingData(left=$left, top=$top, width=$width, height=$height, flipH=$flipH, flipV=$flipV, rotation=$rotation, maintainAspectRatio=$maintainAspectRatio, presetType=$presetType, modifiersList=$modifiersList)"
    }


    /**
     * Combines the constructor properties with the usual 31 multiplier, in declaration order,
     * matching the fields equals compares. Because most of them are var, the hash changes after a
     * resize or flip.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + flipH.hashCode()
        result = 31 * result + flipV.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + maintainAspectRatio.hashCode()
        result = 31 * result + presetType.hashCode()
        result = 31 * result + modifiersList.hashCode()
        return result
    }


}
