package com.zoho.shapes.customs

import pairs.Pair2

/**
 * Since alpha is a var defaulting to null, it can be left unset and filled in after construction.
 */
data class ViewWiseTransformData(
    val scale: Pair2<Float, Float>,
    val rotation: Float,
    var alpha: Float? = null,
) {
}
