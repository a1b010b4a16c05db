/*
 * Holds the arguments of a text input filter call and rebuilds the text that would result from
 * putting the source into the destination range.
 */
package com.zoho.shapes.text

import android.text.SpannableStringBuilder

data class FilterData(
    val source: CharSequence,
    val start: Int,
    val end: Int,
    val destString: String,
    val dStart: Int,
    val dEnd: Int
) {
    fun obtainFinalString(): String {
        val builder = SpannableStringBuilder(destString)
        builder.replace(dStart, dEnd, source)
        return builder.toString()
    }
}
