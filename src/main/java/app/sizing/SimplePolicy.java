/*
 * Stateless mapping from an int code to WindowAreaCapability.Status, reached through the shared
 * INSTANCE; every instance gives the same answers.
 */
package app.sizing;

import androidx.window.area.WindowAreaCapability;
import androidx.window.core.ExperimentalWindowApi;

import org.jetbrains.annotations.NotNull;

@ExperimentalWindowApi
public final class SimplePolicy {
    @NotNull
    public static final SimplePolicy INSTANCE = new SimplePolicy(0);

    public SimplePolicy() {}

    /**
     * Maps 0, 1, 2 and 3 to UNSUPPORTED, UNAVAILABLE, AVAILABLE and ACTIVE in that order. Any other value, negatives included,
     * falls back to UNSUPPORTED.
     */
    @NotNull
    public final WindowAreaCapability.Status levelFor(int status) {
        if (status == 0) {
            return WindowAreaCapability.Status.WINDOW_AREA_STATUS_UNSUPPORTED;
        }
        if (status == 1) {
            return WindowAreaCapability.Status.WINDOW_AREA_STATUS_UNAVAILABLE;
        }
        if (status == 2) {
            return WindowAreaCapability.Status.WINDOW_AREA_STATUS_AVAILABLE;
        }
        // Reached only when status is not 0, 1 or 2, so 3 alone gives ACTIVE, while 7 or -1 return
        // here.
        if (status != 3) {
            return WindowAreaCapability.Status.WINDOW_AREA_STATUS_UNSUPPORTED;
        }
        return WindowAreaCapability.Status.WINDOW_AREA_STATUS_ACTIVE;
    }

    /**
     * Ignores its argument; INSTANCE is built with this constructor, passing 0.
     */
    public SimplePolicy(int unused) {}
}
