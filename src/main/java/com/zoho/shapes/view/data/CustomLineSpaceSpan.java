/*
 * Sets the height of each line in its range. Every line is stretched by a line-spacing factor, and
 * the first and last lines of the span also get extra space before and after, given in pixels or
 * as a fraction of line height.
 */
package com.zoho.shapes.view.data;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.LineHeightSpan;

@Deprecated
    //This custom span is used to give Line space Before and After
    public class CustomLineSpaceSpan implements LineHeightSpan {

        LineSpaceType beforeSpace, afterSpace;
        float lineSpacing;

        public CustomLineSpaceSpan(float lineSpacing, LineSpaceType beforeSpace, LineSpaceType afterSpace) {
            this.beforeSpace = beforeSpace;
            this.afterSpace = afterSpace;
            this.lineSpacing = lineSpacing;
        }


        @Override
        public void chooseHeight(CharSequence text, int start, int end, int spacingTop, int spacingBottom, Paint.FontMetricsInt fm) {

            // Line height here is bottom minus top. The extra lineSpacing-1 share is rounded half
            // away from zero into descent: top -20, bottom 5 and spacing 1.5 give 12.5, rounded to
            // 13, so descent becomes 18.
            int descent = fm.bottom;
            int ascent = fm.top;
            int defaultLineheght = descent - ascent;
            double lineSPaceValue = defaultLineheght * (lineSpacing - 1);
            fm.descent = fm.bottom + (lineSPaceValue >= 0 ? (int) (lineSPaceValue + 0.5) : -(int) (-(lineSPaceValue) + 0.5));
            fm.ascent = fm.top;
            Spanned spanned = (Spanned) text;
            int spanStart = spanned.getSpanStart(this);
            int spanEnd = spanned.getSpanEnd(this);
            if (spanStart == start) {
                // Any space that is not Absolute is cast to Percentage, so it must be one of the
                // two. A Percentage of 0.5 on a 25-pixel line adds 12.5, truncated by the int
                // assignment.
                if (beforeSpace instanceof LineSpaceType.Absolute) {
                    fm.ascent -= ((LineSpaceType.Absolute) beforeSpace).getValue();
                } else {
                    fm.ascent -= ((LineSpaceType.Percentage) beforeSpace).getValue() * defaultLineheght;
                }
            }
            if (spanEnd == end) {
                if (afterSpace instanceof LineSpaceType.Absolute) {
                    fm.descent += ((LineSpaceType.Absolute) afterSpace).getValue();
                } else {
                    fm.descent += ((LineSpaceType.Percentage) afterSpace).getValue() * defaultLineheght;

                }
            }
        }


    }
