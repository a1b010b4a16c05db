/*
 * Adds a View extension that snapshots the view into a positioned ImageView.
 */
package com.zoho.shapes.util

import android.view.View
import android.widget.ImageView

fun View.toImageView(): ImageView {
    return ViewToBitmapConverter().createImageViewFromView(this)
}
