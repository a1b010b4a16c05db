/*
 * Keeps one flag from construction; c gives it with the view and the o3_2 value to
 * AppUtils.applyInsetsListener and returns the same o3_2 object it received.
 */
package app.util3;

import android.view.View;

import x8.d1_2;
import x8.o3_2;

public final class ToggleInsetsListener implements d1_2 {
    public final boolean enabled;

    public ToggleInsetsListener(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final o3_2 c(View view, o3_2 insets) {
        AppUtils.applyInsetsListener(this.enabled, view, insets);
        return insets;
    }
}
