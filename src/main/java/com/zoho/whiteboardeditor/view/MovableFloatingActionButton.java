/*
 * A floating action button that the user can drag around inside its parent and still tap. It
 * registers itself as its own touch listener in every constructor. On ACTION_DOWN it records the
 * pointer's screen position and the offset from the view's position. On ACTION_MOVE it uses that
 * offset to place the view, clamped to the parent's bounds minus the button's margins. On
 * ACTION_UP it fires performClick only when the pointer travelled less than CLICK_SLOP on both
 * axes.
 */
package com.zoho.whiteboardeditor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {
    /**
     * Screen coordinates of the pointer at ACTION_DOWN, compared on ACTION_UP to measure total
     * travel.
     */
    public float downRawX;
    public float downRawY;
    /**
     * View position minus pointer position at ACTION_DOWN; adding it to later raw coordinates
     * keeps the grabbed point under the finger.
     */
    public float offsetX;
    public float offsetY;
    // Maximum movement, in pixels, for a release to still count as a click
    public static final float CLICK_SLOP = 10f;

    public MovableFloatingActionButton(Context context) {
        super(context, null);
        attachTouchListener();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachTouchListener();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attachTouchListener();
    }

    /**
     * Final because the constructors call it, so a subclass cannot change what runs during
     * construction.
     */
    public final void attachTouchListener() {
        this.setOnTouchListener(MovableFloatingActionButton.this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The layout params must be MarginLayoutParams, otherwise this cast throws; the margins
        // bound the drag area.
        ViewGroup.MarginLayoutParams parentParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // Example: the view at x=100 grabbed at raw x=300 gives offsetX=-200, so a finger
                // at raw x=350 later places the view at x=150.
                offsetX = view.getX() - downRawX;
                offsetY = view.getY() - downRawY;
                return true; // Consumed

            case MotionEvent.ACTION_MOVE:
                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();

                View viewParent = (View) view.getParent();
                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();

                float newX = event.getRawX() + offsetX;
                newX = Math.max(parentParams.leftMargin, newX); // Don't allow the FAB past the left hand side of the parent
                // Upper bound example: parent width 1000, view width 56 and right margin 16 cap x
                // at 928.
                newX = Math.min(
                        parentWidth - viewWidth - parentParams.rightMargin,
                        newX
                ); // Don't allow the FAB past the right hand side of the parent

                float newY = event.getRawY() + offsetY;
                newY = Math.max(parentParams.topMargin, newY); // Don't allow the FAB past the top of the parent
                newY = Math.min(
                        parentHeight - viewHeight - parentParams.bottomMargin,
                        newY
                ); // Don't allow the FAB past the bottom of the parent

                // A zero-duration animation moves the view at once on every move event.
                view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();

                return true; // Consumed

            case MotionEvent.ACTION_UP:
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();
                float upDX = upRawX - downRawX;
                float upDY = upRawY - downRawY;

                // Example: moving 4 px horizontally and 12 px vertically exceeds the slop on y, so
                // the release is treated as the end of a drag, not a click.
                if (Math.abs(upDX) < CLICK_SLOP && Math.abs(upDY) < CLICK_SLOP) {
                    return performClick(); // Consumed
                } else {
                    return true; // Consumed
                }

            default:
                // Other actions such as ACTION_CANCEL go to the button's own touch handling.
                return super.onTouchEvent(event);
        }
    }
}
