/*
 * Gathers what a shape morph needs: the view data plus shadow, stroke, reflection, fill, picture,
 * transform and text parts; shadow, stroke, reflection, picture and text may be null.
 */
package com.zoho.shapes.customs

import android.graphics.Paint
import android.graphics.Path
import com.zoho.shapes.util.getCopyOfPaintList
import com.zoho.shapes.util.getCopyOfPathList
import com.zoho.shapes.view.PictureData
import com.zoho.shapes.view.TextContainerData

/**
 * 对于动画场景，把BaseShapeView的相关信息存入这里。
 * 对于BaseShapeView使用的是浅拷贝，画笔和路径列表在获取时才拷贝
 */


class ShapeMorphingData(
    private val baseShapeViewViewData: BaseShapeViewViewData,
    val shadowMorphingData: ShadowMorphingData?,
    val strokeMorphingData: StrokeMorphingData?,
    val reflectionMorphingData: ReflectionMorphData?,
    val fillMorphData: FillMorphData,
    val pictureData: PictureData?,
    val protoWiseTransformData: ProtoWiseTransformData,
    val textContainerData: TextContainerData?,
    ) {
    /**
     * Both getters read the lists from the wrapped view data on each call, not at construction.
     */
    fun getBasePaintList() = getCopyOfPaintList(baseShapeViewViewData.basePaintList)
    fun getBasePathList()=getCopyOfPathList(baseShapeViewViewData.basePathList)
}
