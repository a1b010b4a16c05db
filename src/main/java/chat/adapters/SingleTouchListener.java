package chat.adapters;

import android.view.View;

/**
 * Forwards a click on any preview page as a single-touch broadcast, so pages share one stateless
 * listener.
 */
public final class SingleTouchListener implements View.OnClickListener {
    public SingleTouchListener() {
    }

    public SingleTouchListener(int ignored) {
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        MediaPreviewAdapter.sendSingleTouch(view);
    }
}
