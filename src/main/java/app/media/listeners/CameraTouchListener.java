/*
 * Sends every touch on a view to CameraFragment.onViewTouch with the held fragment and returns
 * true, marking the event consumed so the view's own onTouchEvent is not called.
 */
package app.media.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.zoho.media.picker.ui.fragments.CameraFragment;

public final class CameraTouchListener implements View.OnTouchListener {
    public final CameraFragment fragment;

    public CameraTouchListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        CameraFragment.onViewTouch(fragment, view, event);
        return true;
    }
}
