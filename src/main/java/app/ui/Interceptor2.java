/*
 * Lets a WindowMetricsCalculator be replaced: intercept receives the calculator about to be used
 * and returns the one to use in its place.
 */
package app.ui;

import androidx.annotation.RestrictTo;
import androidx.window.layout.WindowMetricsCalculator;

import org.jetbrains.annotations.NotNull;

/** Maps a {@link WindowMetricsCalculator} to another one. */
@androidx.window.core.ExperimentalWindowApi
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Interceptor2 {

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NotNull
    WindowMetricsCalculator intercept(@NotNull WindowMetricsCalculator chain);
}
