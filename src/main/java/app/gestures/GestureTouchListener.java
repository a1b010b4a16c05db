/*
 * Feeds a view's touch events through a GestureDetector and passes single taps and long presses,
 * along with the view that was touched, to abstract handlers. The detector callbacks do not
 * receive the view, so onTouch must store it in touchedView before handing over the event. The
 * detector is built from the application context when the field is initialized, so that context
 * must already be available when a subclass is constructed.
 */
package app.gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.account.ChatApplication;

public abstract class GestureTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    public View touchedView;
    public GestureDetector gestureDetector = new GestureDetector(ChatApplication.getAppContext(), this);

    public abstract boolean onGestureTap(View view, MotionEvent motionEvent);
    public abstract void onGestureLongPress(View view, MotionEvent motionEvent);

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false makes the detector report the down event as unhandled, so onTouch
        // returns false and the view's own touch handling still runs.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        onGestureLongPress(touchedView, e);
        super.onLongPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        onGestureTap(touchedView, e);
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.touchedView = v;
        return gestureDetector.onTouchEvent(event);
    }
}
