/*
 * Per-view scale pair, rotation and an optional alpha that stays mutable.
 */
package com.zoho.shapes.customs

import kotlin.Pair

data class ViewWiseTransformData(
    val scale: Pair<Float, Float>,
    val rotation: Float,
    var alpha: Float? = null,
) {
}
