/*
 * A sweep gradient shader that keeps its center, colors and angle readable and tracks its local
 * matrix.
 */
package com.zoho.shapes.customs

import android.graphics.Matrix
import android.graphics.SweepGradient

class CustomSweepGradient(
    val cx: Float,
    val cy: Float,
    val colors: IntArray,
    val positions: FloatArray,
    var lMatrix: Matrix?,
    val gradientAngle: Int,
) : SweepGradient(cx, cy, colors, positions) {
    init {
        // Applies the supplied matrix at construction.
        setLocalMatrix(lMatrix)
    }

    override fun setLocalMatrix(localM: Matrix?) {
        super.setLocalMatrix(localM)
        lMatrix = localM
    }
}
