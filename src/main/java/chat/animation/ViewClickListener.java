/*
 * Click listener forwarding the clicked view to FeatureDiscoveryAnimation.onDismissClick.
 */
package chat.animation;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public ViewClickListener() {
    }

    @Override
    public void onClick(View view) {
        FeatureDiscoveryAnimation.onDismissClick(view);
    }

    /**
     * The int argument is ignored; both constructors build identical listeners.
     */
    public ViewClickListener(int i) {
    }
}
