/*
 * Wraps an sp quantity and turns it into pixels with the system display metrics.
 */
package app.media.ui

import android.content.res.Resources
import android.util.TypedValue

@JvmInline
value class Sp(val value: Number) {

    /**
     * Adds 0.5 so that toInt's truncation rounds to the nearest pixel; toFloat also keeps this
     * offset.
     */
    fun toPx(): Float =  TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, value.toFloat(), Resources.getSystem().displayMetrics) + 0.5f

    fun toInt(): Int = toPx().toInt()
    fun toFloat(): Float = toPx()
}
