/*
 * Holds stroke state for morphing: private base stroke paths, stroke paints and shadow-stroke
 * paints, plus width, color, optional color filters and shadow stroke color.
 */
package com.zoho.shapes.customs

import android.graphics.Paint
import android.graphics.Path
import com.zoho.shapes.util.getCopyOfPaintList
import com.zoho.shapes.util.getCopyOfPathList

class StrokeMorphingData(
    private val baseStrokePathList: List<Path>,
    private val baseStrokePaintList: List<Paint>,
    private val baseShadowStrokePaintList: List<Paint>,
    val strokeWidth:Float,
    val strokeColor:Int,
    val strokeFilterList: ArrayList<CustomColorMatrixColorFilter>?,
    val shadowStrokeColors: Int,
) {
    fun getBaseStrokePaintList() = getCopyOfPaintList(baseStrokePaintList)

    /**
     * Separate from the plain stroke paints, but read through the same getCopyOfPaintList helper.
     */
    fun getBaseShadowStrokePaintList() = getCopyOfPaintList(baseShadowStrokePaintList)

    fun getBaseStrokePathList() = getCopyOfPathList(baseStrokePathList)
}
