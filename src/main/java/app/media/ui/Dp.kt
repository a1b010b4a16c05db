/*
 * Wraps a dp quantity and turns it into pixels with the system display metrics, truncating for
 * toInt.
 */
package app.media.ui

import android.content.res.Resources
import android.util.TypedValue

@JvmInline
value class Dp(val value: Number) {

    fun toPx(): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), Resources.getSystem().displayMetrics
    )

    fun toFloat(): Float = toPx()
    fun toInt(): Int = toPx().toInt()
}
