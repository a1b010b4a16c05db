/*
 * Passes each insets dispatch for a view, with the held GalleryFragment, to
 * GalleryFragment.applyStableInsets and returns the received insets object as is.
 */
package app.media.listeners;

import android.view.View;
import android.view.WindowInsets;

import com.zoho.media.picker.ui.fragments.GalleryFragment;

public final class GalleryInsetsListener implements View.OnApplyWindowInsetsListener {
    public final GalleryFragment fragment;

    public GalleryInsetsListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        GalleryFragment.applyStableInsets(fragment, view, insets);
        return insets;
    }
}
