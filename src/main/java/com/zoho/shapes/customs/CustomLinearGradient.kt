/*
 * A linear gradient shader that keeps its constructor arguments readable and tracks its current
 * local matrix.
 */
package com.zoho.shapes.customs

import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader

class CustomLinearGradient(
    val x0: Float,
    val y0: Float,
    val x1: Float,
    val y1: Float,
    val colors: IntArray,
    val positions: FloatArray,
    val clamp: Shader.TileMode = Shader.TileMode.CLAMP, var lMatrix: Matrix?, val gradientAngle: Int
) :
    LinearGradient(x0, y0, x1, y1, colors, positions, clamp) {

    init {
        setLocalMatrix(lMatrix)
    }

    /**
     * Stores each matrix passed here in lMatrix, so it reports the last one applied.
     */
    override fun setLocalMatrix(localM: Matrix?) {
        super.setLocalMatrix(localM)
        lMatrix = localM
    }
}
