/*
 * Draws list bullets in the leading margin of text paragraphs: a glyph, a drawn circle, or a
 * generated number or letter label. drawLeadingMargin runs per line and picks an x from the
 * paragraph alignment. It then calls renderBullet at full opacity on the span's first line, at
 * half opacity when the cursor sits at the span start, and at quarter opacity on an empty cursor
 * line just above. Labels come from getNumberBulletText, indexed through getParaIndex over the
 * shared paragraph list. The isStart flag links drawing with getLeadingMargin.
 */
package com.zoho.shapes.view.data;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.BulletSpan;

import com.zoho.common.HorizontalAlignTypeProtos;
import com.zoho.shapes.ParaStyleProtos;
import com.zoho.shapes.ParagraphProtos;

import java.util.List;

public class CustomBulletSpan extends BulletSpan {

    /**
     * Circle radius and horizontal nudge before scaling by percent. With percent 2, the circle has
     * radius 10 and sits 10 pixels from the left position in the dir direction.
     */
    private static final int BULLET_RADIUS = 5;
    private final String bulletUnicode;
    private final Typeface typeface;
    private ParaStyleProtos.ParaStyle.ListStyle.BulletData.BulletType bulletType;
    private ParaStyleProtos.ParaStyle.ListStyle.BulletData.NumberedBullet numberBulletData;
    private final int mColor;
    private boolean isStart;
    private int paraIndex = 0;
    private HorizontalAlignTypeProtos.HorizontalAlignType horizontalAlignType;
    private float percent;
    private float bulletSize;

    private final List<ParagraphProtos.Paragraph> paraList;

    public CustomBulletSpan(int gapWidth, ParaStyleProtos.ParaStyle.ListStyle.BulletData.BulletType bulletType, int mColor, String bulletUnicode, float percent, float bulletSize, Typeface typeface, HorizontalAlignTypeProtos.HorizontalAlignType align, List<ParagraphProtos.Paragraph> paraList) {
        super(gapWidth, mColor);
        isStart = true;
        this.bulletType = bulletType;
        this.typeface = typeface;
        this.bulletUnicode = bulletUnicode;
        this.mColor = mColor;
        this.horizontalAlignType = align;
        this.percent = percent;
        this.bulletSize = bulletSize;
        this.paraList = paraList;
    }

    /**
     * Numbered variant. bulletUnicode stays null, and paraIdx is this paragraph's position in
     * paraList. It is used as is for letter labels and, after getParaIndex adjusts it, for numeric
     * ones.
     */
    public CustomBulletSpan(int gapWidth, ParaStyleProtos.ParaStyle.ListStyle.BulletData.BulletType bulletType, int color, float percent, float bulletSize, ParaStyleProtos.ParaStyle.ListStyle.BulletData.NumberedBullet bulletData, Typeface typeface, HorizontalAlignTypeProtos.HorizontalAlignType align, int paraIdx, List<ParagraphProtos.Paragraph> paraList) {
        super(gapWidth, color);
        isStart = true;
        this.typeface = typeface;
        this.bulletType = bulletType;
        this.numberBulletData = bulletData;
        this.mColor = color;
        this.bulletUnicode = null;
        this.horizontalAlignType = align;
        this.percent = percent;
        this.bulletSize = bulletSize;
        this.paraList = paraList;
        this.paraIndex = paraIdx;
    }

    /**
     * Repeats one letter ceil(number/26) times, taking the letter from number mod 26 with 0 mapped
     * to Z. So 3 gives C, 26 gives Z, 28 gives BB and 53 gives AAA. 0 gives Z because the do-while
     * runs once. Callers set the case.
     */
    private StringBuilder getAlphabetString(int number){
        StringBuilder alphabetBuilder = new StringBuilder();
        int alpha = number % 26;
        int mod = (int)Math.ceil((number/26f));
        int i = 0;
        do {
            if (alpha == 0){
                alphabetBuilder.append("Z");// Append manually for 26th alphabet
            } else {
                char curChar = (char)((alpha) + 64);// 1-A, 2-B...26-Z
                alphabetBuilder.append(curChar);
            }
        } while (++i < mod);
        return alphabetBuilder.reverse();
    }

