/*
 * Stores a flag and a boxed Integer, which may be null, at construction; c passes both with the
 * view and the o3_2 value to AppUtils.applyInsetsWithPadding, then returns that same o3_2 object.
 */
package app.util3;

import android.view.View;

import x8.d1_2;
import x8.o3_2;

public final class InsetsWithIntApplier implements d1_2 {
    public final boolean enabled;
    public final Integer insetTop;

    public InsetsWithIntApplier(boolean enabled, Integer insetTop) {
        this.enabled = enabled;
        this.insetTop = insetTop;
    }

    @Override
    public final o3_2 c(View view, o3_2 insets) {
        AppUtils.applyInsetsWithPadding(this.enabled, this.insetTop, view, insets);
        return insets;
    }
}
