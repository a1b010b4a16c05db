/*
 * Stateless touch listener passing each event and its view to CustomTextView.touchFocusHandler.
 */
package ui.customtext;

import android.view.MotionEvent;
import android.view.View;

import com.zoho.meeting.view.customviews.CustomTextView;

public final class CustomTextViewTouchCallback implements View.OnTouchListener {
    public CustomTextViewTouchCallback() {}

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CustomTextView.touchFocusHandler(view, motionEvent);
        // False leaves the event unconsumed, so the view's own touch handling still runs.
        return false;
    }

    public CustomTextViewTouchCallback(int i) {}
}
