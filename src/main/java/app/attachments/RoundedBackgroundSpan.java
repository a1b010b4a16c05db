/*
 * Draws a range of text over a rounded rectangle of its own color, widened by a fixed padding.
 */
package app.attachments;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import app.chat.sync.ChatUtils;

public class RoundedBackgroundSpan extends ReplacementSpan {
    public int backgroundColor;
    public int textColor;
    public RectF rect;
    /**
     * Computed once, when the class loads, as 5 dp in pixels and split evenly between the left and
     * right of the text.
     */
    public static final float padding = ChatUtils.dpToPx(5);
    public RoundedBackgroundSpan(int backgroundColor, int color) {
        super();
        rect = new RectF();
        this.backgroundColor = backgroundColor;
        this.textColor = color;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        RectF rect = this.rect;
        // The same RectF is reset on each draw instead of allocating a new one. The box runs from
        // the line's top to its bottom with 3 dp corners, and its width matches getSize. For
        // example, with 10px padding and 40px of text the box is 50px wide and the text is drawn
        // at x+5.
        rect.set(x, top, x + paint.measureText(text, start, end) + padding, bottom);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, ChatUtils.dpToPx(3), ChatUtils.dpToPx(3), paint);
        paint.setColor(this.textColor);
        int textX = Math.round(x + padding / 2);
        canvas.drawText(text, start, end, textX, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end) + padding);
    }
}
