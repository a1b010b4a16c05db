package app.sizing;

import androidx.window.area.WindowAreaCapability;
import androidx.window.core.ExperimentalWindowApi;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton. The int constructor ignores its argument.
 */
@ExperimentalWindowApi
public final class CompactPolicy {
    @NotNull
    public static final CompactPolicy INSTANCE = new CompactPolicy(0);

    public CompactPolicy() {}

    /**
     * 0 maps to UNSUPPORTED, 1 to ACTIVE if sessionActive is set and to UNAVAILABLE otherwise, 2 to AVAILABLE and 3 to ACTIVE. Any other value,
     * negatives included, gives UNSUPPORTED.
     */
    @NotNull
    public final WindowAreaCapability.Status levelFor(int status, boolean sessionActive) {
        if (status == 0) {
            return WindowAreaCapability.Status.WINDOW_AREA_STATUS_UNSUPPORTED;
        }
        if (status == 1) {
            return sessionActive ? WindowAreaCapability.Status.WINDOW_AREA_STATUS_ACTIVE : WindowAreaCapability.Status.WINDOW_AREA_STATUS_UNAVAILABLE;
        } else if (status == 2) {
            return WindowAreaCapability.Status.WINDOW_AREA_STATUS_AVAILABLE;
        } else {
            if (status != 3) {
                return WindowAreaCapability.Status.WINDOW_AREA_STATUS_UNSUPPORTED;
            }
            return WindowAreaCapability.Status.WINDOW_AREA_STATUS_ACTIVE;
        }
    }

    public CompactPolicy(int unused) {}
}
