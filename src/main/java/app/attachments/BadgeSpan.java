/*
 * Draws a run of text as a filled rounded badge with its own text size, background and text
 * colour, in place of the plain characters. getSize and draw both measure through measureWidth on
 * a copy of the paint set to textSize, so the reserved width matches the drawn background and the
 * caller's paint keeps its settings.
 */
package app.attachments;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import app.chat.sync.ChatUtils;

public class BadgeSpan extends ReplacementSpan {
    public static final int CORNER_RADIUS = 12;
    public static final float PADDING =  ChatUtils.dpToPx(2);

    public static final float OFFSET = chat.ChatUtils.dpToPxFloat(-0.5f);
    public static final float BASELINE_GAP =ChatUtils. dpToPx(3);



    public int bgColor;
    public int textColor;
    public float textSize;

    public BadgeSpan(int bgColor, int textColor, float textSize) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    public final int measureWidth(CharSequence text, int start, int end, Paint paint) {
        // Text width plus PADDING on each side, rounded to the nearest pixel.
        return Math.round(paint.measureText(text.subSequence(start, end).toString()) + PADDING + PADDING);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint = new Paint(paint);
        paint.setTextSize(textSize);
        paint.setColor(bgColor);

        float padding = ChatUtils.dpToPx(2);
        // The badge bottom is built down from top: padding, OFFSET, the text size, OFFSET and
        // padding again.
        float height = top + padding + OFFSET + textSize + OFFSET + padding;

        float width = x + measureWidth(text, start, end, paint);
        canvas.drawRoundRect(new RectF(x, top, width, height), CORNER_RADIUS, CORNER_RADIUS, paint);

        paint.setColor(textColor);
        // The baseline walks back up from that bottom edge by OFFSET, padding and BASELINE_GAP.
        canvas.drawText(text, start, end, x + PADDING, height-OFFSET-padding-BASELINE_GAP, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        paint = new Paint(paint);
        paint.setTextSize(textSize);
        return measureWidth(text, start, end, paint);
    }
}
