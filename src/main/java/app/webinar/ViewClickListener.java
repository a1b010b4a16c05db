/*
 * Forwards every click on its view to WebinarNotStartedBottomSheetFragment.trackClick; neither
 * constructor keeps any state.
 */
package app.webinar;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    public ViewClickListener() {
    }

    @Override
    public final void onClick(View view) {
        WebinarNotStartedBottomSheetFragment.trackClick(view);
    }

    public ViewClickListener(int i) {
    }
}
