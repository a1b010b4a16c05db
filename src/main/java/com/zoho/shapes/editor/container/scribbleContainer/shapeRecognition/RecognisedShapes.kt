/*
 * Holds the outcome of shape recognition as a sealed hierarchy, so callers can exhaustively match
 * on which shape was found. Each case carries a preset geometry, a transform and an event name.
 * The PresetGeomShapes cases each fix their geometry and a name string, which is passed up as the
 * event name, and three of them also carry a modifiers list. CustomGeomShapes always reports RECT
 * geometry, keeps the original scribbled data, and takes its event name from the CustomShapeName
 * enum constant's name.
 */
package com.zoho.shapes.editor.container.scribbleContainer.shapeRecognition

import Show.Fields.GeometryField.PresetShapeGeometry
import com.zoho.shapes.TransformProtos.Transform
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer.ScribbledData

/**
 * Is used for storing the recognised shapes data with there gesture data point(or shapeTransforms).
 */
sealed class RecognisedShapes(
        open val presetShapeGeometry: PresetShapeGeometry,
        open val transform: Transform,
        open val eventName: String) {

    /**
     * The shapeName given here is forwarded as eventName, so reading eventName on any preset case
     * returns this string. modifiersList defaults to an empty list for cases that do not supply
     * one.
     */
    sealed class PresetGeomShapes(
            override val presetShapeGeometry: PresetShapeGeometry,
            override val transform: Transform,
            private val shapeName: String,
            open val modifiersList: List<Float> = emptyList()
    ) : RecognisedShapes(presetShapeGeometry, transform, shapeName) {

        /**
         * This and the following single-argument cases take only a transform. Their modifiersList
         * stays empty, and their event name matches their geometry constant's name.
         */
        class Rect(transform: Transform) : PresetGeomShapes(
                presetShapeGeometry = PresetShapeGeometry.RECT,
                transform = transform,
                shapeName = "RECT"
        )

        class Oval(transform: Transform) : PresetGeomShapes(
                presetShapeGeometry = PresetShapeGeometry.OVAL,
                transform = transform,
                shapeName = "OVAL"
        )

        class Line(transform: Transform) : PresetGeomShapes(
                presetShapeGeometry = PresetShapeGeometry.LINE,
                transform = transform,
                shapeName = "LINE"
        )

        /**
         * The geometry used is DIAMOND while the event name is "RHOMBUS", so the geometry name and
         * eventName differ for this case.
         */
        class Rhombus(transform: Transform) : PresetGeomShapes(
                presetShapeGeometry = PresetShapeGeometry.DIAMOND,
                transform = transform,
                shapeName = "RHOMBUS"
        )

        class Heart(transform: Transform) : PresetGeomShapes(
                presetShapeGeometry = PresetShapeGeometry.HEART,
                transform = transform,
                shapeName = "HEART"
        )

        class Pentagon(transform: Transform) : PresetGeomShapes(
                presetShapeGeometry = PresetShapeGeometry.PENTAGON,
                transform = transform,
                shapeName = "PENTAGON"
        )

        class Hexagon(transform: Transform) : PresetGeomShapes(
                presetShapeGeometry = PresetShapeGeometry.HEXAGON,
                transform = transform,
                shapeName = "HEXAGON"
        )

        class Cloud(transform: Transform) : PresetGeomShapes(
                presetShapeGeometry = PresetShapeGeometry.CLOUD,
                transform = transform,
                shapeName = "CLOUD"
        )

        /**
         * The Star class name differs from both its geometry and its event name, which are both
         * FIVE_POINT_STAR.
         */
        class Star(transform: Transform) : PresetGeomShapes(
                presetShapeGeometry = PresetShapeGeometry.FIVE_POINT_STAR,
                transform = transform,
                shapeName = "FIVE_POINT_STAR"
        )

        /**
         * The caller must pass modifiersList. The list is both overridden as a property and
         * forwarded to the parent, so reads through either type return the same list.
         */
        class Triangle(transform: Transform, override val modifiersList: List<Float>) : PresetGeomShapes(
                presetShapeGeometry = PresetShapeGeometry.ISOSCELES_TRIANGLE,
                transform = transform,
                shapeName = "ISOSCELES_TRIANGLE",
                modifiersList = modifiersList
        )

        /**
         * The geometry used is CHORD while the event name is "SEMI_CIRCLE". Like Triangle, this
         * case requires a caller-supplied modifiers list.
         */
        class SemiCircle(transform: Transform, override val modifiersList: List<Float>) : PresetGeomShapes(
                presetShapeGeometry = PresetShapeGeometry.CHORD,
                transform = transform,
                shapeName = "SEMI_CIRCLE",
                modifiersList = modifiersList
        )

        /**
         * Parallelogram follows the same pattern as Triangle: geometry and event name share one
         * name, and the modifiers come from the caller.
         */
        class Parallelogram(transform: Transform, override val modifiersList: List<Float>) : PresetGeomShapes(
                presetShapeGeometry = PresetShapeGeometry.PARALLELOGRAM,
                transform = transform,
                shapeName = "PARALLELOGRAM",
                modifiersList = modifiersList
        )
    }

    /**
     * Contains the non-preset shapes which are returned as scribble data.
     */
    data class CustomGeomShapes(val shapeName: CustomShapeName,
                                override val transform: Transform,
                                val scribbledData: ScribbledData)
        : RecognisedShapes(
            presetShapeGeometry = PresetShapeGeometry.RECT,
            transform = transform,
            eventName = shapeName.name
    )
}
