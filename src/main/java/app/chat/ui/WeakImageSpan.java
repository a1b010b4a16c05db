/*
 * Image span that keeps its drawable through a weak reference and reloads it with getDrawable once
 * it has been collected. draw and getSize both use that cached drawable. The image is placed from
 * the line top, and its width is the right edge of its bounds while the line keeps the paint's own
 * height.
 */
package app.chat.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

import androidx.annotation.NonNull;

public class WeakImageSpan extends ImageSpan {
    public WeakReference<Drawable> drawableRef;
    /**
     * Optional text carried with the image; set only by the two-argument constructor and null
     * otherwise.
     */
    public  String text;
    public WeakImageSpan(Drawable b, String text) {
        super(b);
        this.text = text;
    }
    public WeakImageSpan(Drawable b) {
        super(b);
    }

    public final Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = drawableRef;
        Drawable d = null;
        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();
            drawableRef = new WeakReference<Drawable>(d);
        }

        return d;
    }
    public String getText() {
        return text;
    }
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();

        int transY = top;

        // The offset is the line top plus the bounds top, so a bounds top of 4 on a line starting
        // at 10 translates to 14; the baseline y is not used.
        transY += b.getBounds().top;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();

    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        // Copies the paint's metrics so the image does not change the line height. Bounds of
        // 0,0,48,48 reserve 48 pixels of width.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;
            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }

        return rect.right;
    }
}
