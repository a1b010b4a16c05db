/*
 * Foreground color span whose second constructor ignores its extra int argument.
 */
package app.attachments;

import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

public class TextColorSpan extends ForegroundColorSpan {

    public TextColorSpan(@ColorInt int color) {
        super(color);
    }

    public TextColorSpan(int color, int ignored) {
        super(color);
    }
}
