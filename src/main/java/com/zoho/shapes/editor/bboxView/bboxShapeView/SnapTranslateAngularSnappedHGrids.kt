/*
 * Adapts a SnapHandler to a two-argument function for horizontal grid snapping in angular
 * translation, returning whatever modifiedRangeForCropPicture gives for both ranges.
 */
package com.zoho.shapes.editor.bboxView.bboxShapeView

import kotlin.jvm.functions.Function2

/**
 * Forwards horizontal grid ranges to [SnapHandler.modifiedRangeForCropPicture].
 */
internal class SnapTranslateAngularSnappedHGrids(private val receiver: SnapHandler) : Function2<Pair<Float, Float>, Pair<Float, Float>, Pair<Float, Float>> {
    override fun invoke(p1: Pair<Float, Float>, p2: Pair<Float, Float>) =
        with(receiver) { modifiedRangeForCropPicture(p1, p2) }
}
