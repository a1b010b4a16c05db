/*
 * Plain holder bundling four point lists, a count and three mutable float lists, with no behavior
 * of its own.
 */
package com.zoho.shapes.editor.bboxView.bboxShapeView

import android.graphics.PointF

internal class ModifierInfo(
    val p1: List<PointF>,
    val p2: List<PointF>,
    val p3: List<PointF>,
    val p4: List<PointF>,
    val num: Int,
    val modifiers: MutableList<Float>,
    val diff: MutableList<Float>,
    val point: MutableList<Float>
)
