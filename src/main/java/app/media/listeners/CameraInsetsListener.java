/*
 * Hands each insets dispatch for a view, together with the held CameraFragment, to
 * CameraFragment.onApplyWindowInsets, then returns the same insets object it received.
 */
package app.media.listeners;

import android.view.View;
import android.view.WindowInsets;

import com.zoho.media.picker.ui.fragments.CameraFragment;

public final class CameraInsetsListener implements View.OnApplyWindowInsetsListener {
    public final CameraFragment fragment;

    public CameraInsetsListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        CameraFragment.onApplyWindowInsets(fragment, view, insets);
        return insets;
    }
}
