/*
 * Draws a run of text in one color with a dashed line under it: 4 dp dashes and 4 dp gaps in a 1.5
 * dp stroke, 2 dp below the baseline. The span's own paint holds the dash style, and the text is
 * drawn with the paint passed in, recolored to match.
 */
package app.chat.helper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.style.ReplacementSpan;

import app.chat.sync.ChatUtils;

import app.account.CliqUser;

import app.chat.ThemeColors;

public class DashedUnderlineSpan extends ReplacementSpan {

    public Paint paint;
    public float dashLength;
    public float strokeWidth;
    public float yOffset = ChatUtils.dpToPx(2);
    public float textWidth;
    public boolean measured = false;
    public int measuredWidth;
    public String text;

    public DashedUnderlineSpan(CliqUser user,int color, String text) {
        this.paint = new Paint();
        // Zero means no color was given, so the user's theme primary color is used.
        int textColor = color == 0 ? Color.parseColor(ThemeColors.getPrimaryColorHex(user)) : color;
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.STROKE);
        dashLength = ChatUtils.dpToPx(4);
        strokeWidth = chat.ChatUtils.dpToPxFloat(1.5f);
        paint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashLength}, 0));
        paint.setStrokeWidth(strokeWidth);
        this.text = text;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setColor(this.paint.getColor());
        canvas.drawText(text, start, end, x, y, paint);
        if(!measured) {
            // The dash length comes from the text given to the constructor, measured with the
            // current paint, and not from the start-to-end range being drawn.
            textWidth = paint.measureText(this.text);
        }

        Path dashedPath = new Path();
        dashedPath.moveTo(x, y + yOffset);
        dashedPath.lineTo(x + textWidth, y + yOffset);
        canvas.drawPath(dashedPath, this.paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reserves exactly the width of the range's text and leaves the font metrics unchanged.
        measuredWidth = (int) paint.measureText(text, start, end);
        return measuredWidth;
    }
}
