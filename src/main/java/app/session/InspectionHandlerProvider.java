package app.session;

import nullability.Nullable;

public interface InspectionHandlerProvider {
    /**
     * May return null; callers must check before use.
     */
    @Nullable
    DisplayConfig getInspectionHandler();
}
