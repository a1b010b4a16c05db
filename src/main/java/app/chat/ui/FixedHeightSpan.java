/*
 * Line-height span that rewrites each line's font metrics so that top to bottom spans fixedHeight
 * pixels. Taller metrics are trimmed, and shorter ones are padded evenly above and below.
 */
package app.chat.ui;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Forces each line to a fixed height.
 */
public class FixedHeightSpan implements LineHeightSpan {

    public int fixedHeight;

    /**
     * @param height the line height, rounded up
     */
    public FixedHeightSpan(float height) {
        // The height is rounded up, so 17.2 becomes 18.
        this.fixedHeight = (int) Math.ceil(height);
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        int spacing;
        // The checks run from the tightest measure to the loosest, and the first one that exceeds
        // fixedHeight decides which metrics are cut.
        if (fm.descent > fixedHeight) {
            int ac = 0, tp = 0;
            fm.bottom = fm.descent = Math.min(fixedHeight, fm.descent);
            fm.ascent = ac;
            fm.top = tp;
        } else if ((-fm.ascent + fm.descent) > fixedHeight) {
            int de = fm.descent, tp = (-fixedHeight + fm.descent);
            fm.bottom = de;
            fm.ascent = fm.top = tp;
        } else if ((-fm.ascent + fm.bottom) > fixedHeight) {
            int ac = fm.ascent, de = fixedHeight + fm.ascent;
            fm.top = ac;
            fm.bottom = de;
        } else if ((-fm.top + fm.bottom) > fixedHeight) {
            int tp = fm.bottom - fixedHeight;
            fm.top = tp;
        } else {
            // Integer halving can leave the line one pixel short. For example, top -20 and bottom
            // 6 give 26, and with fixedHeight 31 the spacing is 2, so the result is 30.
            spacing = (fixedHeight - (-fm.top + fm.bottom)) / 2;
            fm.top -= spacing;
            fm.ascent -= spacing;
            fm.descent += spacing;
            fm.bottom += spacing;
        }
    }

}
