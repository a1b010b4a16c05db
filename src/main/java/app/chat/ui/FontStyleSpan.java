/*
 * Text span that paints with one fixed Typeface and a fixed size. Drawing and measuring both go
 * through applyStyle, so measured widths match what is drawn. It swaps in Roboto-Bold or a skew
 * for styles the paint asked for but the typeface lacks, sets the text size and clears letter
 * spacing.
 */
package app.chat.ui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;

public class FontStyleSpan extends TypefaceSpan {

    public final Typeface typeface;
    /**
     * Zero means use the default of 14.5 sp converted to pixels.
     */
    public float textSize = 0;

    public FontStyleSpan(Typeface typeface) {
        super("");
        this.typeface = typeface;
    }

    public FontStyleSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    public FontStyleSpan(Typeface typeface, float textSize) {
        super("");
        this.typeface = typeface;
        this.textSize = textSize;
    }

    public final void applyStyle(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // These are the styles the paint's current typeface has and tf lacks. Example: a
        // BOLD_ITALIC (3) paint with a NORMAL (0) tf gives 3, so Roboto-Bold replaces tf entirely
        // and the text is also skewed by -0.25.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setTypeface(FontProvider.getFont("Roboto-Bold"));
        } else {
            paint.setTypeface(tf);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        if (textSize!=0){
            paint.setTextSize(this.textSize);
        }else {
            paint.setTextSize(ChatUtils.spToPx(14.5f));
        }

        paint.setLetterSpacing(0.0f);
    }
    @Override
    public Typeface getTypeface() {
        return typeface;
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        applyStyle(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyStyle(paint, typeface);
    }
}