    /**
     * Letter styles use the paraIndex field, not the numberListIndex argument, while NUMERIC adds
     * startAt to numberListIndex. For example, index 2 with startAt 1 and suffix "." gives "3." or
     * "C.". Any other type yields the suffix alone.
     */
    private String getNumberBulletText(int numberListIndex, String suffix, ParaStyleProtos.ParaStyle.ListStyle.BulletData.NumberedBullet.NumberedBulletType type, int startAt) {
        StringBuilder builder = new StringBuilder();
        switch (type){
            case UCALPHABET:
                builder.append(getAlphabetString(paraIndex+startAt).toString().toUpperCase());
                break;
            case LCALPHABET:
                builder.append(getAlphabetString(paraIndex+startAt).toString().toLowerCase());
                break;
            case NUMERIC:
                builder.append(numberListIndex + startAt);
                break;
            default:
                break;
        }
        return builder.append(suffix).toString();
    }

    /**
     * Walks paragraphs from curentIndex back to 0 and subtracts those whose first portion has no
     * text field. With four paragraphs where one lacks it, index 3 becomes 2. Each paragraph needs
     * at least one portion, and curentIndex must lie inside the list.
     */
    private int getParaIndex(List<ParagraphProtos.Paragraph> paraList, int curentIndex) {
        int removeCount = 0;
        for (int i = curentIndex; i >= 0; i--) {
            boolean isLineBreakPara = paraList.get(i).getPortions(0).hasT();
            if (!isLineBreakPara){
                removeCount++;
            }
        }
        return curentIndex - removeCount;
    }

