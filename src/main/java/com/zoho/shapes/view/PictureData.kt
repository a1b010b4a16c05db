/*
 * Holds an optional picture bitmap, view, properties and crop with a shape-view flag; all fields
 * have defaults.
 */
package com.zoho.shapes.view

import android.graphics.Bitmap
import com.zoho.shapes.OffsetProtos
import com.zoho.shapes.PicturePropertiesProtos

data class PictureData(
        val bitmap: Bitmap? = null,
        val pictureView: PictureView? = null,
        val pictureProps: PicturePropertiesProtos.PictureProperties? = null,
        val crop: OffsetProtos.Offset? = null,
        val isShapeView: Boolean = false
)
