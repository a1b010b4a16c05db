/*
 * Holds a nullable mirror view with reflection alpha, distance and position values.
 */
package com.zoho.shapes.customs

import com.zoho.shapes.view.MirrorView

data class ReflectionMorphData(var mirrorView: MirrorView?, val alpha: Float, val distance: Float, val position: Float)
