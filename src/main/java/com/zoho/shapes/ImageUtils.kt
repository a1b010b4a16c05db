package com.zoho.shapes

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/** Bitmaps of the shape views' placeholder and error drawables (ShapeView, PictureView). */
object ImageUtils {

    /** The drawable drawn at its own size. */
    @JvmStatic
    fun drawable2Bitmap(drawable: Drawable): Bitmap = drawable.toBitmap()
}
