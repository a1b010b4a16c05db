/*
 * A radial gradient shader that keeps its constructor arguments readable and tracks its current
 * local matrix.
 */
package com.zoho.shapes.customs

import android.graphics.Matrix
import android.graphics.RadialGradient
import android.graphics.Shader

class CustomRadialGradient(
    val centerX: Float,
    val centerY: Float,
    val radius: Float,
    val colors: IntArray,
    val positions: FloatArray,
    val clamp: Shader.TileMode, var lMatrix: Matrix? = null, val gradientAngle: Int
) :
    RadialGradient(centerX, centerY, radius, colors, positions, clamp) {

    init {
        setLocalMatrix(lMatrix)
    }

    override fun setLocalMatrix(localM: Matrix?) {
        super.setLocalMatrix(localM)
        // Keeps lMatrix in step with the matrix last applied through this override.
        lMatrix = localM
    }
}
