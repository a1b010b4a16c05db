/*
 * Keeps, per shape id, what is needed to place connector anchor points on a shape: the preset
 * type, connector points in shape-local coordinates, position, size, flips, rotation, an aspect
 * flag and modifiers. Callers register a shape with addConnectorPoint and then keep the entry in
 * step through the resize, rotate, translate, flip and update methods. Each of these replaces the
 * stored immutable ShapeConnectorData with a modified copy and skips ids that are not in the map.
 * Size and modifier changes regenerate the local points through PathGenerator, while position,
 * rotation and flip changes only alter fields. visibleShapeConnectorPoints applies all of these
 * when the points are read.
 */
package com.zoho.shapes.editor

import Show.Fields.GeometryField

import com.zoho.shapes.TransformProtos.Transform
import com.zoho.shapes.util.MathUtil
import com.zoho.shapes.util.PathGenerator

import kotlin.math.abs
import kotlin.math.cos

/**
 * Keys are shape ids. Entries are replaced, never mutated, so a caller holding an older
 * ShapeConnectorData keeps seeing the old values.
 */
class ConnectorPointsMap : HashMap<String, ConnectorPointsMap.ShapeConnectorData>() {

    /**
     * Overwrites any existing entry for the same id. Each connector array is read later as [x, y,
     * angle], with x and y local to the shape box. The list is stored as passed, with no copy.
     */
    fun addConnectorPoint(
        shapeId: String,
        presetType: String,
        connectors: MutableList<Array<Float>>,
        shapeLeft: Float,
        shapeTop: Float,
        shapeWidth: Float,
        shapeHeight: Float,
        flipH: Boolean,
        flipV: Boolean,
        shapeRotation: Float,
        isAspectRatioMaintained: Boolean,
        modifiersList: List<Float>
    ) {
        this[shapeId] = ShapeConnectorData(
            shapeId,
            presetType,
            connectors,
            shapeLeft,
            shapeTop,
            shapeWidth,
            shapeHeight,
            flipH,
            flipV,
            shapeRotation,
            isAspectRatioMaintained,
            modifiersList
        )
    }


    /**
     * Only the flag and the rotation change. The points are not regenerated because flips are
     * applied when visibleShapeConnectorPoints is read.
     */
    fun flipShapeHorizontally(shapeId: String, flipH: Boolean, rotation: Float) {
        this[shapeId]?.let {
            this[shapeId] = it.copy(flipH = flipH, shapeRotation = rotation)
        }
    }

    fun flipShapeVertically(shapeId: String, flipV: Boolean, rotation: Float) {
        this[shapeId]?.let {
            this[shapeId] = it.copy(flipV = flipV, shapeRotation = rotation)
        }
    }


    // dont use sub group shapes and any groupShape
    @Deprecated("Access Directly from the map")
    internal fun getShapeConnectorData(shapeId: String): ShapeConnectorData =
        this[shapeId] ?: throw Exception("shapeId is incorrect or it's inside groupShape (which is not yet handled)")


    /**
     * id: shape id
     * trns.pos: shape left and top
     * trns.dim: shape width and height
     */
    internal fun resize(transformMap: Map<String, Transform>) {
        // For each registered id, this regenerates the points at the new size from the stored
        // modifiers and copies the position, size and both flips. Rotation is left untouched.
        // valueOf throws IllegalArgumentException if presetType is not an enum constant name.
        transformMap.entries.forEach {
            if (this[it.key] != null) {
                val shapeConnectorData = this[it.key]!!
                // The points are generated at origin 0,0 so that they stay local. shapeLeft and
                // shapeTop are added only when the visible points are built. The modifiers are
                // passed as a fresh ArrayList.
                val connectors = PathGenerator.getPathInfo(
                    GeometryField.PresetShapeGeometry.valueOf(shapeConnectorData.presetType),
                    0f,
                    0f,
                    it.value.dim.width,
                    it.value.dim.height,
                    ArrayList(shapeConnectorData.modifiersList),
                    0
                ).connectors
                this[it.key] = shapeConnectorData.copy(
                    shapeConnectorPoints = connectors,
                    shapeLeft = it.value.pos.left,
                    shapeTop = it.value.pos.top,
                    shapeWidth = it.value.dim.width,
                    shapeHeight = it.value.dim.height,
                    flipH = it.value.fliph,
                    flipV = it.value.flipv
                )
            }
        }
    }

    /**
     * id: shape id, rot.rot: shape rotation
     */
    internal fun rotate(rotateMap: Map<String, Float>) {
        // Only the rotation changes. The points stay local because rotation is applied at read
        // time.
        rotateMap.entries.forEach {
            if (this[it.key] != null) {
                val shapeConnectorData = this[it.key]!!
                this[it.key] = shapeConnectorData.copy(
                    shapeRotation = it.value,
                )
            }
        }
    }

