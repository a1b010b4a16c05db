/*
 * Exposes whether a ShapeView's text draw mode is CUSTOM_DRAW.
 */
@file:JvmName("ShapeApiKt")

package com.zoho.shapes

import com.zoho.shapes.view.ShapeView

val ShapeView.isCustomTextDrawn: Boolean
    get() = textDraw == ShapeView.TextDraw.CUSTOM_DRAW
