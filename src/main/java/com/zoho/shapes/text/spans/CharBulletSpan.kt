/*
 * A BulletSpan that draws the character in charCode as the bullet, with its own size, typeface and
 * color. The bullet is placed according to the paragraph's alignment, indent and left margin. The
 * layout calls drawLeadingMargin for each line. That call updates alpha from where the line sits
 * relative to the text's selection, measures the bullet glyph, asks getBulletXPos for an x
 * position and draws only on the line where the span begins. renderCharBullet borrows the shared
 * line paint and restores it afterwards. getLeadingMargin reserves space only on a paragraph's
 * first line.
 */
package com.zoho.shapes.text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Layout
import android.text.Selection
import android.text.Spanned
import android.text.TextPaint
import android.text.style.BulletSpan
import com.zoho.common.HorizontalAlignTypeProtos
import com.zoho.shapes.ParaStyleProtos
import com.zoho.shapes.ParagraphProtos
import com.zoho.shapes.ShapeApiImpl
import com.zoho.shapes.util.ProtoMigrationUtil

open class CharBulletSpan(
    var charCode: String, private val gapwidth: Int, internal var bulletColor: Int,
    var paraStyle: ParaStyleProtos.ParaStyle, private val isLastPara: Boolean, val paraIndex: Int, private val paraList: List<ParagraphProtos.Paragraph>, val isCursorVisible: Boolean, val isSlideShow : ShapeApiImpl.SlideType
) : BulletSpan(gapwidth, bulletColor) {
    private val space: Int
    /**
     * Visibility level from 0 to 255, set by drawLeadingMargin and readable by other code; drawing
     * in this class does not apply it.
     */
    var alpha = 0f
    /**
     * Text size used both to measure and to draw the bullet glyph.
     */
    var bulletSize = 14f
    var typeface: Typeface = Typeface.DEFAULT
    /**
     * True only while drawing the line where this span starts.
     */
    private var isSpanStart = true

    init {
        space = gapwidth
    }

    private fun getBulletBottom(layout: Layout, start: Int): Int {
        return layout.getLineBottom(layout.getLineForOffset(start))
    }

    private fun getBulletTop(layout: Layout, start: Int): Int {
        return layout.getLineTop(layout.getLineForOffset(start))
    }

    /**
     * Here start is the line's start offset and x is the margin position passed to
     * drawLeadingMargin. LEFT alignment measures from x, while CENTER and RIGHT measure from the
     * line's visual left edge. For LEFT with a hanging indent, margin 40, indent -30 and
     * bulletWidth 12 give the following: 40 > 30 and 30 > 12, and 40 - 30 = 10 ≤ 12, so the bullet
     * sits at 10.
     */
    private fun getBulletXPos(
        layout: Layout, start: Int, x: Int, bulletWidth: Int, gapWidth: Int
    ): Int {
        var bulletXpos = x
        val totalWidth = layout.width
        val lineForOffset = layout.getLineForOffset(start)
        val lineLeft = layout.getLineLeft(lineForOffset).toInt()
        val lineWidth = layout.getLineWidth(lineForOffset).toInt()
        // The indent is truncated to an Int, while the left margin stays a float until it is used.
        val indent = paraStyle.indent.toInt()
        val padding = paraStyle.margin.left
        // Alignment falls back to LEFT when the style carries no halign.
        val hAlignType =
            if (ProtoMigrationUtil.hasHalign(paraStyle)) paraStyle.halign else HorizontalAlignTypeProtos.HorizontalAlignType.LEFT
        return when (hAlignType) {
            HorizontalAlignTypeProtos.HorizontalAlignType.LEFT -> {
                if (indent == 0) {
                    bulletXpos = x - bulletWidth
                } else if (indent > 0) {
                    if (gapwidth == 0) {
                        bulletXpos = x - bulletWidth
                    } else {
                        bulletXpos = x - bulletWidth
                    }
                } else {
                    bulletXpos = if (padding <= Math.abs(indent)) {
                        0
                    } else if (Math.abs(indent) <= bulletWidth) {
                        x - bulletWidth
                    } else {
                        if (padding - Math.abs(indent) <= bulletWidth) {
                            (padding - Math.abs(indent)).toInt()
                        } else {
                            x - bulletWidth
                        }
                    }
                }
                bulletXpos
            }
            HorizontalAlignTypeProtos.HorizontalAlignType.CENTER -> {
                if (indent == 0) {
                    // For example, lineLeft 100 and bulletWidth 10 put the bullet at 90, just
                    // before the centred text.
                    bulletXpos = lineLeft - bulletWidth
                } else if (indent <= 0) {

                    bulletXpos = if (padding <= Math.abs(indent)) {
                        val pos = lineLeft - bulletWidth - Math.abs(indent)
                        if (pos < 0) 0 else pos
                    } else if (Math.abs(indent) <= bulletWidth) {
                        lineLeft - bulletWidth
                    } else {
                        val pos = lineLeft - bulletWidth - Math.abs(indent)
                        if (pos < 0) 0 else pos

                    }
                } else {
                    // With a positive indent larger than the bullet, a negative result falls back
                    // to x rather than being clamped to 0 as in the negative-indent branch.
                    bulletXpos = if (indent <= bulletWidth) {
                        lineLeft - bulletWidth
                    } else {
                        val pos = lineLeft - bulletWidth - indent
                        if (pos < 0) x else pos
                    }

                }


                bulletXpos
            }
            HorizontalAlignTypeProtos.HorizontalAlignType.RIGHT -> {
                // For RIGHT alignment, only a zero indent clamps the position at 0. A positive
                // indent adds the left margin to lineLeft.
                if (indent == 0) {
                    var posX = lineLeft
                    if (posX < 0) posX = 0
                    bulletXpos = posX
                } else if (indent > 0) {
                    val posX = lineLeft + padding.toInt()
                    bulletXpos = posX
                } else {
                    bulletXpos = lineLeft
                }
                bulletXpos
            }
            else -> bulletXpos
        }

    }

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        start: Int,
        direction: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        string: CharSequence,
        spanStart: Int,
        currentLine: Int,
        isLineFirst: Boolean,
        layout: Layout?
    ) {
        // Following the LeadingMarginSpan parameter order, spanStart and currentLine receive the
        // line's start and end offsets, and start receives the margin's x position.
        isSpanStart = (string as Spanned).getSpanStart(this) == spanStart
        // The selection is read from the spanned text itself. It is -1 when the text has no
        // selection.
        val selectionStart = Selection.getSelectionStart(string)
        val selectionEnd = Selection.getSelectionEnd(string)
        if (string.isEmpty()) {
            if (string.isEmpty() && spanStart == 0 && spanStart == currentLine) {
                alpha = 255f
            }
        } else {
            // A line holding more than a single newline counts as a filled bullet line.
            if (spanStart != currentLine) {
                if (string.subSequence(spanStart, currentLine).isNotEmpty() && (string.subSequence(
                        spanStart,
                        currentLine
                    ) != "\n")
                ) alpha = 255f
            }
            // An empty line shows a dimmed bullet (150) when the cursor sits on it. This becomes 0
            // if the cursor is hidden or if the selection starts elsewhere.
            if (spanStart == currentLine) {
                if (spanStart == 1 && selectionStart == 0 || spanStart == selectionStart && currentLine == selectionEnd) {

                    alpha = 150f
                    if (!isCursorVisible) {
                        alpha = 0f
                    }
                } else if (selectionStart != spanStart) {
                    alpha = 0f
                }
            }
        }
        // A separate TextPaint measures the glyph, so the line paint is untouched before drawing.
        val rect = Rect()
        val textPaintNew: TextPaint = TextPaint()
        textPaintNew.textSize = bulletSize
        textPaintNew.typeface = typeface
        textPaintNew.getTextBounds(charCode, 0, charCode.length, rect)
        val charwidth = rect.width()
        // layout must be non-null here; a null layout throws.
        val bulletXpos = getBulletXPos(layout!!, spanStart, start, charwidth, gapwidth)
        bulletXpos.toString()
        // Only the span's first line gets a bullet, so wrapped lines of the same paragraph draw
        // none.
        if (isSpanStart) renderCharBullet(
            canvas,
            paint,
            bulletXpos,
            direction,
            top,
            baseline,
            bottom,
            string,
            charCode
        )
    }

    private fun renderCharBullet(
        canvas: Canvas?, paint: Paint?, x: Int, dir: Int, top: Int, baseline: Int,
        bottom: Int, text: CharSequence?, bulletString: String
    ) {
        // The rectangle holds the height of the text's first character in the bullet font. Empty
        // text leaves it zero, which puts the glyph straight on the baseline.
        val rect = Rect()
        val textPaintNew = Paint()
        textPaintNew.typeface = typeface
        textPaintNew.textSize = bulletSize
        if (text != null && text.isNotEmpty()) {
            textPaintNew.getTextBounds(text.subSequence(0, 1).toString(), 0, text.subSequence(0, 1).length, rect)
        }

        // The shared line paint is changed for drawing and restored afterwards, so the line's text
        // keeps its own size, typeface and color.
        val prevPaint = paint?.let { Paint(it) }
        paint?.textSize = bulletSize
        paint?.typeface = typeface
        paint?.style = Paint.Style.FILL
        paint?.color = bulletColor

        // Draw the bullet character:
        if (((canvas != null) && canvas.isHardwareAccelerated) || isSlideShow == ShapeApiImpl.SlideType.PDFSLIDE) {
            // The translation and the draw offset cancel vertically. With height 10 and baseline
            // 50, the canvas moves to 45 and the text is drawn at 5, so the glyph sits on baseline
            // 50, shifted right by x + dir. Other canvases draw nothing.
            canvas?.save()
            canvas?.translate((x + dir).toFloat(), baseline - rect.height() / 2f)
            canvas?.drawText(bulletString, (0).toFloat(), rect.height() / 2f, paint!!)
            canvas?.restore()
        }

        // Revert the paint:
        prevPaint?.let { paint?.set(it) }
    }

    /**
     * Only the first line of a paragraph reserves BulletSpan's margin. Later lines get 0 and start
     * at the paragraph's own edge.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return if (!first) 0 else super.getLeadingMargin(first)
    }

    // Utility methods
    open val bulletChar: String
        get() = charCode

}
