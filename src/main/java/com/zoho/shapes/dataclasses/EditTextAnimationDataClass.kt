/*
 * Per-level animation tracks as lists of float arrays; only the scale-Y list is non-null.
 */
package com.zoho.shapes.dataclasses

class EditTextAnimationDataClass
    (
    val paraTransX: ArrayList<FloatArray>?,
    val paraTransY: ArrayList<FloatArray>?,
    val paraRotate: ArrayList<FloatArray>?,
    val paraScaleX: ArrayList<FloatArray>?,
    val paraScaleY: ArrayList<FloatArray>,
)
