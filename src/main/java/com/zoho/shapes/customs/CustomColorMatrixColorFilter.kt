/*
 * A color-matrix filter that keeps its source matrix so callers can read it back.
 */
package com.zoho.shapes.customs

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter

class CustomColorMatrixColorFilter(private val originalMatrix:ColorMatrix) : ColorMatrixColorFilter(originalMatrix) {

    fun getMatrix(): ColorMatrix {
        // Returns a new copy, so editing the result leaves the stored matrix unchanged.
        return ColorMatrix(originalMatrix)
    }
}
