/*
 * Declares a contract for delivering window-layout information: an implementation takes a Context,
 * an Executor and a WindowLayoutInfo consumer in initialize, and registerCallback adds further
 * consumers.
 */
package app.sync3;

import android.content.Context;

import androidx.window.RequiresWindowSdkExtension;

import java.util.List;
import java.util.concurrent.Executor;

import androidx.window.layout.SupportedPosture;
import androidx.window.layout.WindowLayoutInfo;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;

import androidx.core.util.Consumer;

public interface WorkManager {
    /**
     * The body is empty, so calling it does nothing; the annotation flags it as needing window SDK
     * extension level 6.
     */
    @RequiresWindowSdkExtension(version = 6)
    static void warmUp() {
    }

    @RequiresWindowSdkExtension(version = 6)
    @NotNull
    List<SupportedPosture> getPendingTasks();

    /**
     * Implementations that do not override this report false; RestrictTo limits callers to the
     * same library.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    default boolean isCompatible() {
        return false;
    }

    void initialize(@NotNull Context context, @NotNull Executor executor, @NotNull Consumer<WindowLayoutInfo> consumer);

    void registerCallback(@NotNull Consumer<WindowLayoutInfo> consumer);
}
