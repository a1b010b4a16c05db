/*
 * Adds a reified span query over a range that defaults to the whole text, and a conversion from
 * CharSequence to Spanned.
 */
package app.text3

import android.text.Spanned
import android.text.SpannedString

inline fun <reified T : Any> Spanned.getSpansArray(
    start: Int = 0,
    end: Int = length
): Array<T> {
    return getSpans(start, end, T::class.java)
}

inline fun CharSequence.toSpanned(): Spanned = SpannedString.valueOf(this)
