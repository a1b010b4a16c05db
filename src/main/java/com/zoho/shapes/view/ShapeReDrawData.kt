/*
 * Groups the paths, paints, frame, padding, layer matrix and optional picture that are needed to
 * redraw a shape at a scaled size.
 */
package com.zoho.shapes.view

import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.Pair

data class ShapeReDrawData(
        val protoScaledWidth: Float,
        val protoScaledHeight: Float,
        val shapePathList: ArrayList<Path>,
        val shapePaintList: ArrayList<Paint>,
        val shapeFrame: RectF,
        val padding: Pair<Float, Float>,
        val shapeLayerTransformationMatrix: Matrix,
        val pictureData: PictureData?
)
