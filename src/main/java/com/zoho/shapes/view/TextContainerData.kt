/*
 * Bundles a text container rectangle with a pair of canvas translation offsets.
 */
package com.zoho.shapes.view

import android.graphics.RectF
import kotlin.Pair

data class TextContainerData(
        val textContainerRectF: RectF,
        val canvasTranslation: Pair<Float, Float>
)
