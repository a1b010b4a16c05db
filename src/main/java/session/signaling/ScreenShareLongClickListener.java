/*
 * Long-click listener that hands the view to ScreenShareRenderer.handleLongClick along with the
 * captured renderer.
 */
package session.signaling;

import android.view.View;

public final class ScreenShareLongClickListener implements View.OnLongClickListener {
    public final ScreenShareRenderer dispatchLongClick;

    public ScreenShareLongClickListener(ScreenShareRenderer dispatchLongClick) {
        this.dispatchLongClick = dispatchLongClick;
    }

    @Override
    public final boolean onLongClick(View it) {
        ScreenShareRenderer.handleLongClick(dispatchLongClick, it);
        // Returning true reports the event consumed, so no further long-click handling runs.
        return true;
    }
}
