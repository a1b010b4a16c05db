package app.ui;

import android.content.Context;
import android.view.View;
import android.view.Window;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A {@link Closer} that has a context, may have a window and accepts a view.
 */
@androidx.window.core.ExperimentalWindowApi
public interface ViewTarget extends Closer {

    /** Return the associated context. */
    @NotNull
    Context getContext();

    /**
     * Attach the given view.
     *
     * @param window the {@link View} to attach
     */
    void attachView(@NotNull View window);

    /** Return the associated {@link Window}, if any. */
    @Nullable
    Window getWindow();
}
