package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Receives state, success and error callbacks. */
@androidx.window.core.ExperimentalWindowApi
public interface ResultListener {

    /** Called with a state flag. */
    void onActive(boolean hasHeader);

    /** Called with the resulting {@link ViewTarget}. */
    void onSuccess(@NotNull ViewTarget view);

    /** Called with the error, if any. */
    void onError(@Nullable Throwable error);
}
