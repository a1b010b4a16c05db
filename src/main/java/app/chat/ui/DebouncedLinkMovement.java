/*
 * Link movement for TextViews that maps each touch to the clickable span under it. A press selects
 * the link's text, and a release fires the link's first span unless a click fired less than one
 * second earlier. Touches that miss every link clear the selection. One shared instance is
 * returned by getInstance, so the one-second window is shared by every widget that uses it.
 */
package app.chat.ui;

import android.os.SystemClock;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement method that ignores repeated link clicks within one second.
 */
public class DebouncedLinkMovement extends LinkMovementMethod {
    public static DebouncedLinkMovement sInstance;
    public long lastClickTime = 0L;

    public static DebouncedLinkMovement getInstance() {
        if (sInstance == null)
            sInstance = new DebouncedLinkMovement();

        return sInstance;
    }

    @Override
    public boolean onGenericMotionEvent(TextView widget, Spannable buffer, MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Only ACTION_DOWN and ACTION_UP are handled; every other action passes through.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        } else {
            // The touch point is converted to text-layout coordinates by removing padding and
            // adding scroll. For example, an x of 120 with 16 px left padding and no scroll gives
            // 104.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, (float) x);
            // These are the spans covering that single character offset, and only the first one is
            // used.
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // ignore clicks that follow the previous one too closely
                    if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000L) {
                        return false;
                    }

                    this.lastClickTime = SystemClock.elapsedRealtime();
                    links[0].onClick(widget);
                    Touch.onTouchEvent(widget, buffer, event);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    widget.setFocusable(true);
                    widget.setClickable(true);
                    widget.setLongClickable(true);
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                    // Returning true reports the press as handled by this method.
                    return true;
                }

                // A release returns false even after the click has fired.
                return false;
            } else {
                // A touch off any link drops the current selection and leaves the event to Touch
                // for scrolling.
                Selection.removeSelection(buffer);
                Touch.onTouchEvent(widget, buffer, event);
                return false;
            }
        }
    }
}
