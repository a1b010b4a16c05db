/*
 * Groups fill colors, shaders and an optional list of color-matrix filters.
 */
package com.zoho.shapes.customs

import android.graphics.Shader

data class FillMorphData(val fillColor: MutableList<Int>, val shaders: List<Shader>, val filterList:ArrayList<CustomColorMatrixColorFilter>?)
