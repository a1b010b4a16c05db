package com.zoho.shapes.view

import android.graphics.RectF
import tuples.Pair2

/**
 * Canvas translation is kept beside the container rect, which is applied when the text is drawn.
 */
data class TextContainerData(
        val textContainerRectF: RectF,
        val canvasTranslation: Pair2<Float, Float>
)
