/*
 * Keeps one static, volatile InspectionHandlerProvider slot, shared by every instance including
 * INSTANCE, that callers set, read and clear. resolveInspectionHandler asks the current provider
 * for a DisplayConfig. It falls back to a newly built default whenever no provider is set or the
 * provider returns null.
 */
package app.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import compose.runtime.support.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class InspectionModeHolder {
    public static final int stable = 8;
    @NonNull
    public static final InspectionModeHolder INSTANCE = new InspectionModeHolder(0);
    @Nullable
    public static volatile InspectionHandlerProvider provider;

    public InspectionModeHolder() {
    }

    public final void clearProvider() {
        provider = null;
    }

    @NonNull
    public final DisplayConfig resolveInspectionHandler() {
        // Reads the volatile field once into a local, so a concurrent clearProvider between the
        // null check and the call cannot cause a NullPointerException.
        InspectionHandlerProvider current = provider;
        if (current != null) {
            DisplayConfig handler = current.getInspectionHandler();
            if (handler != null) {
                return handler;
            }
        }
        // Return default inspection handler
        return new DisplayConfig(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x7fffff, null);
    }

    @Nullable
    public final InspectionHandlerProvider getProvider() {
        return provider;
    }

    public final void setProvider(@Nullable InspectionHandlerProvider handler) {
        provider = handler;
    }

    public InspectionModeHolder(int unused) {
    }
}