    /**
     * left, top
     */
    internal fun translate(dx: Float, dy: Float, shapeIdList: Set<String>) {
        // The same delta is added to every listed shape. For example, left 10 with dx 5 becomes
        // 15. Ids that are not in the map are skipped.
        shapeIdList.forEach {
            if (this[it] != null) {
                val shapeConnectorData = this[it]!!
                this[it] = shapeConnectorData.copy(
                    shapeLeft = shapeConnectorData.shapeLeft + dx,
                    shapeTop = shapeConnectorData.shapeTop + dy
                )
            }
        }
    }

    /**
     * Height
     */
    fun updateShapeHeight(shapeId: String, height: Float) {
        if (this[shapeId] != null) {
            val shapeConnectorData = this[shapeId]!!

            // This keeps the old width-to-height ratio. For example, 200x100 resized to height 50
            // gives width 100. A stored height of 0 yields an infinite or NaN width.
            val width = if (shapeConnectorData.isAspectRatioMaintained) {
                shapeConnectorData.shapeWidth / shapeConnectorData.shapeHeight * height
            } else {
                shapeConnectorData.shapeWidth
            }

            // The points are regenerated because their local positions scale with the box.
            val connectors = PathGenerator.getPathInfo(
                GeometryField.PresetShapeGeometry.valueOf(shapeConnectorData.presetType),
                0f,
                0f,
                width,
                height,
                ArrayList(shapeConnectorData.modifiersList),
                0
            ).connectors

            this[shapeId] = shapeConnectorData.copy(
                shapeConnectorPoints = connectors,
                shapeWidth = width,
                shapeHeight = height
            )
        }
    }

    /**
     * Left
     */
    fun updateShapeLeft(shapeId: String, left: Float) {
        // No regeneration is needed because the points are relative to the box, not to the page.
        if (this[shapeId] != null) {
            val shapeConnectorData = this[shapeId]!!

            this[shapeId] = shapeConnectorData.copy(
                shapeLeft = left,
            )
        }
    }

    /**
     * Recomputes the connector points from the given modifiers
     */
    internal fun updateShapeModifiers(shapeId: String, modifiersList: List<Float>) {
        if (this[shapeId] != null) {
            val shapeConnectorData = this[shapeId]!!

            // This uses the stored size with the new modifiers, so only the anchor layout inside
            // the box changes.
            val connectors = PathGenerator.getPathInfo(
                GeometryField.PresetShapeGeometry.valueOf(shapeConnectorData.presetType),
                0f,
                0f,
                shapeConnectorData.shapeWidth,
                shapeConnectorData.shapeHeight,
                ArrayList(modifiersList),
                0
            ).connectors

            // The points and modifiersList are replaced, so a later resize regenerates from the
            // new modifiers.
            this[shapeId] = shapeConnectorData.copy(
                shapeConnectorPoints = connectors,
                modifiersList = modifiersList,
            )
        }
    }

    /**
     * Rotation
     */
    fun updateShapeRotation(shapeId: String, rotation: Float) {
        if (this[shapeId] != null) {
            val shapeConnectorData = this[shapeId]!!
            this[shapeId] = shapeConnectorData.copy(shapeRotation = rotation)
        }
    }

    /**
     * Top
     */
    fun updateShapeTop(shapeId: String, top: Float) {
        if (this[shapeId] != null) {
            val shapeConnectorData = this[shapeId]!!

            this[shapeId] = shapeConnectorData.copy(
                shapeTop = top,
            )
        }
    }

    /**
     * Width
     */
    fun updateShapeWidth(shapeId: String, width: Float) {
        if (this[shapeId] != null) {
            val shapeConnectorData = this[shapeId]!!

            // This mirrors updateShapeHeight. For example, 200x100 with a new width of 100 gives
            // height 50 when the aspect flag is set.
            val height = if (shapeConnectorData.isAspectRatioMaintained) {
                shapeConnectorData.shapeHeight / shapeConnectorData.shapeWidth * width
            } else {
                shapeConnectorData.shapeHeight
            }

            val connectors = PathGenerator.getPathInfo(
                GeometryField.PresetShapeGeometry.valueOf(shapeConnectorData.presetType),
                0f,
                0f,
                width,
                height,
                ArrayList(shapeConnectorData.modifiersList),
                0
            ).connectors

            this[shapeId] = shapeConnectorData.copy(
                shapeConnectorPoints = connectors,
                shapeWidth = width,
                shapeHeight = height
            )
        }
    }

