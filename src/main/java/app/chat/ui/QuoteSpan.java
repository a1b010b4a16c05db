package app.chat.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * Quoted text: a vertical stripe in the quote color before each line, then a gap. (The platform's
 * QuoteSpan takes a stripe width and gap only from API 28; the app runs from API 24.)
 */
public class QuoteSpan implements LeadingMarginSpan {
    public final int color;
    public final int stripeWidth;
    public final int gapWidth;

    public QuoteSpan(int color, int stripeWidth, int gapWidth) {
        this.color = color;
        this.stripeWidth = stripeWidth;
        this.gapWidth = gapWidth;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return stripeWidth + gapWidth;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
            CharSequence text, int start, int end, boolean first, Layout layout) {
        Paint.Style oldStyle = p.getStyle();
        int oldColor = p.getColor();
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        c.drawRect(x, top, x + dir * stripeWidth, bottom, p);
        p.setStyle(oldStyle);
        p.setColor(oldColor);
    }
}
