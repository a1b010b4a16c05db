/*
 * Hands each touch event to DevOptionsFragment.forwardTouchEvent and returns true, marking it
 * consumed so the view's own touch handling does not run.
 */
package app.util3;

import android.view.MotionEvent;
import android.view.View;

public final class SheetTouchListener implements View.OnTouchListener {
    public SheetTouchListener() {}

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        DevOptionsFragment.forwardTouchEvent(view, event);
        return true;
    }

    public SheetTouchListener(int i) {}
}
