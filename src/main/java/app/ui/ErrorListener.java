package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Receives either a {@link Closer} or an error. */
@androidx.window.core.ExperimentalWindowApi
public interface ErrorListener {
    /**
     * Called with the resulting value.
     *
     * @param value the resulting {@link Closer}
     */
    void onSuccess(@NotNull Closer value);

    /**
     * Called when an error occurred.
     *
     * @param error the error, if any
     */
    void onError(@Nullable Throwable error);
}
