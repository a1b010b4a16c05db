/*
 * Passes each event, along with the stored listener and anchor view, to
 * FeatureDiscoveryAnimation.onTouchDismiss.
 */
package chat.animation;

import android.view.MotionEvent;
import android.view.View;

// Forwards touches to FeatureDiscoveryAnimation and always consumes them.
public final class DelegatingTouchListener implements View.OnTouchListener {

    public final View.OnTouchListener delegate;
    public final View anchorView;

    public DelegatingTouchListener(View.OnTouchListener delegate, View anchorView) {
        this.delegate = delegate;
        this.anchorView = anchorView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        FeatureDiscoveryAnimation.onTouchDismiss(delegate, anchorView, v, event);
        // Returning true consumes the event, so the touched view's own onTouchEvent and click
        // handling never run for it.
        return true;
    }
}
