/*
 * Turns a View's touch stream into tap and long-press callbacks that know which view was touched.
 * onTouch stores the view, then feeds the event to a GestureDetector built on the application
 * context. The detector's callbacks pass that stored view to handleTap and handleLongPress.
 * touchedView is set only in onTouch, so the listener must be attached as the view's
 * OnTouchListener.
 */
package app.chat.callback;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.account.ChatApplication;

public abstract class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    public GestureDetector gestureDetector;
    public View touchedView;

    public SwipeGestureListener() {
        this.gestureDetector = new GestureDetector(ChatApplication.getAppContext(), this);
    }

    public abstract boolean handleTap(View v, MotionEvent e);

    public abstract void handleLongPress(View v, MotionEvent e);

    @Override
    public boolean onDown(MotionEvent e) {
        // Claiming the down event keeps the rest of the gesture coming to the detector, which tap
        // and long-press detection need.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        handleLongPress(this.touchedView, e);
        super.onLongPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        handleTap(this.touchedView, e);
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.touchedView = v;
        return this.gestureDetector.onTouchEvent(event);
    }
}
