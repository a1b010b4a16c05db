/*
 * Bundles shadow state for morphing: base shadow paths and paints, type, offsets, transparency,
 * and optional fill colors and shaders.
 */
package com.zoho.shapes.customs

import Show.Fields
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import com.zoho.shapes.util.getCopyOfPaintList

class ShadowMorphingData(
    private val baseShadowPathList: List<Path>,
    private val baseShadowPaintList: List<Paint>,
    val shadowType: Fields.EffectsField.ShadowType,
    val translationLeft:Float,
    val translationTop :Float,
    val shadowTransparency:Float,
    val fillColors: List<Int>? = null,
    val shaders: List<Shader>? = null,
) {

    /**
     * Hands out the private paints only through getCopyOfPaintList.
     */
    fun getBaseShadowPaintList() = getCopyOfPaintList(baseShadowPaintList)
}
