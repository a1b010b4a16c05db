/*
 * Records a TextView and the start and end of a smiley's span, so the frame loader can later
 * replace that range with the animated image.
 */
package app.brisalix;

import android.widget.TextView;

public class BrisalixTarget {

    public TextView textView;
    public int start, end;

    public BrisalixTarget(TextView textView, int start, int end) {
        this.textView = textView;
        this.start = start;
        this.end = end;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public TextView getTextView() {
        return textView;
    }
}
