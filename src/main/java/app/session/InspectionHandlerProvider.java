/*
 * Declares a source of an optional DisplayConfig; null means none is available.
 */
package app.session;

import androidx.annotation.Nullable;

public interface InspectionHandlerProvider {
    @Nullable
    DisplayConfig getInspectionHandler();
}
