package com.zoho.shapes.view

import Show.Fields
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import java.util.ArrayList

/**
 * Data needed to redraw a shape's shadow.
 */
data class ShadowReDrawData(
    val shadowPathList: ArrayList<Path>,
    val shadowPaintList: ArrayList<Paint>,
    val shadowStrokePathList: ArrayList<Path>,
    val shadowStrokePaintList: ArrayList<Paint>,
    val shadowFrame: RectF,
    val shadowLayerTransformationMatrix: Matrix,
    val shadowType: Fields.EffectsField.ShadowType,
    val translationLeft: Float,
    val translationTop: Float,
    val shadowTransparency: Float,
    val fillColors: List<Int>?
)