    private void renderBullet(Canvas c, Paint p, int left, int dir, int top, int bottom, float alpha, float lineHeight, boolean isPreNewLine) {
        int oldAlpha = p.getAlpha();
        p.setAlpha((int) alpha);
        TextPaint textPaint = new TextPaint(p);
        textPaint.setColor(mColor);
        // Writes the default back into the field, so a zero size becomes 14 for every later draw
        // of this span.
        bulletSize = bulletSize == 0 ? 14 : bulletSize;// default bullet size needed 14
        textPaint.setTextSize(bulletSize);
        if (typeface != null) {
            textPaint.setTypeface(typeface);
            textPaint.setStyle(Paint.Style.FILL);
        }
        textPaint.setAlpha((int) alpha);
        // Only the hardware-accelerated path draws glyphs or number text. A software canvas always
        // gets a plain circle in paint p.
        if (c.isHardwareAccelerated()) {
            switch (bulletType) {
                case CHARACTER:
                    c.save();
                    // The origin moves to the bullet position at the vertical middle of the line,
                    // so the text baseline sits half the gap between line height and bullet size
                    // below it. A 30-pixel line with size 14 puts it 8 pixels below the middle.
                    c.translate(left + (BULLET_RADIUS * dir * percent), (top + bottom) / 2.0f);
                    if (bulletUnicode != null) {
                        c.drawText(bulletUnicode, 0, ((lineHeight - bulletSize) / 2f), textPaint);
                    } else {
                        // Coordinates here are relative to the translate above, so the circle
                        // sits at the moved origin.
                        c.drawCircle(0, 0, BULLET_RADIUS * percent, p);
                    }
                    c.restore();
                    break;
                case NUMBER:
                    // Needs the numbered constructor, because numberBulletData stays null after
                    // the character constructor.
                    String bulletText = getNumberBulletText(getParaIndex(this.paraList, paraIndex), this.numberBulletData.getSuffix(), this.numberBulletData.getType(), this.numberBulletData.getStartat());
                    c.save();
                    c.translate(left + (BULLET_RADIUS * dir * percent), (top + bottom) / 2.0f);
                    if (bulletText.length() != 0) {
                        c.drawText(bulletText, 0, ((lineHeight - bulletSize) / 2f), textPaint);
                    } else {
                        c.drawCircle(0, 0, BULLET_RADIUS * percent, p);
                    }
                    c.restore();
                    break;
                default:
                    break;
            }
        } else {
            c.drawCircle(left + (BULLET_RADIUS * dir * percent), (top + bottom) / 2.0f, BULLET_RADIUS * percent, p);
        }
        // p is the caller's paint, so its original alpha is put back after drawing.
        p.setAlpha(oldAlpha);
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        int xLeft;

        int textWidth = layout.getWidth();
        int lineNumber = layout.getLineForOffset(start);
        float lineWidth = layout.getLineWidth(lineNumber);
        float lineLeft = layout.getLineLeft(lineNumber);

        // With a 400-pixel layout, a 200-pixel line and a line left of 100, centre gives
        // 400-100-200=100 and opposite gives 200. Other alignments use 0.
        switch (layout.getParagraphAlignment(lineNumber)) {
            case ALIGN_CENTER:
                xLeft = (int) (textWidth - lineLeft - lineWidth);
                break;
            case ALIGN_OPPOSITE:
                xLeft = (int) (textWidth - lineWidth);
                break;
            default:
                xLeft = 0;
                break;
        }
        float lineHeight = layout.getLineDescent(lineNumber) - layout.getLineAscent(lineNumber);
        int selectionStart = Selection.getSelectionStart(text);
        int selectionEnd = Selection.getSelectionEnd(text);

        // Draw the bullet for first para or the line after enter is typed
        Spanned spanned = (Spanned) text;
        // text must be a Spanned. Only a line that starts where the span starts gets the
        // full-opacity bullet.
        isStart = spanned.getSpanStart(this) == start;
        if (isStart) {
            renderBullet(c, p, xLeft, dir, top, bottom, 255, lineHeight, false);
        } else {
            // Draw the bullet for second line when the cursor is placed at the start of first line using keyboard.
            if (spanned.getSpanStart(this) == selectionStart) {
                int selectionLineNo = layout.getLineForOffset(selectionStart);
                int selectionLineTop = layout.getLineTop(selectionLineNo);
                int selectionLineBaseline = layout.getLineBaseline(selectionLineNo);
                int selectionLineBottom = layout.getLineBottom(selectionLineNo);
                int selectionLineLeft = 0;
                switch (horizontalAlignType) {
                    case LEFT:
                        selectionLineLeft = 0;
                        break;
                    case CENTER:
                        selectionLineLeft = textWidth / 2;
                        break;
                    case RIGHT:
                        selectionLineLeft = textWidth;
                        break;
                }
                renderBullet(c, p, selectionLineLeft, dir, selectionLineTop, selectionLineBottom, 255 / 2f, lineHeight, false);
            }
        }
        // Draw a faint bullet on the empty line holding the cursor right above this line.
        if (selectionStart > 0 && selectionStart < start) {
            // The selection end must come before the text end, and this line must be exactly one
            // line below the cursor. The next check needs the cursor between two newlines, meaning
            // an empty line. The selectionStart > 0 test keeps charAt(selectionStart - 1) in
            // range.
            if (selectionEnd < text.length() && layout.getLineForOffset(start) - layout.getLineForOffset(selectionStart) == 1) {
                if (text.charAt(selectionStart - 1) == '\n' && text.charAt(selectionStart) == '\n') {
                    int cursorLineNo = layout.getLineForOffset(selectionStart);
                    int cursorLineLeft = 0;
                    switch (horizontalAlignType) {
                        case LEFT:
                            cursorLineLeft = 0;
                            break;
                        case CENTER:
                            cursorLineLeft = textWidth / 2;
                            break;
                        case RIGHT:
                            cursorLineLeft = textWidth;
                            break;
                    }
                    int cursorLineTop = layout.getLineTop(cursorLineNo);
                    int cursorLineBaseline = layout.getLineBaseline(cursorLineNo);
                    int cursorLineBottom = layout.getLineBottom(cursorLineNo);
                    renderBullet(c, p, cursorLineLeft, dir, cursorLineTop, cursorLineBottom, 255 / 4f, lineHeight, true);
                }
            }
        }
        // Left true after every draw, so a later getLeadingMargin call for a first line reserves
        // the gap.
        isStart = true;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        if (first && isStart)
            return super.getLeadingMargin(first);
        return 0;
    }

}
