/*
 * InsetsListener that hands each view and its incoming WindowInsetsState to
 * ScreenSetup.applyInsets and returns that call's result unchanged.
 */
package app.util3;

import android.view.View;

import insets.InsetsListener;
import insets.WindowInsetsState;

public final class WindowInsetsListener implements InsetsListener {
    public WindowInsetsListener() {
    }

    @Override
    public final WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState windowInsets) {
        return ScreenSetup.applyInsets(view, windowInsets);
    }

    // Variant constructor; the argument is not used.
    public WindowInsetsListener(int i) {
    }
}
