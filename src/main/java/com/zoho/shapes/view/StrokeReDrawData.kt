/*
 * Holds the path and paint lists used to redraw strokes.
 */
package com.zoho.shapes.view

import android.graphics.Paint
import android.graphics.Path

data class StrokeReDrawData(
        val strokePathList: ArrayList<Path>,
        val strokePaintList: ArrayList<Paint>
)
