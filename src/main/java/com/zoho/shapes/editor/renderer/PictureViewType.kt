package com.zoho.shapes.editor.renderer

import android.graphics.PointF
import com.zoho.shapes.ShapeGeometryProtos

/**
 * View state of a picture: normal, crop or custom crop.
 */
sealed class PictureViewType {

    /**
     * State used while a picture is in crop mode.
     */
    data class CropMode(val cropData: CropData) : PictureViewType()

    /**
     * State used while a picture is in custom crop mode.
     */
    data class CustomCropMode(
        val customCropData: CustomCropData = CustomCropData()
    ) : PictureViewType()

    /**
     * Default non-crop picture mode.
     */
    object NormalMode : PictureViewType()

    /**
     * Optional flip flags and bounds of a picture during cropping.
     */
    data class CropPosition(
        val flipH: Boolean? = null,
        val flipV: Boolean? = null,
        val left: Float? = null,
        val top: Float? = null,
        val width: Float? = null,
        val height: Float? = null,
    )

    /**
     * Crop state: geometry plus the fake and cropped picture positions.
     */
    data class CropData(
        val geom: ShapeGeometryProtos.ShapeGeometry? = null,
        val fakePicturePosition: CropPosition = CropPosition(),
        val cropPicturePosition: CropPosition = CropPosition(),
    )

    /**
     * Custom-crop state with the fake picture properties and undo/redo data.
     */
    data class CustomCropData(
        val fakePictureProps: FakePicturePosition? = null,
        val undoData: CustomDrawnData? = null,
        val redoData: CustomDrawnData? = null
    )

    /**
     * Points drawn for a custom crop with their minimum offsets.
     */
    data class CustomDrawnData(
        val data: List<PointF>,
        val minX: Float = 0f,
        val minY: Float = 0f,
        val actualMinXWRTNewPivot: Float = 0f,
        val actualMinYWRTNewPivot: Float = 0f,
    )

    /**
     * Transform snapshot used by the custom crop flow.
     */
    data class FakePicturePosition(
        val left: Float,
        val top: Float,
        val width: Float,
        val height: Float,
        val rotAngle: Float,
        val flipH: Boolean,
        val flipV: Boolean
    )
}
