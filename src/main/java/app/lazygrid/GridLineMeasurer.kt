/*
 * Measures one line of a lazy grid. It looks up the line's first item index and its span list,
 * then creates one measured item per span through itemFactory, giving each a cross-axis size and a
 * start slot. The finished array goes to the subclass's createMeasuredLine. Each item's size is
 * read from lineInfo, running from the start of the first slot its span covers to the end of the
 * last.
 */
package app.lazygrid

import androidx.compose.foundation.lazy.layout.x_2
import app.lazygrid.c_2
import app.lazygrid.i0_2
import app.lazygrid.l0_2
import app.lazygrid.v_2
import app.lazygrid.y_2
import s6.b_2

internal abstract class GridLineMeasurer(
    private val reverseLayout: Boolean,
    private val lineInfo: i0_2,
    private val itemCount: Int,
    private val spacing: Int,
    private val itemFactory: d3.x_2,
    private val lineLookup: l0_2
) {

    fun measureLine(lineIndex: Int): y_2 {
        val line = lineLookup.c(lineIndex)
        val lineSpansCount = line.b.size
        // The last line of the grid gets no spacing after it
        val hasSpacing = lineSpansCount != 0 &&
                line.a + lineSpansCount != itemCount
        // For example, itemCount 10 and a line starting at 8 with 2 spans gives 8 + 2 == 10, so
        // crossAxisSpacing is 0. An empty line also gets 0.
        val crossAxisSpacing = if (hasSpacing) spacing else 0

        var currentCrossAxisStart = 0
        val items = Array(lineSpansCount) { itemIdInLine ->
            val currentSpan = line.b[itemIdInLine].a.toInt()
            val size = lineSize(currentCrossAxisStart, currentSpan)
            // The offset is a slot index, not a pixel position, because currentCrossAxisStart
            // advances by span counts.
            val offset = currentCrossAxisStart

            val item = itemFactory.d(
                line.a + itemIdInLine,
                size,
                offset,
                currentSpan,
                crossAxisSpacing
            )

            currentCrossAxisStart += currentSpan
            item
        }

        return createMeasuredLine(
            lineIndex = lineIndex,
            items = items,
            spans = line.b,
            crossAxisSpacing = crossAxisSpacing
        )
    }

    abstract fun createMeasuredLine(
        lineIndex: Int,
        items: Array<v_2>,
        spans: List<c_2>,
        crossAxisSpacing: Int
    ): y_2

    private fun lineSize(crossAxisIndex: Int, span: Int): Long {
        // A span of 3 at slot 1 runs from b[1] to b[3] + a[3]. A negative result is clamped to 0
        // before the reverseLayout choice between b_2.e and b_2.d.
        val size = if (span == 1) {
            lineInfo.a[crossAxisIndex]
        } else {
            val start = lineInfo.b[crossAxisIndex]
            val endLine = crossAxisIndex + span - 1
            val end = lineInfo.b[endLine] + lineInfo.a[endLine]
            end - start
        }.coerceAtLeast(0)
        return if (reverseLayout) b_2.e(size) else b_2.d(size)
    }

    fun createEmptyLayoutState(): x_2 = itemFactory.a.b()

    fun getLineSpan(line: Int): Int {
        return lineLookup.i(line, lineLookup.i)
    }
}