    /**
     * Immutable snapshot of one shape. Every update in the map goes through copy.
     */
    data class ShapeConnectorData(
        /**
         * there are 2 ways to access the data from map
         *  1. via key
         *  2. via map.values
         */
        @Deprecated("unNecessary", ReplaceWith("can be used using key"))
        val shapeId: String,
        internal val presetType: String,
        val shapeConnectorPoints: MutableList<Array<Float>>,
        val shapeLeft: Float,
        val shapeTop: Float,
        val shapeWidth: Float,
        val shapeHeight: Float,
        private val flipH: Boolean,
        private val flipV: Boolean,
        val shapeRotation: Float,

        // will be useful when changing connector points on height change or width change (or when resizing)
        internal val isAspectRatioMaintained: Boolean,

        // will be useful when we are editing modifiers
        internal val modifiersList: List<Float>,
    ) {
        /**
         * Width of the bounding box of the rotated rectangle, computed as w·|cos r| + h·|sin r|.
         * For example, 100x50 rotated 90° gives 50.
         */
        @get:Deprecated("temp")
        internal val rotatedShapeWidth: Float
            get() = (shapeWidth * abs(cos(Math.toRadians(shapeRotation.toDouble()))) + shapeHeight * abs(
                Math.sin(
                    Math.toRadians(shapeRotation.toDouble())
                )
            )).toFloat()

        @get:Deprecated("temp")
        internal val rotatedShapeHeight: Float
            get() = (shapeHeight * abs(cos(Math.toRadians(shapeRotation.toDouble()))) + shapeWidth * abs(
                Math.sin(
                    Math.toRadians(shapeRotation.toDouble())
                )
            )).toFloat()

        /**
         * Shifts left so that the rotated box keeps the same centre. For example, left 0, width
         * 100 and a rotated width of 50 give 25.
         */
        @get:Deprecated("temp")
        internal val rotatedShapeLeft: Float
            get() = shapeLeft + (shapeWidth - rotatedShapeWidth) / 2

        @get:Deprecated("temp")
        internal val rotatedShapeTop: Float
            get() = shapeTop + (shapeHeight - rotatedShapeHeight) / 2

        /**
         * Builds page coordinates and a snapped direction for each stored point in four steps:
         * mirror, snap the angle, rotate about the centre, then offset by left and top.
         */
        val visibleShapeConnectorPoints: List<Array<Float>>
            get() {
                val list = mutableListOf<Array<Float>>()
                shapeConnectorPoints.forEach {
                    // Mirrors inside the shape box. For example, x 20 in a width of 100 becomes 80
                    // when flipped horizontally.
                    val x = if (flipH) shapeWidth - it[0] else it[0]
                    val y = if (flipV) shapeHeight - it[1] else it[1]

                    // Snaps the point's direction to a quarter-turn. Exact values are handled
                    // first, and in-between values go to the nearest one. A horizontal flip swaps
                    // 0 and 180, and a vertical flip swaps 90 and 270. For example, 100 snaps to
                    // 90, which becomes 270 when flipV is set. Negative values and values from 315
                    // up fall to the else branch.
                    val angle = when (it[2]) {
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

                        in 45f..<135f -> {
                            if (flipV) 270f else 90f
                        }

                        in 135f..<225f -> {
                            if (flipH) 0f else 180f
                        }

                        in 225f..<315f -> {
                            if (flipV) 90f else 270f
                        }

                        else -> {
                            if (flipH) 180f else 0f
                        }
                    }

                    // Rotates the mirrored point about the box centre (w/2, h/2) in local
                    // coordinates. The rotation is truncated to whole degrees first.
                    val pointF =
                        MathUtil.getRotatedValue(shapeRotation.toInt(), x, y, shapeWidth / 2, shapeHeight / 2)
                    // Normalises the rotation so that the ranges below can match. For example, -30
                    // becomes 330, which then falls into the else branch and gives 0.
                    val roundedShapeRotation = roundAngleToDefaultRange(this.shapeRotation)

                    // Rounds the shape rotation to the nearest quarter-turn, because the point
                    // directions are kept axis-aligned. For example, 100 gives 90.
                    val exactRotationAngle = when (roundedShapeRotation) {
                        in 45f..<135f -> {
                            90f
                        }

                        in 135f..<225f -> {
                            180f
                        }

                        in 225f..<315f -> {
                            270f
                        }

                        else -> {
                            0f
                        }
                    }
                    // The output array is [pageX, pageY, direction], with the direction in 0 until
                    // 360. For example, a direction of 270 plus a rotation of 180 gives 450, which
                    // becomes 90.
                    list.add(
                        arrayOf(
                            pointF.x + shapeLeft,
                            pointF.y + shapeTop,
                            roundAngleToDefaultRange(angle + exactRotationAngle)
                        )
                    )
                }
                // A new list is built on every read, so callers can modify it without touching the
                // stored points.
                return list
            }

        /**
         * Each recursive call shifts the angle by a single 360. For example, 725 becomes 365 and
         * then 5, and -30 becomes 330.
         */
        private fun roundAngleToDefaultRange(angle: Float): Float {
            return if (angle in 0f..<360f)
                angle
            else if (angle >= 360)
                roundAngleToDefaultRange(angle - 360)
            else
                roundAngleToDefaultRange(angle + 360)
        }
    }

}
