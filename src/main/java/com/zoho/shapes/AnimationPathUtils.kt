/*
 * Builds Android Path regions for progress-driven reveal transitions over a box given by left,
 * top, width and height: blinds, checkerboards, a wedge, splits, wheel spokes, an edge-anchored
 * strip and a shrinking diamond, cross, oval or rectangle. Each function assigns a fresh Path to
 * the shared companion field mPath, appends rectangles or fans from the box centre whose size
 * scales with progress, and returns that object. A result returned earlier is therefore not
 * altered by later calls, even though mPath then refers to the newest one. The wedge and the
 * geometric shapes finish by combining their pieces with a box outline through Path.op, while the
 * others leave overlapping subpaths as drawn. Functions that take a shape code return an empty
 * Path for codes their when does not list, and only the checker functions cap progress; the worked
 * examples assume progress from 0 to 1.
 */
package com.zoho.shapes

import android.graphics.Path

/**
 * Holds no instance state; every function lives in the companion object and is called on the class
 * itself.
 */
class AnimationPathUtils {
    companion object {
        /**
         * Shared by every function: each one reassigns it to a new Path before drawing and returns
         * it at the end. Being lateinit, reading it before any function has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mPath: Path

        /**
         * Splits the box into 6 equal vertical strips and, in each strip, grows two rectangles
         * inward from the strip's left and right boundaries, each (size * progress) / 2 wide.
         * Together they cover size * progress of the strip and meet at its middle at progress 1.
         * Example: width 600 gives size 100; at progress 0.5, strip 0 is covered at x 0..25 and
         * 75..100 relative to left, with 25..75 still open.
         */
        fun makeVerticalBlinds(progress: Float, left: Float, top: Float, width: Float, height: Float): Path {
            mPath = Path()
            val noOfStrips = 6
            val size = width / noOfStrips

            for (i in 0 until noOfStrips) {
                mPath.moveTo(left + i * size, top)
                mPath.lineTo(left + i * size, top + height)
                mPath.lineTo(left + i * size + (size * progress) / 2, top + height)
                mPath.lineTo(left + i * size + (size * progress) / 2, top)
                mPath.lineTo(left + i * size, top)

                // The second rectangle mirrors the first from the strip's right boundary, which is
                // also the next strip's left boundary, so the rectangles on both sides of each
                // inner boundary grow away from it together.
                mPath.moveTo(left + (i + 1) * size, top)
                mPath.lineTo(left + (i + 1) * size, top + height)
                mPath.lineTo(left + (i + 1) * size - (size * progress) / 2, top + height)
                mPath.lineTo(left + (i + 1) * size - (size * progress) / 2, top)
                mPath.lineTo(left + (i + 1) * size, top)
            }

            return mPath
        }

        /**
         * Same construction as makeVerticalBlinds turned on its side: 6 horizontal strips of
         * height height / 6, each filled by one band growing down from its top edge and one
         * growing up from its bottom edge, each (size * progress) / 2 tall. Example: height 300
         * gives size 50; at progress 0.4 each band is 10 tall, so strip 0 is covered at y 0..10
         * and 40..50 below top.
         */
        fun makeHorizontalBlinds(progress: Float, left: Float, top: Float, width: Float, height: Float): Path {
            mPath = Path()
            val noOfStrips = 6
            val size = height / noOfStrips

            for (i in 0 until noOfStrips) {
                mPath.moveTo(left, top + i * size)
                mPath.lineTo(left + width, top + i * size)
                mPath.lineTo(left + width, top + i * size + (size * progress) / 2)
                mPath.lineTo(left, top + i * size + (size * progress) / 2)
                mPath.lineTo(left, top + i * size)

                mPath.moveTo(left, top + (i + 1) * size)
                mPath.lineTo(left + width, top + (i + 1) * size)
                mPath.lineTo(left + width, top + (i + 1) * size - (size * progress) / 2)
                mPath.lineTo(left, top + (i + 1) * size - (size * progress) / 2)
                mPath.lineTo(left, top + (i + 1) * size)
            }

            return mPath
        }

        /**
         * Lays a 6 by 6 grid over the box and fills it as a checkerboard from left to right. Even
         * rows (0, 2, 4) hold cells starting on grid lines, and the row beneath each is shifted
         * half a cell right. Each cell grows rightward by sizeX * progress1, so at progress 1
         * every cell is a full cell wide. The shifted rows are completed by a leading half cell
         * that only appears after progress 0.5 and a trailing half cell at the right edge.
         */
        fun makeHorizontalCheckers(progress1: Float, left: Float, top: Float, width: Float, height: Float): Path {
            mPath = Path()
            val noOfStrips = 6
            val sizeX = width / noOfStrips // Width of each checker cell
            val sizeY = height / noOfStrips // Height of each checker cell

            // This capped copy is read only by the trailing half cell of each shifted row. That
            // cell grows by sizeX * progress, so it reaches the box's right edge at progress 0.5
            // and then stops, instead of extending past left + width.
            val progress = progress1.coerceAtMost(0.5f)

            // Drawing checkers (strips)
            for (j in 0 until noOfStrips step 2) {
                // Even-row cell i spans x from i * sizeX to i * sizeX + sizeX * progress1 over the
                // full row height sizeY.
                for (i in 0 until noOfStrips) {
                    // Drawing a checker cell segment
                    mPath.moveTo(left + i * sizeX, top + j * sizeY)
                    mPath.lineTo(left + i * sizeX, top + j * sizeY + sizeY)
                    mPath.lineTo(left + i * sizeX + sizeX * progress1, top + j * sizeY + sizeY)
                    mPath.lineTo(left + i * sizeX + sizeX * progress1, top + j * sizeY)
                    mPath.lineTo(left + i * sizeX, top + j * sizeY)
                }

                // The leading half cell is sizeX * (progress1 - 0.5) wide. That is 0 at progress
                // 0.5 and sizeX / 2 at progress 1, exactly the gap to the left of the first
                // shifted cell, which starts at x = sizeX / 2.
                if (progress1 >= 0.5f) {
                    // Past the halfway point the leading cell of the offset row starts to fill
                    mPath.moveTo(left, top + (j + 1) * sizeY)
                    mPath.lineTo(left, top + (j + 1) * sizeY + sizeY)
                    mPath.lineTo(left + (sizeX / 2) * (progress1 - 0.5f) * 2, top + (j + 1) * sizeY + sizeY)
                    mPath.lineTo(left + (sizeX / 2) * (progress1 - 0.5f) * 2, top + (j + 1) * sizeY)
                    mPath.lineTo(left, top + (j + 1) * sizeY)
                }

                // Shifted cells for i from 1 to 5 start at i * sizeX - sizeX / 2 in row j + 1.
                // That row always exists because j stops at 4 in a 6-row grid.
                for (i in 1 until noOfStrips) {
                    // Drawing an offset checker cell segment
                    mPath.moveTo(left + i * sizeX - sizeX / 2, top + (j + 1) * sizeY)
                    mPath.lineTo(left + i * sizeX - sizeX / 2, top + (j + 1) * sizeY + sizeY)
                    mPath.lineTo(left + i * sizeX - sizeX / 2 + sizeX * progress1, top + (j + 1) * sizeY + sizeY)
                    mPath.lineTo(left + i * sizeX - sizeX / 2 + sizeX * progress1, top + (j + 1) * sizeY)
                    mPath.lineTo(left + i * sizeX - sizeX / 2, top + (j + 1) * sizeY)
                }

                // Drawing the last checker cell segment in the row
                mPath.moveTo(left + noOfStrips * sizeX - sizeX / 2, top + (j + 1) * sizeY)
                mPath.lineTo(left + noOfStrips * sizeX - sizeX / 2, top + (j + 1) * sizeY + sizeY)
                // Example: width 600 gives sizeX 100. At progress1 0.75 this cell spans x
                // 550..600, because its growth uses the capped 0.5 × 100. In the same frame the
                // shifted cell 1 spans 50..125, the leading half cell 0..25, and even-row cell 0
                // spans 0..75.
                mPath.lineTo(left + noOfStrips * sizeX - sizeX / 2 + (sizeX / 2) * 2 * progress, top + (j + 1) * sizeY + sizeY)
                mPath.lineTo(left + noOfStrips * sizeX - sizeX / 2 + (sizeX / 2) * 2 * progress, top + (j + 1) * sizeY)
                mPath.lineTo(left + noOfStrips * sizeX - sizeX / 2, top + (j + 1) * sizeY)
            }

            return mPath
        }

        /**
         * Transposed counterpart of makeHorizontalCheckers. Even columns (0, 2, 4) hold cells
         * growing downward from grid lines by sizeY * progress1. The column to the right of each
         * is shifted half a cell down, with a leading half cell at the top that fills only past
         * progress 0.5 and a trailing half cell at the bottom. Example: height 600, sizeY 100,
         * progress1 0.75 gives even cell 0 at y 0..75, the top half cell at 0..25 and shifted cell
         * 1 at 50..125.
         */
        fun makeVerticalCheckers(progress1: Float, left: Float, top: Float, width: Float, height: Float): Path {
            mPath = Path()
            val noOfStrips = 6
            val sizeX = width / noOfStrips // Width of each checker cell
            val sizeY = height / noOfStrips // Height of each checker cell

            // Read only by the trailing half cell at the bottom of each shifted column.
            val progress = progress1.coerceAtMost(0.5f)

            // Drawing checkers (strips)
            for (j in 0 until noOfStrips step 2) {
                for (i in 0 until noOfStrips) {
                    // Drawing a checker cell segment
                    mPath.moveTo(left + j * sizeX, top + i * sizeY)
                    mPath.lineTo(left + j * sizeX, top + i * sizeY + sizeY * progress1)
                    mPath.lineTo(left + j * sizeX + sizeX, top + i * sizeY + sizeY * progress1)
                    mPath.lineTo(left + j * sizeX + sizeX, top + i * sizeY)
                    mPath.lineTo(left + j * sizeX, top + i * sizeY)
                }

                // The top half cell is sizeY * (progress1 - 0.5) tall, reaching sizeY / 2 at
                // progress 1. That closes the gap above the first shifted cell, which starts at y
                // = sizeY / 2.
                if (progress1 >= 0.5f) {
                    // Past the halfway point the leading cell of the offset column starts to fill
                    mPath.moveTo(left + (j + 1) * sizeX, top)
                    mPath.lineTo(left + (j + 1) * sizeX, top + (sizeY / 2) * (progress1 - 0.5f) * 2)
                    mPath.lineTo(left + (j + 1) * sizeX + sizeX, top + (sizeY / 2) * (progress1 - 0.5f) * 2)
                    mPath.lineTo(left + (j + 1) * sizeX + sizeX, top)
                    mPath.lineTo(left + (j + 1) * sizeX, top)
                }

                // Shifted cells for i from 1 to 5 start at i * sizeY - sizeY / 2 in column j + 1.
                // That column exists because j stops at 4.
                for (i in 1 until noOfStrips) {
                    // Drawing an offset checker cell segment
                    mPath.moveTo(left + (j + 1) * sizeX, top + i * sizeY - sizeY / 2)
                    mPath.lineTo(left + (j + 1) * sizeX, top + i * sizeY - sizeY / 2 + sizeY * progress1)
                    mPath.lineTo(left + (j + 1) * sizeX + sizeX, top + i * sizeY - sizeY / 2 + sizeY * progress1)
                    mPath.lineTo(left + (j + 1) * sizeX + sizeX, top + i * sizeY - sizeY / 2)
                    mPath.lineTo(left + (j + 1) * sizeX, top + i * sizeY - sizeY / 2)
                }

                // Drawing the last checker cell segment in the column
                mPath.moveTo(left + (j + 1) * sizeX, top + noOfStrips * sizeY - sizeY / 2)
                // Uses the capped progress, so this half-cell grows to sizeY / 2 at most, starting at
                // top + height - sizeY / 2.
                mPath.lineTo(left + (j + 1) * sizeX, top + noOfStrips * sizeY - sizeY / 2 + (sizeY / 2) * 2 * progress)
                mPath.lineTo(left + (j + 1) * sizeX + sizeX, top + noOfStrips * sizeY - sizeY / 2 + (sizeY / 2) * 2 * progress)
                mPath.lineTo(left + (j + 1) * sizeX + sizeX, top + noOfStrips * sizeY - sizeY / 2)
                mPath.lineTo(left + (j + 1) * sizeX, top + noOfStrips * sizeY - sizeY / 2)
            }

            return mPath
        }

        /**
         * Draws two fans from the box centre, both starting at bottom-centre: one sweeps the
         * outline counterclockwise through the left side, the other clockwise through the right.
         * Both reach top-centre when p is 1, and they are then subtracted from the box. The result
         * is the part of the box not yet swept. It is empty at progress 0, widens as an opening
         * from top-centre as progress rises, and becomes the whole box at progress 1, when both
         * fans collapse onto the centre-to-bottom line.
         */
        fun makeWedge(progress: Float, left: Float, top: Float, width: Float, height: Float): Path {
            // p runs opposite to progress, so the fans shrink, and the remaining region grows, as
            // progress increases.
            val p = 1 - progress
            mPath = Path()
            mPath.moveTo(left + width / 2, top + height / 2)
            val releaseLine: Path = Path()

            mPath.lineTo(left + width / 2, top + height)
            // bottom to left
            if ((width / 2 - 4 * p * width / 2) > 0) {
                mPath.lineTo(left + ((width / 2) - (4 * p * width / 2)), top + height)
            } else {
                // Example: progress 0.5 gives p 0.5, so the left fan runs from bottom-centre to
                // the bottom-left corner and up to the left edge's midpoint. With the mirrored
                // right fan, what remains after the subtraction is the upper region bounded by
                // lines from the centre to both edge midpoints.
                if ((height - (2 * ((p - 1 / 4.0) * height))) > 0) {
                    mPath.lineTo(left, top + height)
                    mPath.lineTo(left, (top + ((height - (2 * ((p - 1 / 4.0) * height))))).toFloat())
                } else {
                    mPath.lineTo(left, top + height)
                    mPath.lineTo(left, top)
                    mPath.lineTo((left + (4 * (p - 3 / 4.0) * width / 2)).toFloat(), top)
                }
            }
            //end bottom left
            mPath.lineTo(left + width / 2, top + height / 2)

            mPath.moveTo(left + width / 2, top + height / 2)
            mPath.lineTo(left + width / 2, top + height)
            // Mirror of the left test. The bottom leg ends at the bottom-right corner when p
            // reaches 1/4, then the right-edge and top-edge legs follow with the same fractions,
            // measured from the right side.
            if (width / 2 + 4 * p * width / 2 <= width) {
                mPath.lineTo(left + ((width / 2) + (4 * p * width / 2)), top + height)
            } else {
                if ((height - (2 * ((p - 1 / 4.0) * height))) > 0) {
                    mPath.lineTo(left + width, top + height)
                    mPath.lineTo(left + width, (top + ((height - (2 * ((p - 1 / 4.0) * height))))).toFloat())
                } else {
                    mPath.lineTo(left + width, top + height)
                    mPath.lineTo(left + width, top)
                    mPath.lineTo((left + (width - (4 * (p - 3 / 4.0) * width / 2f))).toFloat(), top)
                }
            }
            mPath.lineTo(left + width / 2, top + height / 2)

            // Outline of the whole box: the region the two fans are cut out of.
            releaseLine.moveTo(left, top)
            releaseLine.lineTo(left, top + height)
            releaseLine.lineTo(left + width, top + height)
            releaseLine.lineTo(left + width, top)
            releaseLine.lineTo(left, top)

            // REVERSE_DIFFERENCE stores releaseLine minus mPath back into mPath, so the returned
            // path is the box with both fans removed. DIFFERENCE here would instead subtract the
            // box from the fans, which lie inside it, and leave nothing.
            mPath.op(releaseLine, Path.Op.REVERSE_DIFFERENCE)

            return mPath
        }

        /**
         * Returns two bars whose depths add up to progress times the box's height or width, chosen
         * by shape. Shape 0 grows bars inward from the top and bottom edges, 1 outward from the
         * horizontal centre line, 2 inward from the left and right edges, and 3 outward from the
         * vertical centre line. Each bar is progress × half the box deep, so at progress 1 any of
         * these pairs covers the whole box. Any other shape yields an empty path.
         */
        fun makeSplit(progress: Float, shape: Int, left: Float, top: Float, width: Float, height: Float): Path {
            val widthBy2 = width / 2
            val heightBy2 = height / 2

            mPath = Path()
            when (shape) {
                0 // horizontal-out
                -> {
                    mPath.moveTo(left, top)
                    mPath.lineTo(left + width, top)
                    // Example: height 200 and progress 0.25 give a top bar from top to top + 25
                    // and a bottom bar from top + 175 to top + 200.
                    mPath.lineTo(left + width, top + ((progress * heightBy2)))
                    mPath.lineTo(left, top + ((progress * heightBy2)))
                    mPath.lineTo(left, top)

                    mPath.moveTo(left, top + height)
                    mPath.lineTo(left + width, top + height)
                    mPath.lineTo(left + width, top + ((height - (progress * heightBy2))))
                    mPath.lineTo(left, top + ((height - (progress * heightBy2))))
                    mPath.lineTo(left, top + height)
                }

                1 // horizontal-in
                -> {
                    mPath.moveTo(left, top + heightBy2)
                    mPath.lineTo(left + width, top + heightBy2)
                    // Both bars share the centre line as their base; this one extends upward and
                    // the next one downward, each by progress × heightBy2.
                    mPath.lineTo(left + width, top + (heightBy2 - ((progress * heightBy2))))
                    mPath.lineTo(left, top + (heightBy2 - ((progress * heightBy2))))
                    mPath.lineTo(left, top + heightBy2)

                    mPath.moveTo(left, top + heightBy2)
                    mPath.lineTo(left + width, top + heightBy2)
                    mPath.lineTo(left + width, top + (heightBy2 + ((progress * heightBy2))))
                    mPath.lineTo(left, top + (heightBy2 + ((progress * heightBy2))))
                    mPath.lineTo(left, top + heightBy2)
                }

                2 // vertical-out
                -> {
                    mPath.moveTo(left, top)
                    mPath.lineTo(left, top + height)
                    mPath.lineTo(left + ((progress * widthBy2)), top + height)
                    mPath.lineTo(left + ((progress * widthBy2)), top)
                    mPath.lineTo(left, top)

                    mPath.moveTo(left + width, top)
                    mPath.lineTo(left + width, top + height)
                    mPath.lineTo(left + (width - ((progress * widthBy2))), top + height)
                    mPath.lineTo(left + (width - ((progress * widthBy2))), top)
                    mPath.lineTo(left + width, top)
                }

                3 // vertical-in
                -> {
                    mPath.moveTo(left + (widthBy2), top)
                    mPath.lineTo(left + (widthBy2), top + height)
                    mPath.lineTo(left + (widthBy2 - ((progress * widthBy2))), top + height)
                    mPath.lineTo(left + (widthBy2 - ((progress * widthBy2))), top)
                    // This subpath ends with a moveTo instead of a closing lineTo. When the path
                    // is filled or used as a clip, the contour is closed implicitly, giving the
                    // rectangle from the centre line out to widthBy2 - progress * widthBy2.
                    mPath.moveTo(left + (widthBy2), top)

                    mPath.moveTo(left + (widthBy2), top)
                    mPath.lineTo(left + (widthBy2), top + height)
                    mPath.lineTo(left + (widthBy2 + ((progress * widthBy2))), top + height)
                    mPath.lineTo(left + (widthBy2 + ((progress * widthBy2))), top)
                    mPath.moveTo(left + (widthBy2), top)
                }
            }
            return mPath
        }

        /**
         * Builds fans from the box centre that sweep clockwise around the box outline like wheel
         * spokes. shape selects 1, 2, 3, 4 or 8 spokes, and at progress 1 the fans of each of
         * these shapes together cover the whole box. Positions along the outline are fractions of
         * a side or half-perimeter, turned into edge coordinates by three-leg tests like those in
         * makeWedge. Other shape values give an empty path.
         */
        fun makeWheel(progress: Float, shape: Int, left: Float, top: Float, width: Float, height: Float): Path {
            val widthBy2 = width / 2
            val heightBy2 = height / 2
            mPath = Path()
            when (shape) {
                1 -> { // one spoke
                    // The first half of progress, scaled to p = progress × 2, sweeps the right
                    // half from top-centre. The end point runs along the top while p ≤ 1/4, then
                    // down the right edge to y = 2 × (p - 1/4) × height until p 3/4, then along
                    // the bottom, reaching bottom-centre at p 1.
                    if (progress <= 0.5) {
                        val p = progress * 2
                        mPath.moveTo(left + widthBy2, top + heightBy2)
                        mPath.lineTo(left + widthBy2, top)

                        if ((widthBy2 + 4 * p * widthBy2) <= width) {
                            mPath.lineTo(left + widthBy2 + (4 * p * widthBy2), top)
                        } else {
                            if ((2 * ((p - 1 / 4.0) * height)) <= height) {
                                // This y uses top, so the point sits on the box's top-right
                                // corner.
                                mPath.lineTo(left + width, top)
                                mPath.lineTo(left + width, (top + ((2 * ((p - 1 / 4.0) * height)))).toFloat())
                            } else {
                                mPath.lineTo(left + width, top)
                                mPath.lineTo(left + width, top + height)
                                // Third leg: along the bottom from the bottom-right corner toward
                                // the centre at x = width - 2 × (p - 3/4) × width, which is
                                // bottom-centre at p 1.
                                mPath.lineTo((left + (width - (4 * (p - 3 / 4.0) * widthBy2))).toFloat(), top + height)
                            }
                        }
                        mPath.lineTo(left + widthBy2, top + heightBy2)
                    }

                    // The second half redraws the full right half and adds a fan from
                    // bottom-centre through the left side, using p × 2 (0..1) as its fraction. At
                    // exactly 0.5 both blocks run, so the right half is added twice, which covers
                    // the same area.
                    if (progress >= 0.5) {
                        val p = progress - 0.5f
                        mPath.moveTo(left + widthBy2, top + heightBy2) //top
                        mPath.lineTo(left + widthBy2, top)

                        mPath.lineTo(left + width, top)

                        mPath.lineTo(left + width, top + height)

                        mPath.lineTo(left + widthBy2, top + height) //bottom

                        // Example: progress 0.75 gives p 0.25 and p × 2 = 0.5. The fan passes
                        // bottom-centre and the bottom-left corner, then climbs the left edge to
                        // its midpoint, where height × (1 - 2 × 0.25) leaves y = top + height / 2.
                        if ((widthBy2 - 8 * p * widthBy2) > 0) {
                            mPath.lineTo(left + (widthBy2 - 8 * p * widthBy2), top + height)
                        } else {
                            if ((height - (2 * ((p * 2 - 1 / 4.0) * height))) > 0) {
                                // Uses top + height, so this point matches the bottom-left
                                // corner.
                                mPath.lineTo(left, top + height)
                                mPath.lineTo(left, (top + (height - (2 * ((p * 2 - 1 / 4.0) * height)))).toFloat())
                            } else {
                                mPath.lineTo(left, top + height)
                                mPath.lineTo(left, top)
                                mPath.lineTo((left + (4 * (p * 2 - 3 / 4.0) * widthBy2)).toFloat(), top)
                            }
                        }
                        mPath.lineTo(left + widthBy2, top + heightBy2)
                    }

                }

                // Two fans of equal reach: one from bottom-centre through the left side and one
                // from top-centre through the right side. Each uses progress directly as the
                // fraction of its half, so both reach the opposite centre point at progress 1.
                // Example: progress 0.25 ends the bottom fan at the bottom-left corner and the top
                // fan at the top-right corner.
                2 -> { // two spokes
                    mPath.moveTo(left + widthBy2, top + heightBy2)
                    mPath.lineTo(left + widthBy2, top + height)

                    if ((widthBy2 - 4 * progress * widthBy2) > 0) {
                        mPath.lineTo(left + (widthBy2 - 4 * progress * widthBy2), top + height)
                    } else {
                        if ((height - (2 * ((progress - 1 / 4.0) * height))) > 0) {
                            mPath.lineTo(left, top + height)
                            mPath.lineTo(left, (top + (height - (2 * ((progress - 1 / 4.0) * height)))).toFloat())
                        } else {
                            mPath.lineTo(left, top + height)
                            mPath.lineTo(left, top)
                            mPath.lineTo((left + (4 * (progress - 3 / 4.0) * widthBy2)).toFloat(), top)
                        }
                    }
                    mPath.lineTo(left + widthBy2, top + heightBy2)
                    mPath.lineTo(left + widthBy2, top + heightBy2)

                    mPath.moveTo(left + widthBy2, top + heightBy2) //top
                    mPath.lineTo(left + widthBy2, top)

                    if ((widthBy2 + 4 * progress * widthBy2) <= width) {
                        mPath.lineTo(left + widthBy2 + (4 * progress * widthBy2), top)
                    } else {
                        if ((2 * ((progress - 1 / 4.0) * height)) <= height) {
                            mPath.lineTo(left + width, top)
                            mPath.lineTo(left + width, (top + ((2 * ((progress - 1 / 4.0) * height)))).toFloat())
                        } else {
                            mPath.lineTo(left + width, top)
                            mPath.lineTo(left + width, top + height)
                            mPath.lineTo((left + (width - (4 * (progress - 3 / 4.0) * widthBy2))).toFloat(), top + height)
                        }
                    }
                    mPath.lineTo(left + widthBy2, top + heightBy2)

                }

                // Three fans, each covering about a third of the outline. p = progress / 3 runs
                // from 0 to 1/3, and each later fan's fraction is offset from the previous one: p1
                // = p + 0.333333, then p2 = (p1 + 0.3333333 - 0.5) × 2. The second and third fans
                // start from fixed points on the outline, so at progress 0 they are thin slivers
                // rather than empty.
                3 -> { // three spokes
                    val p = progress / 3
                    mPath.moveTo(left + widthBy2, top + heightBy2)
                    mPath.lineTo(left + widthBy2, top)
                    // The first fan runs along the top from top-centre while progress ≤ 3/8, then
                    // down the right edge. With progress at most 1, p × 2 is at most 2/3, so the
                    // inner test holds and the end point goes no lower than y = top + height ×
                    // 5/6.
                    if (widthBy2 + 4 * p * 2 * widthBy2 <= width) {
                        mPath.lineTo(widthBy2 + 4 * p * 2 * widthBy2 + left, top)
                    } else {
                        if ((2 * ((p * 2 - 1 / 4.0) * height)) <= height) {
                            mPath.lineTo(left + width, top)
                            mPath.lineTo(left + width, (top + ((2 * ((p * 2 - 1 / 4.0) * height)))).toFloat())
                        }
                    }
                    mPath.lineTo(left + widthBy2, top + heightBy2)

                    val p1 = p + 0.333333f
                    mPath.moveTo(left + widthBy2, top + heightBy2)
                    // The second fan begins at the fixed point y = top + 0.82 × height on the
                    // right edge.
                    mPath.lineTo(left + width, (top + 0.82f * height.toDouble()).toFloat())
                    // The right-edge leg holds while p1 ≤ 3/8, the bottom leg while p1 ≤ 5/8, and
                    // beyond that the fan wraps up the left edge. At progress 1, p1 ≈ 2/3, and its
                    // end sits on the left edge near y = top + height × 5/6.
                    if ((2 * ((p1 * 2 - 1 / 4.0) * height)) <= height) {
                        mPath.lineTo(left + width, (top + ((2 * ((p1 * 2 - 1 / 4.0) * height)))).toFloat())
                    } else {
                        if (width - (4 * (p1 * 2 - 3 / 4.0) * widthBy2) >= 0) {
                            mPath.lineTo(left + width, top + height)
                            mPath.lineTo((left + (width - (4 * (p1 * 2 - 3 / 4.0) * widthBy2))).toFloat(), top + height)
                        } else {
                            mPath.lineTo(left + width, top + height)
                            mPath.lineTo(left, top + height)
                            mPath.lineTo(left, (top + height - ((2 * (((p1 - 0.5f) * 2 - 1 / 4.0) * height)))).toFloat())
                        }

                    }
                    mPath.lineTo(left + widthBy2, top + heightBy2)

                    mPath.moveTo(left + widthBy2, top + heightBy2)
                    // The third fan begins at a fixed point on the left edge, 0.14 × height above
                    // the bottom.
                    mPath.lineTo(left, (height - height * 0.1400001049041748 + top).toFloat())
                    // p2 is 1/3 at progress 0 and about 1 at progress 1, on the same scale as
                    // makeWedge's p. The end point stays on the left edge while p2 < 3/4, then
                    // moves along the top, reaching top-centre when p2 is 1.
                    val p2 = (p1 + 0.3333333f - 0.5f) * 2
                    if ((height - (2 * ((p2 - 1 / 4.0) * height))) > 0) {
                        mPath.lineTo(left, (top + (height - (2 * ((p2 - 1 / 4.0) * height)))).toFloat())
                    } else {
                        // Uses top for the corner y, so the point matches the box's top-left
                        // corner.
                        mPath.lineTo(left, top)
                        mPath.lineTo((left + (4 * (p2 - 3 / 4.0) * widthBy2)).toFloat(), top)
                    }
                    mPath.lineTo(left + widthBy2, top + heightBy2)

                }

                // Four quarter fans start at top-centre, right-middle, bottom-centre and
                // left-middle. Each travels along its first edge to the corner by progress 0.5,
                // then along the next edge to the following midpoint by progress 1. Example:
                // progress 0.75 puts the first fan's end on the right edge at y = top + heightBy2
                // / 2.
                4 -> { // four spokes
                    mPath.moveTo(left + widthBy2, top + heightBy2)
                    mPath.lineTo(left + widthBy2, top)
                    if (progress <= 0.5) {
                        mPath.lineTo(left + widthBy2 + progress * 2 * widthBy2, top)
                    } else {
                        mPath.lineTo(left + width, top)
                        mPath.lineTo(left + width, top + (progress - 0.5f) * 2 * heightBy2)
                    }
                    mPath.lineTo(left + widthBy2, top + heightBy2)

                    mPath.moveTo(left + widthBy2, top + heightBy2)
                    mPath.lineTo(left + width, top + heightBy2)
                    // The right-middle fan goes down to the bottom-right corner by progress 0.5,
                    // then left along the bottom toward bottom-centre.
                    if (progress <= 0.5) {
                        mPath.lineTo(left + width, top + heightBy2 + progress * 2 * heightBy2)
                    } else {
                        mPath.lineTo(left + width, top + height)
                        mPath.lineTo(left + width - (progress - 0.5f) * 2 * widthBy2, top + height)
                    }
                    mPath.lineTo(left + widthBy2, top + heightBy2)

                    mPath.moveTo(left + widthBy2, top + heightBy2)
                    mPath.lineTo(left + widthBy2, top + height)
                    if (progress <= 0.5) {
                        mPath.lineTo(left + widthBy2 - progress * 2 * widthBy2, top + height)
                    } else {
                        mPath.lineTo(left, top + height)
                        mPath.lineTo(left, top + height - (progress - 0.5f) * 2 * heightBy2)
                    }
                    mPath.lineTo(left + widthBy2, top + heightBy2)

                    mPath.moveTo(left + widthBy2, top + heightBy2)
                    mPath.lineTo(left, top + heightBy2)
                    if (progress <= 0.5) {
                        mPath.lineTo(left, top + heightBy2 - progress * 2 * heightBy2)
                    } else {
                        mPath.lineTo(left, top)
                        mPath.lineTo(left + (progress - 0.5f) * 2 * widthBy2, top)
                    }
                    mPath.lineTo(left + widthBy2, top + heightBy2)

                }

                // Eight triangles are anchored at the four edge midpoints and the four corners.
                // Each grows clockwise along its edge by progress × half that edge, so at progress
                // 1 each spans one eighth of the outline and together they fill the box. Example:
                // width 200 and progress 0.5 make the first triangle's top side run from left +
                // 100 to left + 150.
                8 -> { // eight spokes
                    mPath.moveTo(left + widthBy2, top + heightBy2)
                    mPath.lineTo(left + widthBy2, top)
                    mPath.lineTo(left + widthBy2 + widthBy2 * progress, top)
                    mPath.lineTo(left + widthBy2, top + heightBy2)

                    // Corner-anchored triangles run along the adjoining edge toward its midpoint,
                    // while midpoint-anchored ones run toward the next corner.
                    mPath.moveTo(left + widthBy2, top + heightBy2)
                    mPath.lineTo(left + width, top)
                    mPath.lineTo(left + width, top + progress * heightBy2)
                    mPath.lineTo(left + widthBy2, top + heightBy2)

                    mPath.moveTo(left + widthBy2, top + heightBy2)
                    mPath.lineTo(left + width, top + heightBy2)
                    mPath.lineTo(left + width, top + heightBy2 + progress * heightBy2)
                    mPath.lineTo(left + widthBy2, top + heightBy2)

                    mPath.moveTo(left + widthBy2, top + heightBy2)
                    mPath.lineTo(left + width, top + height)
                    mPath.lineTo(left + width - widthBy2 * progress, top + height)
                    mPath.lineTo(left + widthBy2, top + heightBy2)

                    mPath.moveTo(left + widthBy2, top + heightBy2)
                    mPath.lineTo(left + widthBy2, top + height)
                    mPath.lineTo(left + widthBy2 - widthBy2 * progress, top + height)
                    mPath.lineTo(left + widthBy2, top + heightBy2)

                    mPath.moveTo(left + widthBy2, top + heightBy2)
                    mPath.lineTo(left, top + height)
                    mPath.lineTo(left, top + height - progress * heightBy2)
                    mPath.lineTo(left + widthBy2, top + heightBy2)

                    mPath.moveTo(left + widthBy2, top + heightBy2)
                    mPath.lineTo(left, top + heightBy2)
                    mPath.lineTo(left, top + heightBy2 - progress * heightBy2)
                    mPath.lineTo(left + widthBy2, top + heightBy2)

                    mPath.moveTo(left + widthBy2, top + heightBy2)
                    mPath.lineTo(left, top)
                    mPath.lineTo(left + widthBy2 * progress, top)
                    mPath.lineTo(left + widthBy2, top + heightBy2)
                }
            }
            return mPath
        }

        /**
         * Returns one rectangle attached to an edge of the box, progress × its width or height
         * deep; shape picks the edge as noted on each branch, and any other value leaves the path
         * empty. Example: width 200, progress 0.25 and shape 0 give x from left + 150 to left +
         * 200 over the full height.
         */
        fun makePeek(progress: Float, shape: Int, left: Float, top: Float, width: Float, height: Float): Path {
            mPath = Path()
            when (shape) {
                2 -> { // strip anchored at the left edge
                    mPath.moveTo(left, top)
                    mPath.lineTo(left, top + height)
                    mPath.lineTo(left + width * progress, top + height)
                    mPath.lineTo(left + width * progress, top)
                    mPath.lineTo(left, top)
                }
                1 -> { // strip anchored at the top edge
                    mPath.moveTo(left, top)
                    mPath.lineTo(left + width, top)
                    mPath.lineTo(left + width, top + height * progress)
                    mPath.lineTo(left, top + height * progress)
                    mPath.lineTo(left, top)
                }
                0 -> { // strip anchored at the right edge
                    mPath.moveTo(left + width, top)
                    mPath.lineTo(left + width, top + height)
                    mPath.lineTo(left + width * (1f - progress), top + height)
                    mPath.lineTo(left + width * (1f - progress), top)
                    mPath.lineTo(left + width, top)
                }
                3 -> { // strip anchored at the bottom edge
                    mPath.moveTo(left, top + height)
                    mPath.lineTo(left + width, top + height)
                    mPath.lineTo(left + width, top + height * (1f - progress))
                    mPath.lineTo(left, top + height * (1f - progress))
                    mPath.lineTo(left, top + height)
                }
            }
            return mPath
        }

        /**
         * Starts from the whole box as mPath and combines it with an inner shape: 1 diamond, 2
         * cross of two bands, 3 oval, 4 rectangle. The shape is largest at p 0 and collapses to
         * the centre at p 1. direction picks p = progress (0) or 1 - progress (any other value).
         * releasePath and direction together pick the operation: releasePath false with direction
         * 0, or true with another direction, intersect and keep the shape inside the box; the
         * other two pairs subtract and keep the box outside the shape. Other shape values return
         * an empty path.
         */
        fun makeGeometricPath(
            progress: Float,
            shape: Int,
            direction: Int,
            releasePath: Boolean,
            left: Float,
            top: Float,
            width: Float,
            height: Float,
        ): Path {
            val widthBy2 = width / 2
            val heightBy2 = height / 2
            mPath = Path()
            when (shape) {
                1 -> { // diamond
                    // Diamond vertices sit widthBy2 × (2p - 1) in from the left, heightBy2 × (2p -
                    // 1) down from the top, and the mirrored amounts in from the right and bottom.
                    // At p 0 they lie half the box's size outside each edge, which puts the box
                    // corners exactly on the diamond's sides; at p 1 all four vertices meet at the
                    // centre.
                    val p = if (direction == 0) progress else 1 - progress
                    val path = Path()
                    path.moveTo(left + ((widthBy2 * p) - (widthBy2 * (1 - p))), top + heightBy2)
                    path.lineTo(left + (widthBy2), top + ((heightBy2 * p) - ((1 - p) * heightBy2)))
                    path.lineTo(left + (width - (widthBy2 * p) + ((1 - p) * widthBy2)), top + heightBy2)
                    path.lineTo(left + (widthBy2), top + (height - (heightBy2 * p) + ((1 - p) * heightBy2)))
                    mPath.moveTo(left, top)
                    mPath.lineTo(left + width, top)
                    mPath.lineTo(left + width, top + height)
                    mPath.lineTo(left, top + height)
                    mPath.lineTo(left, top)
                    // Example: releasePath false, direction 0 and progress 0.5 keep the diamond
                    // through the four edge midpoints; with releasePath true the result is the
                    // four corner triangles outside it.
                    if (releasePath) {
                        if (direction == 0) {
                            mPath.op(path, Path.Op.DIFFERENCE)
                        } else {
                            mPath.op(path, Path.Op.INTERSECT)
                        }
                    } else {
                        if (direction == 0) {
                            mPath.op(path, Path.Op.INTERSECT)
                        } else {
                            mPath.op(path, Path.Op.DIFFERENCE)
                        }
                    }
                }

                2 -> { // strips
                    // The two rectangles added to one path form a cross: a full-height band inset
                    // widthBy2 × p from each side and a full-width band inset heightBy2 × p from
                    // top and bottom. Both are clockwise and a new Path uses winding fill, so
                    // their overlap stays filled and the shape is their union. Example: width 200,
                    // height 100, p 0.5 give bands at x 50..150 and y 25..75.
                    val p = if (direction == 0) progress else 1 - progress
                    val path = Path()

                    //for Horizontal
                    path.addRect(
                        left + (widthBy2 * p), top,
                        left + width - (widthBy2 * p), top + height,
                        Path.Direction.CW
                    )

                    //for Vertical
                    path.addRect(
                        left, top + (heightBy2 * p),
                        left + width, top + height - (heightBy2 * p),
                        Path.Direction.CW
                    )

                    mPath.moveTo(left, top)
                    mPath.lineTo(left + width, top)
                    mPath.lineTo(left + width, top + height)
                    mPath.lineTo(left, top + height)
                    mPath.lineTo(left, top)
                    if (releasePath) {
                        if (direction == 0) {
                            mPath.op(path, Path.Op.DIFFERENCE)
                        } else {
                            mPath.op(path, Path.Op.INTERSECT)
                        }
                    } else {
                        if (direction == 0) {
                            mPath.op(path, Path.Op.INTERSECT)
                        } else {
                            mPath.op(path, Path.Op.DIFFERENCE)
                        }
                    }
                }
                4 -> { // rectangle
                    // The inner rectangle is inset by widthBy2 × p and heightBy2 × p on every
                    // side. Example: width 200, height 100, p 0.5 give the corners left + 50, top
                    // + 25 and left + 150, top + 75.
                    val p = if (direction == 0) progress else 1 - progress
                    val path = Path()

                    path.addRect(
                        left + (widthBy2 * p), top + (heightBy2 * p),
                        left + width - ((widthBy2 * p)), top + height - ((heightBy2 * p)),
                        Path.Direction.CW
                    )

                    mPath.moveTo(left, top)
                    mPath.lineTo(left + width, top)
                    mPath.lineTo(left + width, top + height)
                    mPath.lineTo(left, top + height)
                    mPath.lineTo(left, top)
                    if (releasePath) {
                        if (direction == 0) {
                            mPath.op(path, Path.Op.DIFFERENCE)
                        } else {
                            mPath.op(path, Path.Op.INTERSECT)
                        }
                    } else {
                        if (direction == 0) {
                            mPath.op(path, Path.Op.INTERSECT)
                        } else {
                            mPath.op(path, Path.Op.DIFFERENCE)
                        }
                    }
                }
                3 -> { // circle
                    // The oval's bounds are inset by widthBy2 × (1.5p - 0.5) horizontally and by
                    // heightBy2 × (1.5p - 0.5) vertically. At p 0 the inset is -width / 4, giving
                    // an oval 1.5 times the box that contains all four corners; the oval matches
                    // the box at p 1/3 and shrinks to the centre at p 1.
                    val p = if (direction == 0) progress else 1 - progress
                    val path = Path()

                    path.addOval(
                        left + (widthBy2 * p - (widthBy2 / 2) * (1 - p)), top + (heightBy2 * p - (heightBy2 / 2) * (1 - p)),
                        left + (width - (widthBy2 * p - (widthBy2 / 2) * (1 - p))), top + (height - (heightBy2 * p - (heightBy2 / 2) * (1 - p))),
                        Path.Direction.CW
                    )

                    mPath.moveTo(left, top)
                    mPath.lineTo(left + width, top)
                    mPath.lineTo(left + width, top + height)
                    mPath.lineTo(left, top + height)
                    mPath.lineTo(left, top)
                    // With releasePath true and direction 0, the box minus the oval is kept, so at
                    // progress 0 nothing remains, because the oval contains the whole box.
                    if (releasePath) {
                        if (direction == 0) {
                            mPath.op(path, Path.Op.DIFFERENCE)
                        } else {
                            mPath.op(path, Path.Op.INTERSECT)
                        }
                    } else {
                        if (direction == 0) {
                            mPath.op(path, Path.Op.INTERSECT)
                        } else {
                            mPath.op(path, Path.Op.DIFFERENCE)
                        }
                    }
                }
            }
            return mPath
        }
    }
}
