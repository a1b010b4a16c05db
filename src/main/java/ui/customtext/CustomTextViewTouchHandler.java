/*
 * Stateless touch listener passing each event and its view to
 * CustomTextView.touchFocusListenerAlt.
 */
package ui.customtext;

import android.view.MotionEvent;
import android.view.View;

import com.zoho.meeting.view.customviews.CustomTextView;

public final class CustomTextViewTouchHandler implements View.OnTouchListener {
    public CustomTextViewTouchHandler() {}

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CustomTextView.touchFocusListenerAlt(view, motionEvent);
        // False leaves the event unconsumed, so the view's own touch handling still runs.
        return false;
    }

    public CustomTextViewTouchHandler(int i) {}
}
