/*
 * Handles TextView link touches so that, below API level VANILLA_ICE_CREAM, a down or up touch
 * outside the laid-out text counts as a plain touch rather than a link hit. The coordinates are
 * shifted into layout space, and a touch above, below, left or right of the line's text clears the
 * selection and goes to Touch.onTouchEvent; every other event goes to LinkMovementMethod.
 * getInstance lazily creates a single shared instance.
 */
package app.text4;

import android.os.Build;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

public class SafeLinkMovementMethod extends LinkMovementMethod {
    /**
     * Filled on the first getInstance call; it is public and non-final, so other code can replace
     * it.
     */
    public static SafeLinkMovementMethod instance;

    public SafeLinkMovementMethod() {
    }

    public static SafeLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new SafeLinkMovementMethod(0);
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // From VANILLA_ICE_CREAM onward every event goes straight to LinkMovementMethod.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Subtracting padding and adding scroll converts view coordinates into layout
                // coordinates, e.g. touch x 50, left padding 16 and scrollX 10 give 44.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                Layout layout = widget.getLayout();

                // A touch above or below the laid-out text
                // clears the selection instead of hitting a link
                if (y < 0 || y > layout.getHeight()) {
                    Selection.removeSelection(buffer);
                    return Touch.onTouchEvent(widget, buffer, event);
                }

                // y is now between 0 and the layout height, so this picks the line under the
                // touch.
                int line = layout.getLineForVertical(y);

                // Same for a touch left or right of the line's text
                if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                    Selection.removeSelection(buffer);
                    return Touch.onTouchEvent(widget, buffer, event);
                }
            }
        }
        // Touches inside the text, along with move and cancel events, fall through to
        // LinkMovementMethod's normal link handling.
        return super.onTouchEvent(widget, buffer, event);
    }

    // The argument is not used
    public SafeLinkMovementMethod(int ignored) {
    }
}
