/*
 * Sets each line's metrics from a scaled font size and a line spacing rule. It adds extra space
 * above the span's first line and below its last. Each spacing value is either absolute or a
 * multiple of that scaled size.
 */
package com.zoho.shapes.view.data

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan

class CustomLineSpaceSpan2(
    private val fontSize: Int,
    private val lineSpace: LineSpaceType,
    private val beforeSpace: LineSpaceType,
    private val afterSpace: LineSpaceType,
) : LineHeightSpan {
    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fmi: Paint.FontMetricsInt?,
    ) {
        val newFontSize = fontSize * 1.25f

        // This is the space beyond the scaled size. For example, fontSize 16 gives 20, and either
        // Percentage(1.5) or Absolute(30) gives 10, so lineHeight is 30.
        val lineSpaceValue = when (lineSpace) {
            is LineSpaceType.Absolute -> lineSpace.value - newFontSize
            is LineSpaceType.Percentage -> newFontSize * (lineSpace.value - 1)
        }

        val beforeValue = when (beforeSpace) {
            is LineSpaceType.Absolute -> beforeSpace.value
            is LineSpaceType.Percentage -> newFontSize * beforeSpace.value
        }

        val afterValue = when (afterSpace) {
            is LineSpaceType.Absolute -> afterSpace.value
            is LineSpaceType.Percentage -> newFontSize * afterSpace.value
        }

        val lineHeight = (newFontSize + lineSpaceValue)

        // Splits the line height 80/20 around the baseline, so a height of 30 gives top and ascent
        // -24 and bottom and descent 6; toInt truncates.
        fmi?.top = -(lineHeight * 0.8).toInt()
        fmi?.bottom = (lineHeight * 0.2).toInt()
        fmi?.ascent = -(lineHeight * 0.8).toInt()
        fmi?.descent = (lineHeight * 0.2).toInt()

        // The text must be Spanned here. The before space goes only on the line where the span
        // starts.
        if (fmi != null && (text as Spanned).getSpanStart(this) == start) {
            fmi.top -= beforeValue.toInt()
            fmi.ascent -= beforeValue.toInt()
        }

        // Add the space after on the last line of the span.
        if (fmi != null && (text as Spanned).getSpanEnd(this) == end) {
            fmi.bottom += afterValue.toInt()
            fmi.descent += afterValue.toInt()
        }
    }
}
